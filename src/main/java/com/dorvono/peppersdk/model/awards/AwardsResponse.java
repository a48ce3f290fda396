/*
 * Gson wrapper for a list of awards that can pick the one with the highest priority.
 */
package com.dorvono.peppersdk.model.awards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AwardsResponse {

    @Expose
    @SerializedName("awards")
    private List<Award> awards = new ArrayList<>();


    public List<Award> getAwards() {
        return awards;
    }


    /**
     * Keeps the first award unless a later one has a strictly higher priority, so among equal
     * priorities the earliest wins; e.g. priorities 2, 5, 5 pick the second. Returns null for a
     * null or empty list.
     */
    public Award getMainAward() {

        Award result = null;

        if( awards != null && !awards.isEmpty() ) {

            result = awards.get(0);    // Start from the first award

            for( Award item : awards ) {

                // If this item has higher priority - use it
                if( item.getPriority() > result.getPriority() ) {
                    result = item;
                }
            }
        }

        return result;
    }




    public void setAwards( final List<Award> awards ) {
        this.awards = awards;
    }




}
