package com.elnono.tenants.tenantname.features.preorder_oc2.model;

import al.m_2;

import app.order.model.MenuFilter;
import app.order.model.SelectedFilter;

import zk.l_2;

public final class OptionMatchPredicate extends m_2 implements l_2 {
    public final SelectedFilter filter;

    public OptionMatchPredicate(SelectedFilter filter) {
        super(1);
        this.filter = filter;
    }

    @Override
    public Object invoke(Object item) {
        return this.matches((MenuFilter) item);
    }

    /**
     * Matches a menu filter whose id equals the selected filter id.
     */
    public final boolean matches(MenuFilter it) {
        al.l_2.g(it, "it");
        return al.l_2.c(it.getId(), this.filter.getFilterId());
    }
}
