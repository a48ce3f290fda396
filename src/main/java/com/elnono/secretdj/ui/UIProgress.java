/*
 * Callback pair for showing and hiding a progress indicator.
 */
package com.elnono.secretdj.ui;

public interface UIProgress {

    void showProgress();

    void hideProgress();
}
