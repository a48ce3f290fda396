package com.dorvono.peppersdk.model.menu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of a menu tax scheme. Every field may be absent in the payload, so the boxed fields
 * stay null until set.
 */
public class MenuTaxScheme implements Serializable {

    /**
     * Tax Rate description
     */
    @SerializedName("description")
    @Expose
    private String description;

    /**
     * Unique identifier for the Tax Scheme
     */
    @SerializedName("id")
    @Expose
    private String id;


    /**
     * Flag to determine if this tax scheme applies tax inclusively as opposed to exclusively.
     * Exclusive tax is where the tax is added on top of the original price, so that the item
     * costs more than the price shown.
     * Inclusive tax is where the price shown includes the tax amount, so that no additional
     * tax is applied to it.
     */
    @SerializedName("inclusive")
    @Expose
    private Boolean inclusive;

    /**
     * List of tax rates each with a name describing it and the corresponding tax value.
     */
    @SerializedName("rates")
    @Expose
    private List<TaxRate> rates;

    /**
     * Tax scheme title
     */
    @SerializedName("title")
    @Expose
    private String title;

    /**
     * Get Tax Rate description
     *
     * @return description
     */
    public String getDescription() {
        return description;
    }

    /**
     * Get Unique identifier for the Tax Scheme
     *
     * @return id
     */
    public String getId() {
        return id;
    }

    /**
     * Flag to determine if this tax scheme applies tax inclusively as opposed to exclusively.
     * Exclusive tax is where the tax is added on top of the original price, so that the item
     * costs more than the price shown.
     * Inclusive tax is where the price shown includes the tax amount, so that no additional
     * tax is applied to it.
     */
    public boolean getInclusive() {
        // Default to false
        if (inclusive == null) {
            // A missing flag counts as exclusive, so callers add tax on top of the price unless
            // the payload says otherwise.
            return false;
        }
        return this.inclusive.booleanValue();
    }

    /**
     * List of tax rates each with a name describing it and the corresponding tax value.
     */
    public List<TaxRate> getRates() {
        // May return null when the payload has no rates; callers must check before iterating.
        return rates;
    }

    /**
     * Get Tax scheme title
     *
     * @return title
     */
    public String getTitle() {
        return title;
    }

    /**
     * Always the opposite of getInclusive(), so a null flag makes this true.
     */
    public boolean isExclusive(){
        return !getInclusive();
    }
    /**
     * Set Tax Rate description
     *
     * @param description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Set Unique identifier for the Tax Scheme
     *
     * @param id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Set Flag to determine if this tax scheme applies tax inclusively as opposed to exclusively.
     * Exclusive tax is where the tax is added on top of the original price, so that the item
     * costs more than the price shown.
     * Inclusive tax is where the price shown includes the tax amount, so that no additional
     * tax is applied to it.
     */
    public void setInclusive(Boolean inclusive) {
        this.inclusive = inclusive;
    }

    /**
     * Set List of tax rates each with a name describing it and the corresponding tax value.
     */
    public void setRates(List<TaxRate> rates) {
        this.rates = rates;
    }

    /**
     * Set Tax scheme title
     *
     * @param title
     */
    public void setTitle(String title) {
        this.title = title;

    }

    /**
     * One named rate within a scheme; a scheme can hold several, each with its own value.
     */
    public static class TaxRate implements Serializable {

        @SerializedName("name")
        @Expose
        private String name;

        @SerializedName("value")
        @Expose
        private Double value;

        /**
         * Get this tax rate's name e.g VAT
         *
         * @return name
         */
        public String getName() {
            return name;
        }

        /**
         * Get this tax rate's value
         *
         * @return value
         */
        public double getValue() {
            // Default to 0.0
            if (value == null) {
                // A rate with no value contributes no tax instead of throwing on unboxing.
                return 0.0;
            }
            return this.value.doubleValue();
        }

        /**
         * Set this tax rate's name e.g VAT
         *
         * @param name
         */
        public void setName(String name) {
            this.name = name;
        }

        /**
         * Set this tax rate's value
         *
         * @param value
         */
        public void setValue(Double value) {
            this.value = value;
        }
    }

}
