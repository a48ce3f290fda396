/*
 * Singleton Function1 that turns a LayoutInflater into a BillMainBinding. BillMainActivity hands
 * it out from getBindingInflater.
 */
package com.elnono.tenants.tenantname.features.bill.main;

import android.view.LayoutInflater;

import app.ui.binding.BillMainBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class BillBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final BillBindingInflater INSTANCE = new BillBindingInflater();

    public BillBindingInflater() {
        super(1, BillMainBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/elnono/tenants/tenantname/databinding/ActivityBillMainBinding;", 0);
    }

    @Override
    public final BillMainBinding invoke(Object p0) {
        // The argument must be a non-null LayoutInflater: null fails this check, and any other
        // type fails the cast below.
        Intrinsics.checkNotNullParameter(p0, "p0");
        return BillMainBinding.inflate((LayoutInflater) p0);
    }
}
