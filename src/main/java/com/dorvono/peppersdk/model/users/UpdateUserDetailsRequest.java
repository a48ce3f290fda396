package com.dorvono.peppersdk.model.users;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The type Update user details request.
 */
public class UpdateUserDetailsRequest {

    @Expose @SerializedName("birthdate")
    private String birthdate;

    @Expose @SerializedName("extended")
    private Extended extended;

    @Expose @SerializedName("favouriteLocations")
    private List<String> favouriteLocations;

    @Expose @SerializedName("firstName")
    private String firstName;

    @Expose @SerializedName("fullName")
    private String fullName;

    @Expose @SerializedName("gcmDeviceToken")
    private String gcmDeviceToken;

    @Expose @SerializedName("hasAgreedToReceiveMarketing")
    private Boolean hasAgreedToReceiveMarketing;

    @Expose @SerializedName("hasAgreedToShareData")
    private Boolean hasAgreedToShareData;

    @Expose @SerializedName("lastName")
    private String lastName;

    @Expose @SerializedName("phoneNumberLastUsedToOrder")
    private String phoneNumberLastUsedToOrder;

    /**
     * Sets only the device token; every other field stays null.
     */
    public static UpdateUserDetailsRequest createGCMRequest(String token) {
        UpdateUserDetailsRequest request = new UpdateUserDetailsRequest();
        request.setGcmToken(token);
        return request;
    }

    /**
     * Sets only the last-used phone number; every other field stays null.
     */
    public static UpdateUserDetailsRequest createLastUsedPhoneNumberRequest(String phoneNumber) {
        UpdateUserDetailsRequest request = new UpdateUserDetailsRequest();
        request.setPhoneNumberLastUsedToOrder(phoneNumber);

        return request;
    }

    /**
     * Gets extended.
     *
     * @return the extended
     */
    public Extended getExtended() {
        return extended;
    }

    public List<String> getFavouriteLocations() {
        return favouriteLocations;
    }

    /**
     * Gets phone number last used to order.
     *
     * @return the phone number last used to order
     */
    public String getPhoneNumberLastUsedToOrder() {
        return phoneNumberLastUsedToOrder;
    }

    /**
     * Has agreed to marketing boolean.
     *
     * @return true/false
     */
    public boolean hasAgreedToReceiveMarketing() {
        // A null value is reported as false, so "unset" and "declined" look the same through this
        // getter.
        return (hasAgreedToReceiveMarketing == null)? false : hasAgreedToReceiveMarketing;
    }

    /**
     * Has agreed to share data boolean.
     *
     * @return the boolean
     */
    public boolean hasAgreedToShareData() {
        // A null value is reported as false here too.
        return (hasAgreedToShareData == null)? false : hasAgreedToShareData;
    }

    /**
     * Sets birthdate.
     *
     * @param birthdate the birthdate
     */
    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    /**
     * Sets extended.
     *
     * @param extended the extended
     */
    public void setExtended(Extended extended) {
        this.extended = extended;
    }

    public void setFavouriteLocations(List<String> favouriteLocations) {
        this.favouriteLocations = favouriteLocations;
    }

    /**
     * Sets first name.
     *
     * @param firstName the first name
     */
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * Sets full name.
     *
     * @param fullName the full name
     */
    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    /**
     * Set gcm token.
     *
     * @param gcmDeviceToken the gcm device token
     */
    public void setGcmToken(String gcmDeviceToken) {
        this.gcmDeviceToken = gcmDeviceToken;
    }

    /**
     * Sets marketing agreement.
     *
     * @param hasAgreedToReceiveMarketing the has agreed to receive marketing
     */
    public void setHasAgreedToReceiveMarketing(Boolean hasAgreedToReceiveMarketing) {
        // Null may be passed here, and it leaves the agreement unset.
        this.hasAgreedToReceiveMarketing = hasAgreedToReceiveMarketing;
    }

    /**
     * Sets share data agreement.
     *
     * @param hasAgreedToShareData the has agreed to share data
     */
    public void setHasAgreedToShareData(Boolean hasAgreedToShareData) {
        this.hasAgreedToShareData = hasAgreedToShareData;
    }

    /**
     * Sets last name.
     *
     * @param lastName the last name
     */
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * Sets phone number last used to order.
     *
     * @param phoneNumberLastUsedToOrder the phone number last used to order
     */
    public void setPhoneNumberLastUsedToOrder(String phoneNumberLastUsedToOrder) {
        this.phoneNumberLastUsedToOrder = phoneNumberLastUsedToOrder;
    }

}
