/*
 * Mutable Gson-mapped point counters for an award, read by Award for its unit and redemption
 * arithmetic and overwritten field by field in Award.applyPointsChange. The field initialisers
 * give max 1000, step 1 and redemption 1 when Gson builds the object through its no-argument
 * constructor and the JSON omits those keys.
 */
package com.dorvono.peppersdk.model.awards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Points implements Serializable {


    @Expose
    @SerializedName("available")
    private int available;


    @Expose
    @SerializedName("initial")
    private int initial;


    @Expose
    @SerializedName("max")
    private int max = 1000;


    @Expose
    @SerializedName("min")
    private int min;


    @Expose
    @SerializedName("step")
    private int step = 1;


    /**
     * Points per unit; Award divides available by it only when it is positive and otherwise treats
     * available as whole units.
     */
    @Expose
    @SerializedName("redemption")
    private int redemption = 1;


    public int getAvailable() {
        return available;
    }


    public int getInitial() {
        return initial;
    }


    public int getMax() {
        return max;
    }


    public int getMin() {
        return min;
    }


    public int getRedemption() {
        return redemption;
    }


    public int getStep() {
        return step;
    }


    public void setAvailable( final int available ) {
        this.available = available;
    }


    public void setInitial( final int initial ) {
        this.initial = initial;
    }


    public void setMax( final int max ) {
        this.max = max;
    }


    public void setMin( final int min ) {
        this.min = min;
    }


    public void setRedemption( final int redemption ) {
        this.redemption = redemption;
    }


    public void setStep( final int step ) {
        this.step = step;
    }


}
