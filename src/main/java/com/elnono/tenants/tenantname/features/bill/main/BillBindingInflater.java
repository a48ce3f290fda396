package com.elnono.tenants.tenantname.features.bill.main;

import android.view.LayoutInflater;

import app.ui.binding.BillMainBinding;

import functions.Function1;

import runtime.Checks;
import runtime.FunctionReference;

/**
 * A function reference to BillMainBinding.inflate, used as the activity's binding inflater. The
 * singleton INSTANCE is shared.
 */
public final class BillBindingInflater extends FunctionReference implements Function1<LayoutInflater, BillMainBinding> {
    public static final BillBindingInflater INSTANCE = new BillBindingInflater();

    public BillBindingInflater() {
        super(1, BillMainBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/elnono/tenants/tenantname/databinding/ActivityBillMainBinding;", 0);
    }

    @Override
    public final BillMainBinding invoke(LayoutInflater p0) {
        Checks.checkParameter(p0, "p0");
        return BillMainBinding.inflate(p0);
    }
}
