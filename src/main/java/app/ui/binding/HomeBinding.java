/*
 * Binds the home screen layout under a RelativeLayout root and exposes the swipe-refresh layout
 * plus the included toolbar as its own nested binding. bind checks the fragment container, the
 * include and the refresh layout in that order, and throws naming the first one absent. inflate
 * builds the layout and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnono.tenants.blueowlcoffee.R;

public final class HomeBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final ToolbarTitleBinding toolbarInclude;
    public final SwipeRefreshLayout refreshLayout;

    /**
     * The fragmentContainer and rootRef arguments are accepted but no field keeps them. bind
     * passes the same RelativeLayout as both rootView and rootRef.
     */
    public HomeBinding(RelativeLayout rootView, FrameLayout fragmentContainer, ToolbarTitleBinding toolbarInclude, SwipeRefreshLayout refreshLayoutRef, RelativeLayout rootRef) {
        this.rootView = rootView;
        this.toolbarInclude = toolbarInclude;
        this.refreshLayout = refreshLayoutRef;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static HomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HomeBinding bind(View rootView) {
        int i = R.id.fragmentContainer;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
        if (frameLayout != null) {
            i = R.id.incToolbar;
            // The include's root is fetched as a plain View and handed to
            // ToolbarTitleBinding.bind. If that call throws, the exception leaves this method
            // before refreshLayout is looked up.
            View toolbarView = ViewBindings.findChildViewById(rootView, i);
            if (toolbarView != null) {
                ToolbarTitleBinding toolbarTitleBind = ToolbarTitleBinding.bind(toolbarView);
                i = R.id.refreshLayout;
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, i);
                if (swipeRefreshLayout != null) {
                    // The root cast happens only after all three lookups succeed. A root that is
                    // not a RelativeLayout throws ClassCastException rather than the missing-view
                    // error.
                    RelativeLayout relativeLayout = (RelativeLayout) rootView;
                    return new HomeBinding(relativeLayout, frameLayout, toolbarTitleBind, swipeRefreshLayout, relativeLayout);
                }
            }
        }
        // i holds the ID of the last lookup tried. For example, a missing refresh layout leaves i
        // at R.id.refreshLayout, and the message ends with that resource's full name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
