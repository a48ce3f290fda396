/*
 * Shows a paged list of locations with category headings between them, in a RecyclerView. Each
 * LocationState item maps to a view type. onCreateViewHolder inflates the matching holder and
 * applies the theme once per holder. onBindViewHolder then fills text, visibility, padding and the
 * click handler for each position, and redoes this every time a holder is recycled. diffCallback
 * lets the paging adapter match locations by id and headings by equality. Row clicks go to the
 * optional callback given to the constructor.
 */
package location.state

import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import app.theme.UiDecorator
import app.ui.binding.LocationItemBinding as RvItemLocationBinding
import app.ui.binding.RvItemLocationListDividerBinding
import app.util.AppExtensionsKt.setVisibleOrGone
import app.util2.DistanceCalculator
import base.BaseViewHolder
import com.elnono.tenants.blueowlcoffee.R
import com.dorvono.peppersdk.model.locations.LocationSummary
import java.util.Locale

/**
 * The click callback is nullable. When it is null, rows still get a click listener, but a click
 * does nothing.
 */
open class LocationsListAdapter(private val uiDecorator: UiDecorator, private val onLocationClick: ((location: LocationSummary) -> Unit)?) : PagingDataAdapter<LocationState, LocationsListAdapter.LocationViewHolder<out ViewBinding>>(diffCallback) {
    private fun dispatchLocationClick(location: LocationSummary, view: View) {
        onLocationClick?.invoke(location)
    }

    // View type 0 is a location row, 1 is a category divider.
    override fun getItemViewType(position: Int): Int {
        // PagingDataAdapter returns null for a placeholder item, and null falls to the else branch
        // and throws, so the paged data must not contain placeholders.
        return when (getItem(position)) {
            is LocationState.SummarisedLocation -> 0
            is LocationState.CategoryDivider -> 1
            else -> throw IllegalArgumentException("Unsupported data")
        }
    }

    override fun onBindViewHolder(viewHolder: LocationViewHolder<out ViewBinding>, position: Int) {
        // LocationViewHolder is sealed with two subclasses, so these two branches cover every
        // holder.
        when (viewHolder) {
            is LocationViewHolder.SummaryViewHolder -> bindSummary(viewHolder, position)
            is LocationViewHolder.DividerViewHolder -> bindDivider(viewHolder, position)
        }
    }

