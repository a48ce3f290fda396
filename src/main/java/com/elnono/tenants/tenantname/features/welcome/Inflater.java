/*
 * A singleton function object that inflates the welcome screen binding from a LayoutInflater and
 * serves as WelcomeActivity's binding inflater; its constructor registers it as a one-argument
 * reference to the binding's inflate method.
 */
package com.elnono.tenants.tenantname.features.welcome;

import android.view.LayoutInflater;

import app.ui.binding.WelcomeActivityBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class Inflater extends FunctionReferenceImpl implements Function1 {
    public static final Inflater INSTANCE = new Inflater();

    public Inflater() {
        super(1, WelcomeActivityBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/elnono/tenants/tenantname/databinding/ActivityWelcomeBinding;", 0);
    }

    @Override
    public final WelcomeActivityBinding invoke(Object p0) {
        // The argument is cast to LayoutInflater, so passing any other type throws
        // ClassCastException.
        return WelcomeActivityBinding.inflate((LayoutInflater) p0);
    }
}
