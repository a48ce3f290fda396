/*
 * Callback for checking in, given a Google place id.
 */
package com.elnono.secretdj.ui;

public interface CheckInRequest {
    void checkIn(String checkInGooglePlaceId);
}
