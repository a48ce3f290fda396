package com.elnono.tenants.tenantname.features.preorder_oc2.model;

import al.m_2;

import app.order.model.MenuFilterGroup;
import app.order.model.SelectedFilter;

import app.util.AppExtensionsKt;

import zk.l_2;

public final class ItemMatchPredicate extends m_2 implements l_2 {
    public final SelectedFilter filter;

    public ItemMatchPredicate(SelectedFilter filter) {
        super(1);
        this.filter = filter;
    }

    @Override
    public Object invoke(Object item) {
        return this.matches((MenuFilterGroup) item);
    }

    /**
     * The group must have the same filter type and group id, and at least one of its filters must
     * carry the selected filter id.
     */
    public final boolean matches(MenuFilterGroup it) {
        al.l_2.g(it, "it");
        return it.getFilterType() == this.filter.getType()
                && al.l_2.c(it.getId(), this.filter.getGroupId())
                && AppExtensionsKt.anyMatch(it.getFilters(), new OptionMatchPredicate(this.filter));
    }
}
