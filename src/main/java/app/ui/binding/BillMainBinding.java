/*
 * Binds the bill screen layout, whose root is a SwipeRefreshLayout, and exposes its toolbar,
 * header texts, action and order buttons, overlay, card container and users list as fields.
 * inflate builds the layout from its resource and passes the root to bind. bind looks up every
 * required child in a fixed order and throws on the first one that is absent. The same root object
 * serves as both rootView and refreshLayout, so getRoot and refresh handling act on one view. The
 * app bar and fragment container lookups decide whether binding succeeds, but no field keeps them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.CustomFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;

public final class BillMainBinding implements ViewBinding {
    public final AppCompatImageView actionButton;
    public final LinearLayout additionalInfoContainer;
    public final MaterialCardView contentContainer;
    /**
     * contentOverlay is typed as a plain View, so a view of any class with that ID binds here.
     */
    public final View contentOverlay;
    public final DefaultFontTextView invitePinText;
    public final CustomFontTextView locationNameText;
    public final FloatingActionButton orderMoreButton;
    public final DefaultFontTextView passphraseText;
    public final SwipeRefreshLayout rootView;
    public final ConstraintLayout rootLayout;
    /**
     * When built by bind, this holds the same object as rootView, because the layout root is
     * itself the refresh layout.
     */
    public final SwipeRefreshLayout refreshLayout;
    public final DefaultFontTextView tableNumberText;
    public final CustomFontTextView titleText;
    public final Toolbar toolbar;
    public final RecyclerView usersList;

    /**
     * The appBarLayout and fragmentContainer arguments are accepted but not assigned. The fields
     * cover only the other views.
     */
    public BillMainBinding(SwipeRefreshLayout rootView, AppCompatImageView actionButton, LinearLayout additionalInfoContainer, AppBarLayout appBarLayout, MaterialCardView contentContainer, View contentOverlay, FrameLayout fragmentContainer, DefaultFontTextView invitePinText, CustomFontTextView locationNameText, FloatingActionButton orderMoreButton, DefaultFontTextView passphraseText, ConstraintLayout rootLayout, SwipeRefreshLayout refreshLayout, DefaultFontTextView tableNumberText, CustomFontTextView titleText, Toolbar toolbar, RecyclerView usersList) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.additionalInfoContainer = additionalInfoContainer;
        this.contentContainer = contentContainer;
        this.contentOverlay = contentOverlay;
        this.invitePinText = invitePinText;
        this.locationNameText = locationNameText;
        this.orderMoreButton = orderMoreButton;
        this.passphraseText = passphraseText;
        this.rootLayout = rootLayout;
        this.refreshLayout = refreshLayout;
        this.tableNumberText = tableNumberText;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.usersList = usersList;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the result is not attached anywhere. The caller must place
     * getRoot() in a hierarchy itself.
     */
    public static BillMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BillMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and adding the view by hand keeps root as the layout root that bind
        // casts. With attachToParent true and a null parent, the call fails in addView.
        View root = inflater.inflate(R.layout.activity_bill_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BillMainBinding bind(View rootView) {
        // view is assigned inside the condition at the contentOverlay lookup, so it is only read
        // after that lookup has returned a non-null view.
        View view;
        // i tracks the ID of the lookup in progress. On any null result, control drops to the
        // throw, which reports i, so the message names the first missing view.
        int i = R.id.actionToolbarBtn;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
        if (appCompatImageView != null) {
            i = R.id.additionalInfoContainer;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
            if (linearLayout != null) {
                // This ID, and the root and toolbar IDs below, come from other packages' R
                // classes. Each lookup succeeds only if the layout's view carries that same
                // integer ID.
                i = com.talrono.judokit.android.R.id.appBarLayout;
                AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, i);
                if (appBarLayout != null) {
                    i = R.id.contentContainer;
                    MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, i);
                    // The short-circuit order matters here. If the card is missing, i is still
                    // contentContainer and the error names the card. Only when the card exists is
                    // i switched to contentOverlay and that view looked up, so a missing overlay
                    // is reported under its own ID.
                    if (materialCardView != null && (view = ViewBindings.findChildViewById(rootView, (i = R.id.contentOverlay))) != null) {
                        i = R.id.fragmentContainer;
                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
                        if (frameLayout != null) {
                            i = R.id.invitePinTv;
                            DefaultFontTextView defaultFontTextView = (DefaultFontTextView) ViewBindings.findChildViewById(rootView, i);
                            if (defaultFontTextView != null) {
                                i = R.id.locationNameTv;
                                CustomFontTextView customFontTextView = (CustomFontTextView) ViewBindings.findChildViewById(rootView, i);
                                if (customFontTextView != null) {
                                    i = R.id.orderMoreBtn;
                                    FloatingActionButton floatingActionButton = (FloatingActionButton) ViewBindings.findChildViewById(rootView, i);
                                    if (floatingActionButton != null) {
                                        i = R.id.passphraseTv;
                                        DefaultFontTextView defaultFontTextView2 = (DefaultFontTextView) ViewBindings.findChildViewById(rootView, i);
                                        if (defaultFontTextView2 != null) {
                                            i = com.elnono.secretdj.R.id.root;
                                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                                            if (constraintLayout != null) {
                                                // The cast comes after the root-layout check. A
                                                // missing earlier child therefore yields the
                                                // missing-view exception before a wrong root type
                                                // could raise ClassCastException.
                                                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;
                                                i = R.id.tableNumberTv;
                                                DefaultFontTextView defaultFontTextView3 = (DefaultFontTextView) ViewBindings.findChildViewById(rootView, i);
                                                if (defaultFontTextView3 != null) {
                                                    i = R.id.titleTv;
                                                    CustomFontTextView customFontTextView2 = (CustomFontTextView) ViewBindings.findChildViewById(rootView, i);
                                                    if (customFontTextView2 != null) {
                                                        i = com.elnono.secretdj.R.id.toolbar;
                                                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, i);
                                                        if (toolbar != null) {
                                                            i = R.id.usersRv;
                                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
                                                            if (recyclerView != null) {
                                                                // swipeRefreshLayout is passed twice, filling both
                                                                // the rootView and refreshLayout parameters.
                                                                return new BillMainBinding(swipeRefreshLayout, appCompatImageView, linearLayout, appBarLayout, materialCardView, view, frameLayout, defaultFontTextView, customFontTextView, floatingActionButton, defaultFontTextView2, constraintLayout, swipeRefreshLayout, defaultFontTextView3, customFontTextView2, toolbar, recyclerView);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // If the ID has no name in rootView's resources, getResourceName throws
        // Resources.NotFoundException in place of this message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
