/*
 * Predicate that is true when a menu filter's id equals the filter id of one preorder filter;
 * ItemMatchPredicate uses it to search a group's filters. areEqual counts two null ids as equal,
 * and invoke casts its argument to MenuFilter.
 */
package com.elnono.tenants.tenantname.features.preorder_oc2.model;

import kotlin.jvm.internal.Lambda;

import app.order.model.MenuFilter;
import app.order.model.PreorderFilter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class OptionMatchPredicate extends Lambda implements Function1 {
    public final PreorderFilter filter;

    public OptionMatchPredicate(PreorderFilter filter) {
        super(1);
        this.filter = filter;
    }

    @Override
    public Object invoke(Object item) {
        return this.matches((MenuFilter) item);
    }

    public final boolean matches(MenuFilter it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Intrinsics.areEqual(it.getId(), this.filter.getFilterId());
    }
}
