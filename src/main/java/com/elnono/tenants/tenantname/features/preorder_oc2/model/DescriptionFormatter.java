/*
 * Turns an order note into one line of the form "title: content", and is shared as a single
 * Function1 instance. For example, title "Milk" and content "Oat" give "Milk: Oat".
 */
package com.elnono.tenants.tenantname.features.preorder_oc2.model;

import kotlin.jvm.internal.Lambda;

import app.order.model.OrderNote;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DescriptionFormatter extends Lambda<CharSequence> implements Function1<OrderNote, CharSequence> {
    public static final DescriptionFormatter instance = new DescriptionFormatter();

    public DescriptionFormatter() {
        super(1);
    }

    @Override
    public final CharSequence invoke(OrderNote it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getTitle() + ": " + it.getContent();
    }
}
