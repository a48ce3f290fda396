/*
 * Predicate over menu filter groups that is true when a group fits one preorder filter. The
 * group's type and id must equal the filter's type and group id, and at least one of the group's
 * filters must carry the filter's filter id, which OptionMatchPredicate checks. invoke casts its
 * argument to MenuFilterGroup.
 */
package com.elnono.tenants.tenantname.features.preorder_oc2.model;

import kotlin.jvm.internal.Lambda;

import app.order.model.MenuFilterGroup;
import app.order.model.PreorderFilter;

import app.util.AppExtensionsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ItemMatchPredicate extends Lambda implements Function1 {
    public final PreorderFilter filter;

    public ItemMatchPredicate(PreorderFilter filter) {
        super(1);
        this.filter = filter;
    }

    @Override
    public Object invoke(Object item) {
        return this.matches((MenuFilterGroup) item);
    }

    public final boolean matches(MenuFilterGroup it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The type is compared by reference, and the search over the group's filters runs only
        // when the type and id checks pass.
        return it.getFilterType() == this.filter.getType()
                && Intrinsics.areEqual(it.getId(), this.filter.getGroupId())
                && AppExtensionsKt.anyMatch(it.getFilters(), new OptionMatchPredicate(this.filter));
    }
}
