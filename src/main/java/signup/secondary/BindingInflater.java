package signup.secondary;

import al.j_2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import databinding.FragmentSignUpSecondaryCredentialBinding;

import zk.q_2;

/**
 * Singleton that inflates this screen's view binding, passed to the base fragment as a
 * three-argument function.
 */
public final class BindingInflater extends j_2 implements q_2 {
    public static final BindingInflater INSTANCE = new BindingInflater();

    public final FragmentSignUpSecondaryCredentialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return FragmentSignUpSecondaryCredentialBinding.inflate(inflater, parent, attachToParent);
    }

    public BindingInflater() {
        // Arity 3 plus the target class, method name and JVM signature describing the referenced
        // inflate method.
        super(3, FragmentSignUpSecondaryCredentialBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/elnono/tenants/tenantname/databinding/FragmentSignUpSecondaryCredentialBinding;", 0);
    }

    @Override

    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // Unboxing attachToParent throws if it is null.
        return this.inflate((LayoutInflater) inflater , (ViewGroup) parent, (Boolean) attachToParent);
    }
}
