/*
 * Shows locations as a paged list and as map markers, with search and optional filters, while a
 * presenter does the loading. initViews starts the presenter, sets up the map and the search
 * field, and submits each PagingData from the presenter to the list adapter. Each load-state
 * change that is no longer loading rebuilds the markers from the adapter snapshot. When the camera
 * goes idle, the centre of the visible region goes to the presenter, and search text goes to it as
 * the query. Marker taps and list taps both reach notifySelected through markerLocations or the
 * adapter callback.
 */
package app.locations.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.activity.feed.LocationCache
import app.checkout.ui.LocationsFilterDialog
import app.injection3.BaseFragment
import app.payment.AnalyticsTracker
import app.ui.binding.LocationsBinding
import app.util.addTextChangedCallback
import app.util.setOnDoneAction
import app.util.setVisibleOrGone
import app.util.subscribeOnMainNextError
import app.util.subscribeOnMainSingleError
import app.util2.DialogHelper
import app.util2.MapMarkerKt.createMapMarker
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.LatLng
import com.elnono.tenants.blueowlcoffee.R
import com.elnono.tenants.tenantname.managers.PermissionsManager
import com.elnono.tenants.tenantname.managers.TenantSettingsManager
import com.dorvono.peppersdk.model.error.PepperError
import com.dorvono.peppersdk.model.locations.LocationSummary
import com.dorvono.peppersdk.model.view.ItemType
import androidx.paging.LoadState
import androidx.paging.PagingData
import location.state.LocationState
import location.state.LocationsListAdapter
import java.lang.ref.Reference
import java.lang.ref.SoftReference

