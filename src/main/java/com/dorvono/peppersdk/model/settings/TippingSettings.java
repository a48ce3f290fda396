/*
 * Holds tipping configuration read from JSON; getValues substitutes an empty list for a null or
 * missing values key, so callers can iterate without a null check.
 */
package com.dorvono.peppersdk.model.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class TippingSettings {

    @Expose
    @SerializedName("scheme")
    private final String scheme;

    /**
     * The key default is a Java keyword and can't name a field, so SerializedName binds it to this
     * field.
     */
    @Expose
    @SerializedName(value = "default")
    private final int defaultValue;

    @Expose
    @SerializedName("values")
    private final List<Double> values;

    public TippingSettings(String scheme, int defaultValue, List<Double> values) {
        this.scheme = scheme;
        this.defaultValue = defaultValue;
        this.values = values;
    }

    public int getDefaultValue() {
        return defaultValue;
    }

    public String getScheme() {
        return scheme;
    }

    public List<Double> getValues() {
        // The empty list is immutable, while a non-null list is returned as the same reference, so
        // a caller's edits change this object.
        return values == null
                ? Collections.<Double>emptyList()
                : values;
    }
}
