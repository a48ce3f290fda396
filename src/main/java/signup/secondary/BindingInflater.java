/*
 * Exposes the generated binding's static inflate method as a three-argument Kotlin function value,
 * so code that expects a Function3 can inflate the secondary-credential sign-up layout.
 */
package signup.secondary;

import kotlin.jvm.internal.FunctionReferenceImpl;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.FragmentSignUpSecondaryCredentialBinding;

import kotlin.jvm.functions.Function3;

public final class BindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final BindingInflater INSTANCE = new BindingInflater();

    public final FragmentSignUpSecondaryCredentialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return FragmentSignUpSecondaryCredentialBinding.inflate(inflater, parent, attachToParent);
    }

    public BindingInflater() {
        super(3, FragmentSignUpSecondaryCredentialBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/elnono/tenants/tenantname/databinding/FragmentSignUpSecondaryCredentialBinding;", 0);
    }

    @Override

    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // Casts each untyped argument and unboxes the Boolean, so a null or wrongly typed argument
        // fails here with an exception before any inflation.
        return this.inflate((LayoutInflater) inflater , (ViewGroup) parent, (Boolean) attachToParent);
    }
}
