package com.elnono.tenants.tenantname.features.auth.sign_up.main;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

import android.view.LayoutInflater;

import databinding.ActivitySignUpBinding;

import kotlin.jvm.functions.Function1;

/**
 * Function reference to the binding's inflate method, used as the activity's binding factory.
 */
public final class InflateFunction extends FunctionReferenceImpl implements Function1 {
    public static final InflateFunction INSTANCE = new InflateFunction();

    public InflateFunction() {
        // Arity 1; the signature string identifies the referenced static inflate method.
        super(1, ActivitySignUpBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/elnono/tenants/tenantname/databinding/ActivitySignUpBinding;", 0);
    }

    @Override
    public final ActivitySignUpBinding invoke(Object layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return ActivitySignUpBinding.inflate((LayoutInflater) layoutInflater);
    }
}
