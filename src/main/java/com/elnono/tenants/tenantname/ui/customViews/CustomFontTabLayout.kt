/*
 * Builds one tab per adapter page and sets each tab's text view to the FontLoader default typeface
 * in bold, finding it as child 1 of tab view i inside strip child 0.
 */
package com.elnono.tenants.tenantname.ui.customViews

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager.widget.PagerAdapter
import com.google.android.material.tabs.TabLayout
import app.util2.FontLoader

/**
 * Custom font tab layout
 *
 * Tab titles are shown in the app's bold typeface.
 *
 * @param context Android context.
 */
class CustomFontTabLayout(context: Context, attributeSet: AttributeSet?) : TabLayout(context, attributeSet) {

    override fun setTabsFromPagerAdapter(adapter: PagerAdapter?) {
        // Clears old tabs first, so a null adapter leaves the layout with no tabs.
        removeAllTabs()
        adapter?.let {
            val slidingTabStrip = getChildAt(0) as ViewGroup
            for (i in 0 until adapter.count) {
                // Adding the tab first creates its view at index i for the styling below.
                addTab(newTab().setText(adapter.getPageTitle(i)))
                ((slidingTabStrip.getChildAt(i) as ViewGroup).getChildAt(1) as AppCompatTextView).setTypeface(
                    FontLoader.getDefaultTypeface(context),
                    Typeface.BOLD
                )
            }
        }
    }
}
