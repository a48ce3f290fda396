/*
 * Wraps AccountSectionBinding.inflate as a Kotlin Function3 for SectionViewHolder, which passes
 * this shared INSTANCE to BaseViewHolder to inflate each section row.
 */
package account;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.binding.AccountSectionBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SectionItemBindingInflater extends FunctionReferenceImpl
        implements Function3 {

    public static final SectionItemBindingInflater INSTANCE = new SectionItemBindingInflater();

    @NonNull
    public final AccountSectionBinding inflate(@NonNull LayoutInflater p0, @Nullable ViewGroup p1, boolean p2) {
        return AccountSectionBinding.inflate(p0, p1, p2);
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        // The Object arguments are cast, and the Boolean is unboxed, so a null third argument
        // throws NullPointerException.
        return inflate((LayoutInflater) p0, (ViewGroup) p1, (Boolean) p2);
    }

    public SectionItemBindingInflater() {
        // Metadata for FunctionReferenceImpl: three parameters, the owner class and the method
        // name inflate.
        super(3, AccountSectionBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/elnono/tenants/tenantname/databinding/RvItemAccountSectionBinding;",
                0);
    }

}