class LocationsFragment : BaseFragment<LocationsView, LocationsPresenter, LocationsBinding>(),
    LocationsView {

    companion object {
        /**
         * The type is stored under "arg_item_type". onCreate hands it to the presenter and
         * screenName appends it, so a null type gives the plain "fragLocations" name.
         */
        fun newInstance(type: ItemType?) = LocationsFragment().apply {
            arguments = Bundle().apply { putSerializable("arg_item_type", type) }
        }

        /**
         * No arguments are set, so onCreate passes a null item type to the presenter.
         */
        fun create() = LocationsFragment()
    }

    /**
     * In this class onMapTapped is called only from onDestroyView, and only while the listener is
     * still reachable.
     */
    interface LocationsCallback {
        fun onMapTapped()
    }

    /**
     * The listener is held softly, so it may be collected under memory pressure; every use goes
     * through get(), which can then return null.
     */
    private var listenerRef: Reference<LocationsCallback>? = null

    /**
     * When set, selections go here instead of the default navigation to location details.
     * onDestroy clears it.
     */
    var onLocationSelected: ((LocationSummary) -> Unit)? = null
    /**
     * These are read in onCreateOptionsMenu, zoomToCurrentUserLocation and setupMapView, so they
     * must be assigned before those run or access throws.
     */
    lateinit var configDataManager: TenantSettingsManager
    lateinit var currentSession: LocationCache
    lateinit var permissionsManager: PermissionsManager

    // Set while a refresh is loading; once it finishes the list is scrolled back to the top
    private var hasAppendError: Boolean = false

    fun setListener(listener: LocationsCallback) {
        this.listenerRef = SoftReference(listener)
    }

    /**
     * Taps on markers missing from markerLocations are not tracked or selected, but they still get
     * the default handling.
     */
    private val markerClickListener = GoogleMap.OnMarkerClickListener {
        val location = markerLocations[it]
        if (location != null) {
            AnalyticsTracker.trackLocationSelected(location.id, "map")
            notifySelected(location)
        }
        // false keeps the map's default marker handling (info window, camera move).
        false
    }
    /**
     * updateMarkers keeps this in step with the list and onDestroyView empties it. The keys are
     * the Marker objects returned by addMarker.
     */
    private val markerLocations = mutableMapOf<Marker, LocationSummary>()
    /**
     * This runs after every settled camera move, including the zoom animation in
     * zoomToCurrentUserLocation, so each move re-centres the presenter's query.
     */
    private val cameraIdleListener = GoogleMap.OnCameraIdleListener {
        loadLocationsInView()
    }
    private val itemClickListener: (LocationSummary) -> Unit = { location ->
        onLocationClicked(location)
    }
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> LocationsBinding
        get() = LocationsBinding::inflate
    override val toolbarTitle: String by lazy { getString(R.string.locations_screen_title) }
    override val screenName: String by lazy {
        arguments?.getSerializable("arg_item_type")?.let { "fragLocations:$it" } ?: "fragLocations"
    }
    override val view2: LocationsView = this
    /**
     * It is lazy so that uiDecorator is first read when initViews attaches the adapter.
     */
    private val adapter: LocationsListAdapter by lazy {
        LocationsListAdapter(uiDecorator, itemClickListener)
    }

    @Synchronized
    private fun updateMarkers(map: GoogleMap, locationSummaries: List<LocationSummary>) {
        // associateBy keeps the last summary for a repeated id, so duplicates produce one marker.
        // Example: markers exist for A and B and the list holds B and C. The marker for A is
        // removed, B's marker is left untouched (title and position are not refreshed), and a
        // marker for C is added.
        val summaryIdMap = locationSummaries.associateBy { it.id }

        //Remove markers that shouldn't be here
        val markersToBeRemoved = markerLocations.filter { !summaryIdMap.containsKey(it.value.id) }
        markersToBeRemoved.forEach {
            markerLocations.remove(it.key)
            it.key.remove()
        }

        //Identify and add markers that are missing
        val existingLocations = markerLocations.map { it.value.id }.toHashSet()
        val locationsToAdd = locationSummaries.filter {
            !existingLocations.contains(it.id)
        }
        locationsToAdd.forEach {
            // If addMarker returns null, no entry is recorded, so the next update sees the id as
            // missing and tries again.
            map.addMarker(
                createMapMarker(
                    requireContext(), it.title, it.latitude, it.longitude
                )
            )?.let { marker ->
                markerLocations[marker] = it
            }
        }
    }

    @SuppressLint("MissingPermission")
    @Synchronized
    private fun setupMapView() {
        binding.mapView.bind(null, eventBus)
        binding.mapView.getMapAsync { map ->
            val params = binding.contentContainer.layoutParams as? ViewGroup.MarginLayoutParams
            // The bottom padding is the negative of the content container's top margin: a 200px
            // margin gives -200. It falls back to 0 when the params are not MarginLayoutParams.
            map.setPadding(0, 0, 0, -(params?.topMargin ?: 0))

            // The my-location layer is enabled only when both fine and coarse location are
            // granted; the SuppressLint relies on this check.
            if (permissionsManager.hasAllPermissions(
                    requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            ) {
                map.isMyLocationEnabled = true
            }
            map.setOnMarkerClickListener(markerClickListener)
            map.setOnCameraIdleListener(cameraIdleListener)
            zoomToCurrentUserLocation(map)
        }
    }

    private fun setupSearch() {
        uiDecorator.styleEditText(binding.searchEt)
        // The text is cleared before the change callback is registered, so this reset sends no
        // query to the presenter.
        binding.searchEt.setText(null)
        binding.searchIv.setOnClickListener {
            binding.searchEt.requestFocus()
            DialogHelper.showKeyboard(binding.searchEt)
        }
        binding.clearBtn.setOnClickListener { clearSearchFocus() }
        // Every edit sends a query, and the done action sends the current text again after hiding
        // the keyboard.
        binding.searchEt.addTextChangedCallback { seq ->
            searchFor(seq)
        }
        binding.searchEt.setOnDoneAction {
            DialogHelper.hideKeyboard(activity)
            searchFor(binding.searchEt.text)
        }

        // The initial tint comes from the current focus because the listener fires only on later
        // focus changes.
        updateTintColors(binding.searchEt.isFocused)
        binding.searchEt.setOnFocusChangeListener { _, focused ->
            updateTintColors(focused)
        }
    }

    /**
     * Both icons share one colour: primary while the field has focus, secondary otherwise.
     */
    private fun updateTintColors(hasFocus: Boolean) {
        if (hasFocus) {
            binding.searchIv.imageTintList = ColorStateList.valueOf(uiDecorator.colorScheme().primaryColor())
            binding.clearBtn.imageTintList = ColorStateList.valueOf(uiDecorator.colorScheme().primaryColor())
        } else {
            binding.searchIv.imageTintList = ColorStateList.valueOf(uiDecorator.colorScheme().secondaryColor())
            binding.clearBtn.imageTintList = ColorStateList.valueOf(uiDecorator.colorScheme().secondaryColor())
        }
    }


    override fun showFilters(
        showEnabledFilter: Boolean,
        onlyShowActive: Boolean,
        currentlySelectedItems: List<String>
    ) {
        // The factory takes the selected items before onlyShowActive, the reverse of this method's
        // parameter order.
        val filtersDialog = LocationsFilterDialog.FACTORY.newInstance(
            showEnabledFilter,
            currentlySelectedItems,
            onlyShowActive,
        )
        filtersDialog.setSelectionListener { selectedItems: List<String>, onlyActiveVenues: Boolean ->
            presenter.setFilters(selectedItems, onlyActiveVenues)
        }
        filtersDialog.setDismissListener(null)
        filtersDialog.show(childFragmentManager, "LocationsFiltersDialog")
    }

    fun observeLocations(locations: PagingData<LocationState>) {
        // Each new PagingData replaces the adapter's previous stream, bound to the fragment
        // lifecycle.
        adapter.submitData(lifecycle, locations)
    }

    override fun initViews() {
        // The presenter starts before its streams are subscribed below.
        presenter.start()

        uiDecorator.styleBackground(binding.contentContainer)
        uiDecorator.styleContentContainer(binding.contentContainer)

        setupMapView()
        setupSearch()
        uiDecorator.styleDivider(binding.searchDivider)
        binding.locationsList.setHasFixedSize(true)
        binding.locationsList.adapter = adapter

        // Every value from searchSubject is passed to showError.
        addDisposable2(subscribeOnMainNextError(presenter.searchSubject(),
            { showError(it) },
            { it.printStackTrace() })
        )

        addDisposable2(subscribeOnMainNextError(
            presenter.pagedData(),
            { observeLocations(it) },
            { it.printStackTrace() })
        )
        adapter.addLoadStateListener { loadState ->

            val isLoading =
                loadState.source.append is LoadState.Loading
                        || loadState.source.prepend is LoadState.Loading
                        || loadState.source.refresh is LoadState.Loading
            binding.progressBar.setVisibleOrGone(isLoading)

            if (!isLoading) {
                // The placeholder appears only for an empty list while filters are selected; an
                // empty unfiltered list shows nothing.
                binding.tvPlaceholder.setVisibleOrGone(adapter.itemCount == 0 && presenter.hasSelectedFilters())
                // The snapshot holds only loaded pages, and only SummarisedLocation items become
                // markers.
                requestMap { map -> updateMarkers(map, adapter.snapshot().filterIsInstance<LocationState.SummarisedLocation>()
                    .map { it.location }) }
            }

            // Tracks a refresh that was in flight on an earlier load-state change; once a later
            // change shows the refresh no longer loading, the list is scrolled back to position 0
            // and the flag is cleared.
            if (!hasAppendError) {
                // Becomes true only while the refresh state is the loading subtype, so the
                // scroll-to-top fires once per finished refresh.
                hasAppendError = loadState.source.refresh is LoadState.Loading
            } else if (loadState.source.refresh !is LoadState.Loading) {
                binding.locationsList.scrollToPosition(0)
                hasAppendError = false
            }

            // Takes the first error found, checked in this order: the source's append, prepend and
            // refresh, then append, then prepend. Only one message is shown per load-state change even when several of
            // them fail.
            val errorState = loadState.source.append as? LoadState.Error
                ?: loadState.source.prepend as? LoadState.Error
                ?: loadState.source.refresh as? LoadState.Error
                ?: loadState.append as? LoadState.Error
                ?: loadState.prepend as? LoadState.Error
            errorState?.let {
                // A PepperError with a null message and every other throwable fall back to the
                // generic error string.
                if (errorState.error is PepperError) {
                    showError(
                        it.error.message ?: resourceManager.getString(R.string.error_abstract)
                    )
                } else {
                    showError(resourceManager.getString(R.string.error_abstract))
                }
            }
        }
    }

    private fun zoomToCurrentUserLocation(map: GoogleMap) {
        // The subscription waits until the lifecycle is STARTED. take(1).singleOrError uses only
        // the first location, and an empty stream goes to the error branch.
        lifecycleScope.launchWhenStarted {
            addDisposable2(subscribeOnMainSingleError(
                currentSession.observeLocation()
                    .take(1)
                    .singleOrError(),
                {
                    // An empty value leaves the camera as it is; otherwise the map animates to
                    // zoom 12 on that point.
                    it.get()?.let { location ->
                        val latLng = LatLng(location.latitude, location.longitude)

                        map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12f))
                    }
                },
                { it.printStackTrace() })
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast yields null when the argument is missing or is not an ItemType.
        presenter.setItemType(arguments?.getSerializable("arg_item_type") as? ItemType)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_locations_screen, menu)
        // If the menu has no filter item, nothing is styled or hidden.
        menu.findItem(R.id.menu_filter)?.let {
            uiDecorator.styleMenuItem(it)
            // The filter menu is only offered to two specific tenants
            it.isVisible = TextUtils.equals(
                configDataManager.tenantId,
                "5ae6e116954e893e59baa5be"
            )
                    || TextUtils.equals(configDataManager.tenantId, "5b5f2a14b2ecc00b01aac156")
        }
    }

    override fun onDestroy() {
        // The map view is destroyed before the fragment's own teardown.
        binding.mapView.onDestroy()
        onLocationSelected = null
        listenerRef = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The listener is told once, then the reference is cleared so a later view destruction
        // calls nothing.
        listenerRef?.let { ref ->
            if (ref.get() != null) {
                ref.get()?.onMapTapped()
                ref.clear()
            }
        }

        // The markers belong to the map view being torn down, so their entries are dropped with
        // it.
        markerLocations.clear()
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Filter taps only ask the presenter to refresh; the result still comes from super.
            R.id.menu_filter ->
                presenter.refreshView()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun notifySelected(location: LocationSummary) {
        // invoke returns Unit when the callback is set, so openLocation runs only when
        // onLocationSelected is null.
        onLocationSelected?.invoke(location) ?: openLocation(location.id)
    }

    fun onLocationClicked(location: LocationSummary) {
        // List taps are tracked as "list" and marker taps as "map".
        AnalyticsTracker.trackLocationSelected(location.id, "list")
        notifySelected(location)
    }

    private fun loadLocationsInView() {
        requestMap { map ->
            val bounds = map.projection.visibleRegion.latLngBounds
            // Only the centre of the visible bounds is sent, not the bounds themselves.
            presenter.setCenterLocation(bounds.center.latitude, bounds.center.longitude)
        }
    }

    private fun searchFor(seq: CharSequence?) {
        // Null text returns early. "  cafe " becomes "cafe", and a blank query hides the clear
        // button but is still sent.
        val query = seq?.toString()?.trim() ?: return
        binding.clearBtn.setVisibleOrGone(!query.isBlank())
        presenter.setSearchQuery(query)
    }

    private fun clearSearchFocus() {
        // Because the text callback is registered by now, this sends an empty query and hides the
        // clear button.
        binding.searchEt.setText(null)
        DialogHelper.hideKeyboard(activity)
        binding.searchEt.clearFocus()
    }

    private fun openLocation(locationId: String) {
        // navigationCallback shows the location details by id.
        navigationCallback.showLocationDetails(locationId)
    }

    /**
     * Each call asks for the map again, and the callback runs once the map is available.
     */
    @Synchronized
    private fun requestMap(callback: (GoogleMap) -> Unit) =
        with(binding.mapView) { getMapAsync { map -> callback(map) } }
}
