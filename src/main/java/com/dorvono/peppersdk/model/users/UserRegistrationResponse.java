package com.dorvono.peppersdk.model.users;

import json.BasePresenter;
import json.JsonField;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserRegistrationResponse{

    @JsonField(value = "additionalProperties")
    @BasePresenter
    private Map<String, Object> additionalProperties;
    @JsonField(value = "balance")
    @BasePresenter
    private Integer balance;
    @JsonField(value = "contacts")
    @BasePresenter
    private List<Object> contacts;
    @JsonField(value = "created")
    @BasePresenter
    private String created;
    @JsonField(value = "demo")
    @BasePresenter
    private Boolean demo;
    @JsonField(value = "favouriteLocations")
    @BasePresenter
    private List<Object> favouriteLocations;
    @JsonField(value = "favouriteProducts")
    @BasePresenter
    private List<Object> favouriteProducts;
    @JsonField(value = "firstName")
    @BasePresenter
    private String firstName;
    @JsonField(value = "fullName")
    @BasePresenter
    private String fullName;
    @JsonField(value = "hasPaymentCard")
    @BasePresenter
    private Boolean hasPaymentCard;
    @JsonField(value = "hasProfilePhoto")
    @BasePresenter
    private Boolean hasProfilePhoto;
    @JsonField(value = "_id")
    @BasePresenter
    private String _id;
    @JsonField(value = "isRegisteredForPushNotifications")
    @BasePresenter
    private Boolean isRegisteredForPushNotifications;
    @JsonField(value = "lastName")
    @BasePresenter
    private String lastName;
    @JsonField(value = "points")
    @BasePresenter
    private Integer points;
    @JsonField(value = "reviewCandidate")
    @BasePresenter
    private String reviewCandidate;
    @JsonField(value = "roles")
    @BasePresenter
    private List<String> roles;
    @JsonField(value = "state")
    @BasePresenter
    private String state;
    @JsonField(value = "subscribed")
    @BasePresenter
    private Boolean subscribed;
    @JsonField(value = "tenantId")
    @BasePresenter
    private String tenantId;
    @JsonField(value = "tokens")
    @BasePresenter
    private Tokens tokens;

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

    public void setAdditionalProperty(String name, Object value) {
        additionalProperties.put(name, value);
    }

    public void setBalance(Integer balance) {
        this.balance = balance;
    }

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

    public void setTokens(Tokens tokens) {
        this.tokens = tokens;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

}
