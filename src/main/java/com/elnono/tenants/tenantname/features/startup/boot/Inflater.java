/*
 * A singleton function object that inflates the boot layout binding from a LayoutInflater and
 * serves as BootActivity's binding inflater; its constructor registers it as a one-argument
 * reference to BootLayoutBinding.inflate.
 */
package com.elnono.tenants.tenantname.features.startup.boot;

import android.view.LayoutInflater;

import app.ui.binding.BootLayoutBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class Inflater extends FunctionReferenceImpl implements Function1 {
    public static final Inflater INSTANCE = new Inflater();

    public Inflater() {
        super(1, BootLayoutBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/elnono/tenants/tenantname/databinding/BootLayoutBinding;", 0);
    }

    @Override
    public final BootLayoutBinding invoke(Object p0) {
        // The argument is cast to LayoutInflater, so any other type throws ClassCastException.
        return BootLayoutBinding.inflate((LayoutInflater) p0);
    }
}
