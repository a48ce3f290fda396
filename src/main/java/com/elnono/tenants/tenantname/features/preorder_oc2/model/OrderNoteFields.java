/*
 * Pulls the note fields for one scenario out of a location's loosely typed extended fields. Each
 * level's type is checked and anything malformed is skipped instead of failing, so callers always
 * get a list.
 */
package com.elnono.tenants.tenantname.features.preorder_oc2.model;

import com.dorvono.peppersdk.model.locations.Location;
import com.dorvono.peppersdk.model.order.OrderScenario;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

/**
 * The note fields that a location asks for in one order scenario, read from its ordering
 * properties: extendedFields maps a scenario's API name to a list of fields, each with a "title"
 * (or, failing that, a "key") and an optional "description".
 */
public final class OrderNoteFields {

    private OrderNoteFields() {
    }

    /**
     * (title, description) pairs in the order the location lists them; empty when the location
     * has no fields for the scenario.
     */
    public static List<Pair<String, String>> forLocation(Location location, OrderScenario scenario) {
        final List<Pair<String, String>> result = new ArrayList<>();
        final Location.OrderingProperties ordering = location == null ? null : location.getOrderingProperties();
        final Map<String, Object> fields = ordering == null ? null : ordering.getExtendedFields();
        if (fields == null || scenario == null) {
            return result;
        }
        final Object forScenario = fields.get(scenario.getApiName());
        // A missing key, or a value that is not a list, gives the empty list.
        if (!(forScenario instanceof List)) {
            return result;
        }
        // Example: [{"key":"notes"}, {"title":"Car","description":"Colour"}, "x",
        // {"description":"y"}] gives ("notes","") and ("Car","Colour"); the string and the
        // untitled map are skipped.
        for (Object field : (List<?>) forScenario) {
            if (!(field instanceof Map)) {
                continue;
            }
            final Map<?, ?> map = (Map<?, ?>) field;
            final Object title = map.get("title") != null ? map.get("title") : map.get("key");
            if (title == null) {
                continue;
            }
            final Object description = map.get("description");
            // Values become text through toString, and a missing description becomes an empty
            // string, so neither part of a pair is ever null.
            result.add(new Pair<>(title.toString(), description == null ? "" : description.toString()));
        }
        return result;
    }
}
