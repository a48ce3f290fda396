/*
 * Wraps PreferencesBinding.inflate in a three-argument Kotlin function object, so a caller that
 * holds only a Function3 can inflate the preferences layout. PreferencesFragment hands the shared
 * INSTANCE to its base class.
 */
package app.preferences;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.binding.PreferencesBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class BindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final BindingInflater INSTANCE = new BindingInflater();

    public BindingInflater() {
        super(3, PreferencesBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/elnono/tenants/tenantname/databinding/FragmentPreferencesBinding;", 0);
    }

    @NonNull
    public final PreferencesBinding inflate(@NonNull final LayoutInflater p0, @Nullable final ViewGroup p1, final boolean p2) {
        return PreferencesBinding.inflate(p0, p1, p2);
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        // The boolean arrives boxed, and the cast to Boolean unboxes it, so a null third argument
        // throws.
        return inflate((LayoutInflater) p0, (ViewGroup) p1, (Boolean) p2);
    }
}
