package com.elnono.tenants.tenantname.features.preorder_oc2.model;

import al.m_2;

import app.order.model.OrderNote;

import zk.l_2;

public final class DescriptionFormatter extends m_2<CharSequence> implements l_2<OrderNote, CharSequence> {
    public static final DescriptionFormatter instance = new DescriptionFormatter();

    public DescriptionFormatter() {
        super(1);
    }

    @Override
    public final CharSequence invoke(OrderNote it) {
        al.l_2.g(it, "it");
        return it.getTitle() + ": " + it.getContent();
    }
}
