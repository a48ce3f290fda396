package com.dorvono.peppersdk.model.cards;

import aa.ApiField;
import aa.BasePresenter;

import java.io.Serializable;

/**
 * Auto top-up settings shared by Card responses and toggle requests.
 */
public class AutoTopUp implements Serializable {

    @ApiField("amount")
    @BasePresenter
    private Integer amount;

    @ApiField("enabled")
    @BasePresenter
    private Boolean enabled;

    @ApiField("trigger")
    @BasePresenter
    private Integer trigger;

    /**
     * Primitive arguments mean a new instance never holds null, though the setters still accept
     * null.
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
