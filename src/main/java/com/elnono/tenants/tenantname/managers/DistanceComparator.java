/*
 * Orders location summaries by ascending DistanceCalculator distance, nearest first; both
 * arguments are cast to LocationSummary, so any other element type throws ClassCastException.
 */
package com.elnono.tenants.tenantname.managers;

import com.dorvono.peppersdk.model.locations.LocationSummary;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import app.util2.DistanceCalculator;

public final class DistanceComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        return ComparisonsKt.compareValues(DistanceCalculator.getDistance((LocationSummary)a), DistanceCalculator.getDistance((LocationSummary)b));
    }
}
