/*
 * Wraps EnterDobFragmentBinding.inflate as a three-argument function object, so the fragment base
 * can inflate the binding generically, and invoke casts and unboxes the arguments.
 */
package signup;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.EnterDobFragmentBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class InflaterFunction extends FunctionReferenceImpl implements Function3 {
    /**
     * One shared instance, which holds no state.
     */
    public static final InflaterFunction INSTANCE = new InflaterFunction();

        public InflaterFunction() {
            super(3, EnterDobFragmentBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/elnono/tenants/tenantname/databinding/FragmentEnterDobBinding;", 0);
        }

        public final EnterDobFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
            // A null inflater throws before inflate runs.
            Intrinsics.checkNotNull(layoutInflater, "p0");
            return EnterDobFragmentBinding.inflate(layoutInflater, viewGroup, z);
        }

        @Override
        public Object invoke(Object layoutInflater, Object viewGroup, Object bool) {
            // A null third argument throws NullPointerException when it is unboxed.
            return inflate((LayoutInflater) layoutInflater, (ViewGroup) viewGroup, ((Boolean) bool).booleanValue());
        }
    }
