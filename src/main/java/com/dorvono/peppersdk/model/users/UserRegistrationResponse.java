/*
 * Holds the JSON returned by registration: profile fields much like User, plus a tokens object.
 * Numbers and flags use wrapper types, so any key the response omits reads back as null instead of
 * 0 or false, and callers must check before unboxing. The constructor seeds the map and all four
 * lists with mutable empty containers, so they stay non-null when their keys are missing; an
 * explicit JSON null still replaces them. The favourite lists are typed List<Object>, so Gson
 * fills them with its untyped forms (maps, strings, Doubles) rather than FavouriteItem or String.
 */
package com.dorvono.peppersdk.model.users;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserRegistrationResponse{

    @SerializedName(value = "additionalProperties")
    @Expose
    private Map<String, Object> additionalProperties;
    /**
     * This is an Integer, whereas User keeps balance as a double, so a fractional JSON value such
     * as 1.5 fails to parse into this field.
     */
    @SerializedName(value = "balance")
    @Expose
    private Integer balance;
    @SerializedName(value = "contacts")
    @Expose
    private List<Object> contacts;
    @SerializedName(value = "created")
    @Expose
    private String created;
    @SerializedName(value = "demo")
    @Expose
    private Boolean demo;
    @SerializedName(value = "favouriteLocations")
    @Expose
    private List<Object> favouriteLocations;
    @SerializedName(value = "favouriteProducts")
    @Expose
    private List<Object> favouriteProducts;
    @SerializedName(value = "firstName")
    @Expose
    private String firstName;
    @SerializedName(value = "fullName")
    @Expose
    private String fullName;
    @SerializedName(value = "hasPaymentCard")
    @Expose
    private Boolean hasPaymentCard;
    @SerializedName(value = "hasProfilePhoto")
    @Expose
    private Boolean hasProfilePhoto;
    /**
     * Read from "_id"; its accessors are get_id and set_id, not getId as in User.
     */
    @SerializedName(value = "_id")
    @Expose
    private String _id;
    @SerializedName(value = "isRegisteredForPushNotifications")
    @Expose
    private Boolean isRegisteredForPushNotifications;
    @SerializedName(value = "lastName")
    @Expose
    private String lastName;
    /**
     * Boxed like balance, so a missing "points" key gives null rather than the 0 a User would
     * show.
     */
    @SerializedName(value = "points")
    @Expose
    private Integer points;
    @SerializedName(value = "reviewCandidate")
    @Expose
    private String reviewCandidate;
    @SerializedName(value = "roles")
    @Expose
    private List<String> roles;
    @SerializedName(value = "state")
    @Expose
    private String state;
    @SerializedName(value = "subscribed")
    @Expose
    private Boolean subscribed;
    @SerializedName(value = "tenantId")
    @Expose
    private String tenantId;
    /**
     * Among these user models, only the registration response carries a tokens object; Tokens
     * defines its content.
     */
    @SerializedName(value = "tokens")
    @Expose
    private Tokens tokens;

    /**
     * Every collection gets its own new container, so two instances never share a list or map, and
     * callers may add to them freely.
     */
    public UserRegistrationResponse() {
        this.additionalProperties = new HashMap<>();
        this.favouriteLocations = new ArrayList<>();
        this.contacts = new ArrayList<>();
        this.roles = new ArrayList<>();
        this.favouriteProducts = new ArrayList<>();
    }

    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    public Integer getBalance() {
        return balance;
    }

    public List<Object> getContacts() {
        return contacts;
    }

    public String getCreated() {
        return created;
    }

    public Boolean getDemo() {
        return demo;
    }

    public List<Object> getFavouriteLocations() {
        return favouriteLocations;
    }

    public List<Object> getFavouriteProducts() {
        return favouriteProducts;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFullName() {
        return fullName;
    }

    public Boolean getHasPaymentCard() {
        return hasPaymentCard;
    }

    public Boolean getHasProfilePhoto() {
        return hasProfilePhoto;
    }

    /**
     * Returns the wrapper directly. For example, if the response has no
     * "isRegisteredForPushNotifications" key, this returns null, and writing if
     * (r.getIsRegisteredForPushNotifications()) then throws NullPointerException.
     */
    public Boolean getIsRegisteredForPushNotifications() {
        return isRegisteredForPushNotifications;
    }

    public String getLastName() {
        return lastName;
    }

    public Integer getPoints() {
        return points;
    }

    public String getReviewCandidate() {
        return reviewCandidate;
    }

    public List<String> getRoles() {
        return roles;
    }

    public String getState() {
        return state;
    }

    public Boolean getSubscribed() {
        return subscribed;
    }

    public String getTenantId() {
        return tenantId;
    }

    public Tokens getTokens() {
        return tokens;
    }

    public String get_id() {
        return _id;
    }

    /**
     * Adds to the existing map, and a repeated name overwrites the earlier value. The call throws
     * NullPointerException once the JSON has set the map to null.
     */
    public void setAdditionalProperty(String name, Object value) {
        additionalProperties.put(name, value);
    }

    public void setBalance(Integer balance) {
        this.balance = balance;
    }

    /**
     * Stores the caller's list by reference; null is accepted and then returned by getContacts.
     */
    public void setContacts(List<Object> contacts) {
        this.contacts = contacts;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setDemo(Boolean demo) {
        this.demo = demo;
    }

    public void setFavouriteLocations(List<Object> favouriteLocations) {
        this.favouriteLocations = favouriteLocations;
    }

    public void setFavouriteProducts(List<Object> favouriteProducts) {
        this.favouriteProducts = favouriteProducts;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setHasPaymentCard(Boolean hasPaymentCard) {
        this.hasPaymentCard = hasPaymentCard;
    }

    public void setHasProfilePhoto(Boolean hasProfilePhoto) {
        this.hasProfilePhoto = hasProfilePhoto;
    }

    public void setIsRegisteredForPushNotifications(Boolean isRegisteredForPushNotifications) {
        this.isRegisteredForPushNotifications = isRegisteredForPushNotifications;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPoints(Integer points) {
        this.points = points;
    }

    public void setReviewCandidate(String reviewCandidate) {
        this.reviewCandidate = reviewCandidate;
    }

    public void setRoles(List<String> roles) {
        this.roles = roles;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setSubscribed(Boolean subscribed) {
        this.subscribed = subscribed;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    /**
     * Replaces the tokens reference as a whole; passing null clears it.
     */
    public void setTokens(Tokens tokens) {
        this.tokens = tokens;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

}
