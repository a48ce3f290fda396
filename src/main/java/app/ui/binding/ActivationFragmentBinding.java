/*
 * Wraps the views of the activation screen layout so callers reach its code input, the input's
 * wrapper layout, the description text and the continue button through typed fields instead of
 * repeated lookups. Callers get an instance from inflate, which builds the layout and passes its
 * root to bind, or from bind on a view tree that already exists. bind fails with an exception that
 * names the first absent view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.PepperButton;
import com.elnono.tenants.tenantname.ui.customViews.PepperEditText;
import com.elnono.tenants.tenantname.ui.customViews.PepperTextInputLayout;

public final class ActivationFragmentBinding implements ViewBinding {
    public final PepperEditText activationCode;
    public final PepperTextInputLayout activationCodeLayout;
    public final DefaultFontTextView authDescriptionText;
    public final PepperButton continueButton;
    public final LinearLayout rootView;

    /**
     * The rootLayout argument receives the same LinearLayout as rootView from bind, and no field
     * keeps it separately.
     */
    public ActivationFragmentBinding(LinearLayout rootView, PepperEditText activationCodeInput, PepperTextInputLayout activationCodeLayout, DefaultFontTextView authDescriptionText, LinearLayout rootLayout, PepperButton continueButton) {
        this.rootView = rootView;
        this.activationCode = activationCodeInput;
        this.activationCodeLayout = activationCodeLayout;
        this.authDescriptionText = authDescriptionText;
        this.continueButton = continueButton;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivationFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and then adding the view by hand keeps root equal to
        // the layout's own root, so bind can cast it. If attachToParent is true and parent is
        // null, addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_activation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivationFragmentBinding bind(View rootView) {
        // Before each lookup, i is set to that lookup's ID. The checks run in order and stop at
        // the first null, so the exception below names exactly that view.
        int i = R.id.activationCode;
        PepperEditText pepperEditText = (PepperEditText) ViewBindings.findChildViewById(rootView, i);
        if (pepperEditText != null) {
            i = R.id.activationCodeLayout;
            PepperTextInputLayout pepperTextInputLayout = (PepperTextInputLayout) ViewBindings.findChildViewById(rootView, i);
            if (pepperTextInputLayout != null) {
                i = R.id.authDescription;
                DefaultFontTextView defaultFontTextView = (DefaultFontTextView) ViewBindings.findChildViewById(rootView, i);
                if (defaultFontTextView != null) {
                    // The root itself is the LinearLayout. A root of another type throws
                    // ClassCastException here rather than the missing-view error.
                    LinearLayout linearLayout = (LinearLayout) rootView;
                    i = R.id.continueButton;
                    PepperButton pepperButton = (PepperButton) ViewBindings.findChildViewById(rootView, i);
                    if (pepperButton != null) {
                        return new ActivationFragmentBinding(linearLayout, pepperEditText, pepperTextInputLayout, defaultFontTextView, linearLayout, pepperButton);
                    }
                }
            }
        }
        // getResourceName turns the int ID into its package:type/name form. For example, a missing
        // continue button reports the full resource name of R.id.continueButton.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
