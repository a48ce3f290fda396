/*
 * Wraps AccountBinding.inflate as a Kotlin Function3, so AccountFragment.getBindingInflater can
 * hand one shared instance to BaseFragment.
 */
package account;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.binding.AccountBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class BindingInflater extends FunctionReferenceImpl
        implements Function3 {

    public static final BindingInflater INSTANCE = new BindingInflater();

    @NonNull
    public final AccountBinding inflate(@NonNull LayoutInflater p0, @Nullable ViewGroup p1, boolean p2) {
        return AccountBinding.inflate(p0, p1, p2);
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        // Arguments arrive as Object and are cast; a null third argument throws
        // NullPointerException when unboxed to boolean.
        return inflate((LayoutInflater) p0, (ViewGroup) p1, (Boolean) p2);
    }

    public BindingInflater() {
        // Gives FunctionReferenceImpl the reference metadata: arity 3, the owner class and the
        // method name inflate.
        super(3, AccountBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/elnono/tenants/tenantname/databinding/FragmentAccountBinding;",
                0);
    }

}
