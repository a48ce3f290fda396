/*
 * Adapts FragmentOnboardingBinding.inflate to a three-argument Kotlin function so the fragment can
 * return it from getBindingInflater.
 */
package onboarding;

import kotlin.jvm.internal.FunctionReferenceImpl;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.FragmentOnboardingBinding;

import kotlin.jvm.functions.Function3;

public final class OnboardingFragmentBindingInflater extends FunctionReferenceImpl implements Function3 {

    public static final OnboardingFragmentBindingInflater INSTANCE = new OnboardingFragmentBindingInflater();

    public OnboardingFragmentBindingInflater() {
        // Describes the referenced function: arity 3, the binding class as owner, its name and JVM
        // signature.
        super(3, FragmentOnboardingBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/elnono/tenants/tenantname/databinding/FragmentOnboardingBinding;", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Casts the untyped arguments back; the third is unboxed, so a null Boolean would throw
        // NullPointerException.
        return inflate((LayoutInflater) obj, (ViewGroup) obj2, ((Boolean) obj3).booleanValue());
    }

    public final FragmentOnboardingBinding inflate(LayoutInflater p1, ViewGroup p2, boolean p3) {
        return FragmentOnboardingBinding.inflate(p1, p2, p3);
    }
}
