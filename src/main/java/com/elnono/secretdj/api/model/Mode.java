/*
 * Names two modes, BROWSE_AND_PLAY and NOW_PLAYING, without attached data.
 */
package com.elnono.secretdj.api.model;

public enum Mode
{
    BROWSE_AND_PLAY, NOW_PLAYING
}
