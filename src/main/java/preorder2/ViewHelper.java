/*
 * Two static helpers that set the same colour resource as a background, resolving it through each
 * view's own context.
 */
package preorder2;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.elnono.tenants.blueowlcoffee.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Gives the first-generation pre-order screen's app bar and menu pages the tenant's anchor
 * background colour.
 */
final class ViewHelper {

    /**
     * No instances are made; both helpers are static.
     */
    private ViewHelper() {
    }

    /**
     * Package-private, for callers in preorder2 only.
     */
    static void applyAppBarStyle(AppBarLayout appBarLayout) {
        appBarLayout.setBackgroundColor(ContextCompat.getColor(appBarLayout.getContext(), R.color.uiProperties_anchorBackgroundColour));
    }

    static void applyPagerStyle(ViewPager viewPager) {
        viewPager.setBackgroundColor(ContextCompat.getColor(viewPager.getContext(), R.color.uiProperties_anchorBackgroundColour));
    }
}
