/*
 * Holds a card's auto top-up settings (an on/off flag, an amount and a trigger) as a Gson-mapped
 * value that is sent inside ToggleAutoTopupRequest and read back inside Card.
 */
package com.dorvono.peppersdk.model.cards;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * Serializable is required because Card, itself Serializable, holds an instance; without it, Java
 * serialization of a Card with auto top-up set would throw NotSerializableException.
 */
public class AutoTopUp implements Serializable {

    @SerializedName("amount")
    @Expose
    private Integer amount;

    @SerializedName("enabled")
    @Expose
    private Boolean enabled;

    @SerializedName("trigger")
    @Expose
    private Integer trigger;

    /**
     * Takes primitives, so a new instance has no null fields; only the boxed setters can make one
     * null, and Gson then leaves that key out of the JSON by default.
     */
    public AutoTopUp(boolean enabled, int amount, int trigger) {
        this.enabled = enabled;
        this.amount = amount;
        this.trigger = trigger;
    }

    public Integer getAmount() {
        return amount;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public Integer getTrigger() {
        return trigger;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setTrigger(Integer trigger) {
        this.trigger = trigger;
    }
}
