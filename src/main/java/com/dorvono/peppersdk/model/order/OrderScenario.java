/*
 * Maps the scenario strings used in order JSON to enum constants and back; getApiName and toString
 * both return the wire string, and fromName does the reverse lookup.
 */
package com.dorvono.peppersdk.model.order;

import android.text.TextUtils;

public enum OrderScenario {
    /**
     * Undefined scenario
     */
    UNDEFINED(""),
    /**
     * Tab scenario.
     */
    TAB("TAB"),
    /**
     * Table scenario.
     */
    TABLE("TABLE"),
    /**
     * Pre-ordering scenario.
     */
    PREORDER("PREORDER"),
    /**
     * Pay at till scenario.
     */
    PAYATPOS("PAYATPOS"),
    /**
     * Order to table scenario.
     */
    ORDER_TO_TABLE("ORDER_TO_TABLE");

    private static final OrderScenario DEFAULT_SCENARIO = UNDEFINED;

    private final String apiName;

    OrderScenario(final String pApiName){
        apiName = pApiName;
    }

    /**
     * Matching is exact and case-sensitive, and null or unknown names fall through to UNDEFINED,
     * so "TAB" gives TAB but "tab" gives UNDEFINED.
     */
    public static OrderScenario fromName(final String pApiName){
        for(final OrderScenario scenario : values()){
            if(TextUtils.equals(pApiName, scenario.getApiName())) return scenario;
        }
        return DEFAULT_SCENARIO;
    }

    public String getApiName() {
        return apiName;
    }

    @Override
    public String toString() {
        return apiName;
    }
}
