/*
 * Binds the pre-order header layout: a LinearLayout root holding a toolbar with a title, an action
 * button with a badge and its container, and location, table number and pickup time texts. Only
 * bind is offered, so the caller must supply a view tree that already exists and pass its root.
 * bind checks each required child in a fixed order and throws naming the first one absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.CustomFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;

public final class PreOrderHeaderBinding implements ViewBinding {
    public final DefaultFontTextView actionToolbarBadge;
    public final AppCompatImageView actionToolbarButton;
    public final FrameLayout actionToolbarContainer;
    public final LinearLayout additionalInfoContainer;
    public final CustomFontTextView locationNameText;
    public final DefaultFontTextView pickupTimeText;
    public final LinearLayout rootView;
    public final DefaultFontTextView tableNumberText;
    public final CustomFontTextView titleText;
    public final Toolbar toolbar;

    /**
     * rootLayout receives the same LinearLayout as rootView from bind and is not stored.
     */
    public PreOrderHeaderBinding(LinearLayout rootView, DefaultFontTextView actionToolbarBadge, AppCompatImageView actionToolbarButton, FrameLayout actionToolbarContainer, LinearLayout additionalInfoContainer, LinearLayout rootLayout, CustomFontTextView locationNameText, DefaultFontTextView pickupTimeText, DefaultFontTextView tableNumberText, CustomFontTextView titleText, Toolbar toolbar) {
        this.rootView = rootView;
        this.actionToolbarBadge = actionToolbarBadge;
        this.actionToolbarButton = actionToolbarButton;
        this.actionToolbarContainer = actionToolbarContainer;
        this.additionalInfoContainer = additionalInfoContainer;
        this.locationNameText = locationNameText;
        this.pickupTimeText = pickupTimeText;
        this.tableNumberText = tableNumberText;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    /**
     * Returns the view that bind received as its argument, cast to LinearLayout.
     */
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static PreOrderHeaderBinding bind(View rootView) {
        // i holds the ID of the lookup in progress. When a lookup returns null, control jumps to
        // the throw, which names that ID.
        int i = R.id.actionToolbarBadge;
        DefaultFontTextView defaultFontTextView = (DefaultFontTextView) ViewBindings.findChildViewById(rootView, i);
        if (defaultFontTextView != null) {
            i = R.id.actionToolbarBtn;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
            if (appCompatImageView != null) {
                i = R.id.actionToolbarContainer;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
                if (frameLayout != null) {
                    i = R.id.additionalInfoContainer;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                    if (linearLayout != null) {
                        // The root cast comes after the badge, button, container and
                        // info-container checks. A root that is not a LinearLayout throws
                        // ClassCastException instead of the missing-view error.
                        LinearLayout linearLayout2 = (LinearLayout) rootView;
                        i = R.id.locationNameTv;
                        CustomFontTextView customFontTextView = (CustomFontTextView) ViewBindings.findChildViewById(rootView, i);
                        if (customFontTextView != null) {
                            i = R.id.pickupTimeTv;
                            DefaultFontTextView defaultFontTextView2 = (DefaultFontTextView) ViewBindings.findChildViewById(rootView, i);
                            if (defaultFontTextView2 != null) {
                                i = R.id.tableNumberTv;
                                DefaultFontTextView defaultFontTextView3 = (DefaultFontTextView) ViewBindings.findChildViewById(rootView, i);
                                if (defaultFontTextView3 != null) {
                                    // The title and toolbar IDs come from other packages' R
                                    // classes. These lookups succeed only if the header layout
                                    // gives its views those same integer IDs.
                                    i = sqip.cardentry.R.id.title;
                                    CustomFontTextView customFontTextView2 = (CustomFontTextView) ViewBindings.findChildViewById(rootView, i);
                                    if (customFontTextView2 != null) {
                                        i = com.elnono.secretdj.R.id.toolbar;
                                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, i);
                                        if (toolbar != null) {
                                            // linearLayout2 fills both the rootView and rootLayout
                                            // parameters.
                                            return new PreOrderHeaderBinding(linearLayout2, defaultFontTextView, appCompatImageView, frameLayout, linearLayout, linearLayout2, customFontTextView, defaultFontTextView2, defaultFontTextView3, customFontTextView2, toolbar);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the pickup time text is missing, i equals R.id.pickupTimeTv and the
        // message ends with that resource's full name. If the ID has no name in rootView's
        // resources, getResourceName throws Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
