/*
 * Parcelable value holding a venue's id, name and coordinates and whether the user is checked in,
 * passed between components as an intent extra. Only the checked-in flag can change after
 * construction, through checkIn. The parcel constructor and writeToParcel must read and write the
 * fields in the same order.
 */
package com.elnono.secretdj.api;

import android.os.Parcel;
import android.os.Parcelable;

public class Profile implements Parcelable {

    /**
     * Required by Parcelable; getParcelableExtra rebuilds a Profile through it.
     */
    public final static Creator<Profile> CREATOR = new Creator<Profile>() {
        public Profile createFromParcel(Parcel in) {
            return new Profile(in);
        }

        public Profile[] newArray(int size) {
            return new Profile[size];
        }
    };

    private final String venueId;
    private final String venueName;
    private final double latitude;
    private final double longitude;
    private boolean checkedIn;

    public Profile() {
        venueId = "";
        venueName = "";
        latitude = 0;
        longitude = 0;
        checkedIn = false;
    }

    /**
     * Takes longitude before latitude. A default Profile has empty strings, zero coordinates and
     * is not checked in.
     */
    public Profile(final String venueId, final String venueName, boolean checkedIn, final double longitude, final double latitude) {
        this.venueId = venueId;
        this.venueName = venueName;
        this.checkedIn = checkedIn;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public Profile(Parcel source) {
        venueId = source.readString();
        venueName = source.readString();
        // The order must match writeToParcel: venueId, venueName, longitude, latitude, then one
        // byte for checkedIn, where any nonzero value means true.
        longitude = source.readDouble();
        latitude = source.readDouble();
        checkedIn = (source.readByte() != 0);
    }

    public String getVenueId() {
        return venueId;
    }

    public String getVenueName() {
        return venueName;
    }

    public boolean isCheckedIn() {
        return checkedIn;
    }

    public void checkIn() {
        checkedIn = true;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public String toString() {
        return "Profile{" +
                "venueId='" + venueId + '\'' +
                ", checkedIn=" + checkedIn +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(venueId);
        dest.writeString(venueName);
        dest.writeDouble(longitude);
        dest.writeDouble(latitude);
        // The flag is written as a single byte, 1 or 0.
        dest.writeByte((byte) (checkedIn ? 1 : 0));
    }
}
