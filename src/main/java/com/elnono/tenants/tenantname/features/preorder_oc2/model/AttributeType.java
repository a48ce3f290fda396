/*
 * Two kinds of preorder filter attribute, matched by TypedValueMatchFilter.
 */
package com.elnono.tenants.tenantname.features.preorder_oc2.model;

public enum AttributeType {
    TAG,
    ALLERGEN;

    private AttributeType() {
    }
}
