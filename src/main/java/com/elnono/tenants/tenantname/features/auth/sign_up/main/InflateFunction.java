/*
 * Function object that inflates the sign-up screen's view binding: invoke casts its argument to
 * LayoutInflater and delegates to SignUpBinding.inflate. SignUpActivity hands the shared INSTANCE
 * to its base class as bindingInflater.
 */
package com.elnono.tenants.tenantname.features.auth.sign_up.main;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

import android.view.LayoutInflater;

import app.ui.binding.SignUpBinding;

import kotlin.jvm.functions.Function1;

public final class InflateFunction extends FunctionReferenceImpl implements Function1 {
    public static final InflateFunction INSTANCE = new InflateFunction();

    public InflateFunction() {
        // Describes this object as a one-argument reference to SignUpBinding.inflate, whose
        // signature the string names.
        super(1, SignUpBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lapp/ui/binding/SignUpBinding;", 0);
    }

    @Override
    public final SignUpBinding invoke(Object layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return SignUpBinding.inflate((LayoutInflater) layoutInflater);
    }
}
