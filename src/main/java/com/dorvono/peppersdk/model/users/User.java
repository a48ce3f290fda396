/*
 * Models a user profile that Gson fills from JSON, mapping each key named in @SerializedName onto
 * a field. The no-argument constructor runs first and seeds the collections and the Extended
 * object, so keys missing from the JSON keep those defaults, while an explicit JSON null replaces
 * them with null. Getters return the stored references directly, and setters store the caller's
 * objects without copying. A few accessors add logic: email and phone number read as empty strings
 * when unset, and hasPhoneCredential combines the phone field with the credential list.
 */
package com.dorvono.peppersdk.model.users;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.text.TextUtils;

import com.dorvono.peppersdk.model.cards.Card;
import com.dorvono.peppersdk.model.favourites.FavouriteItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class User {

    @Expose
    @SerializedName(value = "additionalInformation")
    private List<AdditionalUserInfo> additionalInformation;

    @Expose
    @SerializedName(value = "additionalProperties")
    private Map<String, Object> additionalProperties;

    @Expose
    @SerializedName(value = "balance")
    private double balance;

    @Expose
    @SerializedName(value = "birthdate")
    private Date birthdate;

    @Expose
    @SerializedName(value = "card")
    private Card card;

    /**
     * The constructor below does not touch contacts, so this initializer is its only default.
     * Because Gson runs it along with the constructor, an absent "contacts" key yields an
     * immutable empty list.
     */
    @Expose
    @SerializedName(value = "contacts")
    private List<Object> contacts = Collections.emptyList();

    @Expose
    @SerializedName(value = "created")
    private String created;

    @Expose
    @SerializedName(value = "credentials")
    private List<UserCredential> credentials = Collections.emptyList();

    @Expose
    @SerializedName(value = "defaultTip")
    private Tip defaultTip;

    @Expose
    @SerializedName(value = "demo")
    private boolean demo;

    @Expose
    @SerializedName(value = "email")
    private String email;

    @Expose
    @SerializedName(value = "extended")
    private Extended extended;

    @Expose
    @SerializedName(value = "externalLoyaltyId")
    private String externalLoyaltyId;

    @Expose
    @SerializedName(value = "favouriteLocations")
    private List<String> favouriteLocations;

    @Expose
    @SerializedName(value = "favouriteProducts")
    private List<FavouriteItem> favouriteProducts;

    @Expose
    @SerializedName(value = "firstName")
    private String firstName;

    @Expose
    @SerializedName(value = "fullName")
    private String fullName;

    @Expose
    @SerializedName(value = "hasAgreedToReceiveMarketing")
    private boolean hasAgreedToReceiveMarketing;

    @Expose
    @SerializedName(value = "hasAgreedToShareData")
    private boolean hasAgreedToShareData;

    @Expose
    @SerializedName(value = "hasPaymentCard")
    private boolean hasPaymentCard;

    @Expose
    @SerializedName(value = "hasProfilePhoto")
    private boolean hasProfilePhoto;

    @Expose
    @SerializedName(value = "_id")
    private String _id;

    @Expose
    @SerializedName(value = "isRegisteredForPushNotifications")
    private boolean isRegisteredForPushNotifications;

    @Expose
    @SerializedName(value = "lastName")
    private String lastName;

    /**
     * The Java name differs from the wire name: the JSON key "mobile" lands here, and
     * getPhoneNumber, setPhoneNumber and hasPhoneCredential all read or write this field.
     */
    @Expose
    @SerializedName(value = "mobile")
    private String phoneNumber;

    /**
     * This field has no setter, and neither do birthdate, defaultTip or externalLoyaltyId, so only
     * deserialization fills them.
     */
    @Expose
    @SerializedName(value = "phoneNumberLastUsedToOrder")
    private String phoneNumberLastUsedToOrder;

    @Expose
    @SerializedName(value = "points")
    private int points;

    @Expose
    @SerializedName(value = "reviewCandidate")
    private String reviewCandidate;

    @Expose
    @SerializedName(value = "roles")
    private List<String> roles;

    @Expose
    @SerializedName(value = "state")
    private String state;

    @Expose
    @SerializedName(value = "subscribed")
    private boolean subscribed;

    @Expose
    @SerializedName(value = "tenantId")
    private String tenantId;

    /**
     * The defaults differ in mutability. additionalInformation, roles, credentials and
     * additionalProperties start as immutable empty collections, so adding to them before they are
     * replaced throws UnsupportedOperationException. favouriteProducts and favouriteLocations
     * start as ArrayLists that callers may add to directly.
     */
    public User() {
        this.additionalInformation = Collections.emptyList();
        this.roles = Collections.emptyList();
        this.favouriteProducts = new ArrayList<>();
        this.favouriteLocations = new ArrayList<>();
        this.additionalProperties = Collections.emptyMap();
        // Gives extended a non-null default, so getExtended returns an object unless the JSON
        // carries "extended": null or setExtended(null) is called.
        this.extended = new Extended();
        this.credentials = Collections.emptyList();
    }

    public List<AdditionalUserInfo> getAdditionalInformation() {
        return additionalInformation;
    }

    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    public double getBalance() {
        return balance;
    }

    public Date getBirthdate() {
        return birthdate;
    }

    public Card getCard() {
        return card;
    }

    public List<Object> getContacts() {
        return contacts;
    }

    public String getCreated() {
        return created;
    }

    public List<UserCredential> getCredentials() {
        return credentials;
    }

    public Tip getDefaultTip() {
        return defaultTip;
    }

    public boolean getDemo() {
        return demo;
    }

    /**
     * Turns a missing email into "", so callers can call String methods without a null check;
     * setEmail(null) also reads back as "".
     */
    public String getEmail() {
        return email == null ? "" : email;
    }

    public Extended getExtended() {
        return extended;
    }

    public String getExternalLoyaltyId() {
        return externalLoyaltyId;
    }

    public List<String> getFavouriteLocations() {
        return favouriteLocations;
    }

    public List<FavouriteItem> getFavouriteProducts() {
        return favouriteProducts;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFullName() {
        return fullName;
    }

    public boolean getHasPaymentCard() {
        return hasPaymentCard;
    }

    public boolean getHasProfilePhoto() {
        return hasProfilePhoto;
    }

    public String getId() {
        return _id;
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * Follows the same null-to-empty rule as getEmail; for example, a user whose JSON has no
     * "mobile" key gets "" here.
     */
    public String getPhoneNumber() {
        return phoneNumber == null ? "" : phoneNumber;
    }

    public String getPhoneNumberLastUsedToOrder() {
        return phoneNumberLastUsedToOrder;
    }

    public int getPoints() {
        return points;
    }

    public boolean getRegisteredForPushNotifications() {
        return isRegisteredForPushNotifications;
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

    public boolean getSubscribed() {
        return subscribed;
    }

    public String getTenantId() {
        return tenantId;
    }

    public boolean hasAgreedToReceiveMarketing() {
        return hasAgreedToReceiveMarketing;
    }

    public boolean hasAgreedToShareData() {
        return hasAgreedToShareData;
    }

    /**
     * Relies on getBirthdate, which returns the raw field, so this is true exactly when a
     * birthdate was parsed from the JSON.
     */
    public boolean hasBirthdate() {
        return getBirthdate() != null;
    }

    public boolean hasDefaultTip() {
        return defaultTip != null;
    }

    /**
     * Returns true as soon as the phone field holds any non-empty string, without checking
     * verification. Otherwise it looks for a credential whose provider equals "MOBILE" exactly
     * (case-sensitive) and which is also verified. Example: with phoneNumber null and credentials
     * [{provider "MOBILE", verified false}, {provider "EMAIL", verified true}], the result is
     * false; the same list with the first entry verified gives true.
     */
    public boolean hasPhoneCredential() {
        // TextUtils.isEmpty treats both null and "" as empty, so the raw field can be tested here
        // without going through getPhoneNumber.
        if (!TextUtils.isEmpty(phoneNumber)) {
            return true;
        } else if (credentials != null && !credentials.isEmpty()) {
            for (UserCredential credential : credentials) {
                // TextUtils.equals is null-safe, so a credential with no provider just fails the
                // match instead of throwing.
                if (TextUtils.equals(credential.getProvider(), "MOBILE") && credential.isVerified()) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Null is stored unchanged, after which getAdditionalInformation returns null instead of the
     * default empty list.
     */
    public void setAdditionalInformation(List<AdditionalUserInfo> additionalInformation) {
        this.additionalInformation = additionalInformation;
    }

    public void setAdditionalProperties(Map<String, Object> additionalProperties) {
        this.additionalProperties = additionalProperties;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setCard(Card card) {
        this.card = card;
    }

    /**
     * Like the other setters, this stores the given reference as is, so later changes the caller
     * makes to that list show through getContacts; null is accepted.
     */
    public void setContacts(List<Object> contacts) {
        this.contacts = contacts;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setDemo(boolean demo) {
        this.demo = demo;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExtended(Extended extended) {
        this.extended = extended;
    }

    public void setFavouriteLocations(List<String> favouriteLocations) {
        this.favouriteLocations = favouriteLocations;
    }

    public void setFavouriteProducts(List<FavouriteItem> favouriteProducts) {
        this.favouriteProducts = favouriteProducts;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setHasAgreedToReceiveMarketing(boolean hasAgreedToReceiveMarketing) {
        this.hasAgreedToReceiveMarketing = hasAgreedToReceiveMarketing;
    }

    public void setHasAgreedToShareData(boolean hasAgreedToShareData) {
        this.hasAgreedToShareData = hasAgreedToShareData;
    }

    public void setHasPaymentCard(boolean hasPaymentCard) {
        this.hasPaymentCard = hasPaymentCard;
    }

    public void setHasProfilePhoto(boolean hasProfilePhoto) {
        this.hasProfilePhoto = hasProfilePhoto;
    }

    public void setId(String _id) {
        this._id = _id;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setRegisteredForPushNotifications(boolean isRegisteredForPushNotifications) {
        this.isRegisteredForPushNotifications = isRegisteredForPushNotifications;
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

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }


}
