/*
 * Binds the preorder checkout screen: a card container plus two included layouts, each wrapped by
 * its own binding. bind uses nested ifs instead of a labelled block. The variable i is updated
 * before each lookup, so the single throw at the end reports whichever id was not found. The
 * nested binds run between the lookups, so a failure inside an include is thrown from that binding
 * before any later lookup. The root must be a CoordinatorLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.elnono.tenants.blueowlcoffee.R;

/**
 * Holds the fragment_preorder_checkout views, including two child bindings for included layouts.
 */
public final class FragmentPreorderCheckoutBinding implements ViewBinding {
    /**
     * The fields carry no nullness annotations, but bind constructs the object only after every
     * lookup has returned non-null.
     */
    public final MaterialCardView checkoutContentContainer;
    public final NewOrderCheckoutBinding incOrderCheckoutContent;
    public final PreOrderHeaderBinding incPreOrderHeaderContainer;
    public final CoordinatorLayout rootView;

    /**
     * rootLayout is not stored; bind passes the same CoordinatorLayout as rootView.
     */
    public FragmentPreorderCheckoutBinding(CoordinatorLayout rootView, MaterialCardView checkoutContentContainer, NewOrderCheckoutBinding orderCheckoutContent, PreOrderHeaderBinding preOrderHeader, CoordinatorLayout rootLayout) {
        this.rootView = rootView;
        this.checkoutContentContainer = checkoutContentContainer;
        this.incOrderCheckoutContent = orderCheckoutContent;
        this.incPreOrderHeaderContainer = preOrderHeader;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    public static FragmentPreorderCheckoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and added by hand, so with attachToParent true a null
        // parent throws from addView.
        View root = inflater.inflate(R.layout.fragment_preorder_checkout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each included layout is found by its include ID, then bound by its own binding class. That
     * nested bind throws on its own missing views, with their IDs, before this method continues.
     */
    public static FragmentPreorderCheckoutBinding bind(View rootView) {
        int i = R.id.checkoutContentContainer;
        MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, i);
        if (materialCardView != null) {
            i = R.id.incOrderCheckoutContent;
            View findChildViewById = ViewBindings.findChildViewById(rootView, i);
            if (findChildViewById != null) {
                // Throws from NewOrderCheckoutBinding if a view inside the include is missing.
                NewOrderCheckoutBinding bind = NewOrderCheckoutBinding.bind(findChildViewById);
                // i is reassigned only after the first include has bound, so a missing header
                // include is reported under its own id.
                i = R.id.incPreOrderHeaderContainer;
                View findChildViewById2 = ViewBindings.findChildViewById(rootView, i);
                if (findChildViewById2 != null) {
                    PreOrderHeaderBinding bind2 = PreOrderHeaderBinding.bind(findChildViewById2);
                    // The cast comes after both includes have bound, so a root that is not a
                    // CoordinatorLayout throws ClassCastException only when every child was found.
                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
                    return new FragmentPreorderCheckoutBinding(coordinatorLayout, materialCardView, bind, bind2, coordinatorLayout);
                }
            }
        }
        // Every null lookup falls through to here with i holding that lookup's id. For example, a
        // missing card reports checkoutContentContainer because i was never reassigned.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
