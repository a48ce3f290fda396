/*
 * Shows a dialog listing locations beside a Google map that has one marker per location.
 * `newInstance` puts the locations and item type into the arguments, and `onCreate` reads them
 * back. `initViews` then attaches a new map fragment and a paging list adapter, and fills both
 * through `showLocations`. Tapping a list row calls the selection callback and dismisses the
 * dialog. Tapping a marker's info window looks up that marker's location in `markers` and opens
 * its details. The dismiss callback is held by a soft reference, then run and cleared in
 * `onDismiss`.
 */
package app.productdetails.util

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingData
import app.activity.feed.PreferencesStore
import app.injection3.BaseBindingDialogFragment
import app.navigation.AppNavigator
import app.ui.binding.DialogLocationsBinding
import app.util2.MapMarkerKt.createMapMarker
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.elnono.tenants.blueowlcoffee.R
import com.dorvono.peppersdk.model.locations.LocationSummary
import com.dorvono.peppersdk.model.view.ItemType
import java.io.Serializable
import java.lang.ref.Reference
import java.lang.ref.SoftReference
import location.state.LocationState as LocationListItem
import location.state.LocationsListAdapter

class LocationsDialogFragment : BaseBindingDialogFragment<DialogLocationsBinding>(), GoogleMap.OnInfoWindowClickListener {

    lateinit var storageHelper: PreferencesStore
    lateinit var navigationCallback: AppNavigator

    private var locations: List<LocationSummary> = emptyList()
    private var itemType: ItemType? = null

    /**
     * When an item type is set, its string form is appended after a colon. Otherwise the plain
     * name is returned.
     */
    override val screenName: String
        get() = itemType
            ?.let { "LocationsDialogFragment:$it" }
            ?: "LocationsDialogFragment"
    /**
     * Maps each marker added by `addMarkers` back to its location, so `onInfoWindowClick` can
     * resolve which location was tapped.
     */
    private val markers = mutableMapOf<Marker, LocationSummary>()

    private var mapFragment: SupportMapFragment? = null

    private var adapter: LocationsListAdapter? = null
    private var onLocationSelected: ((LocationSummary) -> Unit)? = null
    /**
     * Only softly reachable from here, so the runnable may be collected if nothing else holds it.
     * In that case `onDismiss` runs nothing.
     */
    private var dismissCallback: Reference<Runnable?>? = null

    override fun isWrapHeight(): Boolean = true

    override fun initViews() {
        // Clearing first stops markers from an earlier view of this fragment from lingering as
        // lookup keys.
        markers.clear()
        // init map
        mapFragment = SupportMapFragment.newInstance()
        // The map is committed before the arguments check, so the map container is filled even
        // when the rest of the setup is skipped.
        childFragmentManager

            .beginTransaction()
            .replace(R.id.flMap, mapFragment!!).commit()

        // Without arguments there is no adapter, no list content and no label text.
        arguments ?: return

        adapter = LocationsListAdapter(uiDecorator) { location: LocationSummary ->
            notifySelection(
                location
            )
        }
        binding.locationsList.adapter = adapter

        // `showLocations` reads element 0 of the list, so it is only called for a non-empty list.
        if (locations.isNotEmpty()) {
            showLocations(locations)
        }

        bindHeader()
        updateLabels()

        binding.cancelButton.setOnClickListener { dismissAllowingStateLoss() }
    }

    private fun bindHeader() {
        uiDecorator.bindTitle(binding.titleText)
        uiDecorator.bindSubtitle(binding.text1)
        uiDecorator.bindCancel(binding.cancelButton)
    }

    private fun showLocations(locations: List<LocationSummary>) {
        if (!isAdded) return

        // Favourites apply only to a logged-in user. Otherwise no row is marked as a favourite.
        val favourites = if (storageHelper.isLoggedIn())
            storageHelper.getUser()?.favouriteLocations.orEmpty()
        else
            emptyList()

        // Rows are built from the field `locations`, while markers use the parameter. The only
        // caller passes the field, so both show the same entries.
        adapter?.submitData(
            lifecycle,
            PagingData.from(this.locations.map {
                LocationListItem.SummarisedLocation(it, favourites.contains(it.id), false)
            })
        )

        // This runs later, once the map is ready, so a fragment removed by then is not checked
        // again here.
        mapFragment?.getMapAsync { map ->
            // check Permissions.
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // permission is granted.
                map.isMyLocationEnabled = true
            }

            addMarkers(map, locations)

            // The camera centres on the first location at zoom level 11.
            val lat: Double = this.locations[0].latitude
            val lng: Double = this.locations[0].longitude

            map.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(lat, lng),
                    11f
                )
            )
            map.setOnInfoWindowClickListener(this)
        }
    }

    /**
     * `dismiss` ends in `onDismiss`, so the dismiss callback runs after the selection callback.
     */
    private fun notifySelection(location: LocationSummary) {
        onLocationSelected?.invoke(location)
        dismiss()
    }

    private fun addMarkers(googleMap: GoogleMap, resultArray: List<LocationSummary>) {
        for (loc in resultArray) {
            val lat = loc.latitude
            val lng = loc.longitude
            // Each new marker becomes a distinct key, even when two locations share the same
            // coordinates.
            markers[googleMap.addMarker(createMapMarker(context, loc.title, lat, lng))!!] = loc
        }
    }

    override fun onInfoWindowClick(marker: Marker) {
        // A marker not in the map, or a location with a null id, leads to no navigation.
        val match = markers[marker]

        match?.id?.let {
            this.navigationCallback.showLocationDetails(it)
        }
    }

    fun setDismissCallback(runnable: Runnable?) {
        // Passing null removes any stored callback.
        dismissCallback = if (runnable != null) SoftReference(runnable) else null
    }

    fun setOnLocationSelected(callback: ((LocationSummary) -> Unit)?) {
        this.onLocationSelected = callback
    }

    fun updateLabels() {
        // `TABS` gets the tabs strings. A null or any other type falls back to the check-in
        // strings.
        when(itemType) {
            ItemType.TABS -> {
                binding.titleText.setText(R.string.dialog_locations_tabs)
                binding.text1.setText(R.string.dialog_locations_tabs_text)
            }
            else -> {
                binding.titleText.setText(R.string.dialog_locations_checkin)
                binding.text1.setText(R.string.dialog_locations_checkin_text)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read here, before `initViews` runs, so `showLocations` sees the full list.
        this.locations = requireArguments().getSerializable(ARG_LOCATIONS) as List<LocationSummary>
        this.itemType = requireArguments().getSerializable(ARG_ITEM_TYPE) as ItemType?
    }

    override fun onDismiss(dialog: DialogInterface) {
        dismissCallback?.get()?.run()
        // Clearing stops the same runnable from being run by a later dismissal.
        dismissCallback?.clear()
        super.onDismiss(dialog)
    }

    companion object {
        private const val ARG_ITEM_TYPE = "arg_item_type"
        private const val ARG_LOCATIONS = "arg_locations"

        fun newInstance(locations: List<LocationSummary>, type: ItemType?): LocationsDialogFragment {
            val bundle = Bundle()
            // The list is cast to `Serializable`, so the list object passed in must be
            // serializable at runtime.
            bundle.putSerializable(ARG_LOCATIONS, locations as Serializable)
            bundle.putSerializable(ARG_ITEM_TYPE, type)
            return LocationsDialogFragment().apply {
                arguments = bundle
            }
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogLocationsBinding
        get() = DialogLocationsBinding::inflate
}