    private fun bindDivider(holder: LocationViewHolder.DividerViewHolder, position: Int) {
        holder.titleView!!.text = getItem(position).let { it as LocationState.CategoryDivider }.text
        // Converts 16dp to pixels with the screen density; at density 2.0 this gives 32px.
        val paddingPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, holder.itemView.resources.displayMetrics).toInt()
        // Only the first and last positions get the full padding on their outer edge; inner edges
        // get half. At density 2.0 the first item has 32px on top, and any other item has 16px.
        val paddingTopPx = if (position == 0) paddingPx else paddingPx / 2
        val paddingBottomPx = if (position == itemCount - 1) paddingPx else paddingPx / 2
        holder.titleView.setPadding(paddingPx, paddingTopPx, paddingPx, paddingBottomPx)
    }

    private fun bindSummary(holder: LocationViewHolder.SummaryViewHolder, position: Int) {
        val state = getItem(position) as LocationState.SummarisedLocation
        val location = state.location
        val favourite = state.favourite
        val context = holder.itemView.context
        val distance = location.distance
        if (distance != null) {
            setVisibleOrGone(holder.distanceContainer!!, true)
            // Below the cutoff a label replaces the number. For example, 0.05 shows the nearby
            // text, while 0.1 shows "0.1" followed by the unit.
            if (DistanceCalculator.getDistance(context, location) < 0.1) {
                holder.distanceView!!.text = context.resources.getString(R.string.locations_screen_item_nearby)
            } else {
                // The shown number comes from DistanceCalculator, not from location.distance,
                // which only decides visibility; the cutoff above uses the same unit. One decimal, e.g.
                // 2.345 shows as "2.3" followed by the unit string.
                holder.distanceView!!.text = String.format(Locale.getDefault(), "%.1f%s", DistanceCalculator.getDistance(context, location), context.resources.getString(R.string.region_distanceUnit))
            }
        } else {
            setVisibleOrGone(holder.distanceContainer!!, false)
        }
        // Both branches set the text and the visibility, because a recycled holder may still show
        // the previous row's address.
        if (location.address.isNullOrBlank()) {
            holder.addressView!!.text = null
            setVisibleOrGone(holder.addressView, false)
        } else {
            holder.addressView!!.text = location.address
            setVisibleOrGone(holder.addressView, true)
        }
        holder.titleView!!.text = location.title
        // Favourite state only toggles the icon; its accent tint was set when the holder was
        // created.
        setVisibleOrGone(holder.favoriteIcon!!, favourite)
        // The listener is replaced on every bind so that it captures this row's location; a
        // recycled holder would otherwise report the location it showed before.
        holder.setOnItemClickListener { view -> dispatchLocationClick(location, view) }
    }

    /**
     * Decoration here does not depend on the item, so it runs once per created holder rather than
     * on each bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationViewHolder<out ViewBinding> {
        return when (viewType) {
            0 -> {
                val holder = LocationViewHolder.SummaryViewHolder(parent)
                uiDecorator.applySelectableBackground(holder.titleView!!)
                uiDecorator.applySelectableBackground(holder.addressView!!)
                uiDecorator.applySelectableBackground(holder.distanceView!!)
                holder.distanceIcon!!.setImageTintList(ColorStateList.valueOf(uiDecorator.colors.accent))
                holder.favoriteIcon!!.setImageTintList(ColorStateList.valueOf(uiDecorator.colors.accent))
                holder
            }

            1 -> {
                val holder = LocationViewHolder.DividerViewHolder(parent)
                uiDecorator.decorateDivider(holder.titleView!!)
                holder
            }

            else -> throw IllegalArgumentException("Unsupported view type $viewType")
        }
    }

    companion object {
        @JvmField
        val diffCallback: DiffUtil.ItemCallback<LocationState> = object : DiffUtil.ItemCallback<LocationState>() {
            // Two locations count as the same item when their ids match, so an edited location
            // keeps its row. Headings match only when fully equal, and a location never matches a
            // heading.
            override fun areItemsTheSame(oldItem: LocationState, newItem: LocationState): Boolean {
                return if (oldItem is LocationState.SummarisedLocation && newItem is LocationState.SummarisedLocation) {
                    oldItem.location.id == newItem.location.id
                } else if (oldItem is LocationState.CategoryDivider && newItem is LocationState.CategoryDivider) {
                    oldItem == newItem
                } else false
            }

            // Locations compare every field, so any change rebinds the row. Headings only reach
            // this check after areItemsTheSame found them equal, so two headings always count as
            // having the same content.
            override fun areContentsTheSame(oldItem: LocationState, newItem: LocationState): Boolean {
                return if (oldItem is LocationState.SummarisedLocation && newItem is LocationState.SummarisedLocation) {
                    oldItem == newItem
                } else oldItem is LocationState.CategoryDivider && newItem is LocationState.CategoryDivider
            }
        }
    }

    /**
     * Each subclass passes its binding's inflate function to BaseViewHolder; the binding property
     * used by the subclasses comes from there.
     */
    sealed class LocationViewHolder<VB : ViewBinding>(group: ViewGroup, inflater: (LayoutInflater, ViewGroup?, Boolean) -> VB) : BaseViewHolder<VB>(group, inflater) {
        class SummaryViewHolder(parent: ViewGroup) : LocationViewHolder<RvItemLocationBinding>(parent, RvItemLocationBinding::inflate) {
            val titleView: TextView = binding.title
            val addressView: TextView = binding.address
            val distanceView: TextView = binding.distance
            val distanceIcon: ImageView = binding.distanceIcon
            val distanceContainer: ViewGroup = binding.distanceContainer
            val favoriteIcon: ImageView = binding.favoriteIcon
            /**
             * Sets the listener on the whole row rather than on a child view; passing null removes
             * the click handling.
             */
            fun setOnItemClickListener(listener: View.OnClickListener?) {
                itemView.setOnClickListener(listener)
            }
        }

        /**
         * A heading row holds only one text view, whose text and padding are set in bindDivider.
         */
        class DividerViewHolder(parent: ViewGroup) : LocationViewHolder<RvItemLocationListDividerBinding>(parent, RvItemLocationListDividerBinding::inflate) {
            val titleView: TextView = binding.titleTv
        }
    }
}
