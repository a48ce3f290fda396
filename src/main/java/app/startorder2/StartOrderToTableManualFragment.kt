/*
 * Reads the order mode and an optional location id from the arguments that newInstance writes and
 * hands both to the shared presenter. Four presenter streams then drive the screen: loading
 * toggles the progress bar, locationItems fills the list and reveals the table step, retrievalBy
 * chooses the table and check inputs, and canProceed shows the done button. User input flows the
 * other way, with each list tap, text change and button press calling a presenter method. Every
 * onResume checks location permission again to choose between the rationale and the list, and the
 * grant button asks for that permission through PermissionsManager.
 */
package app.startorder2

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.injection3.BaseFragment
import app.ui.binding.StartOrderToTableManualBinding
import app.util.addTextChangedCallback
import app.util.setVisibleOrGone
import app.util.subscribeOnMainNext
import com.dorvono.peppersdk.model.settings.PayAtTableSettings
import com.elnono.tenants.blueowlcoffee.R
import com.elnono.tenants.tenantname.features.start_order.start.main.StartOrderType
import com.elnono.tenants.tenantname.managers.LocationUpdatesManager
import com.elnono.tenants.tenantname.managers.PermissionsManager
import com.elnono.tenants.tenantname.managers.TenantSettingsManager
import javax.inject.Inject

/**
 * Picks where to start an order to table or paying at table: the nearest locations in range,
 * then the table number (and for pay at table the check number, as the location's settings ask),
 * and starts the order through the parent presenter.
 */
class StartOrderToTableManualFragment :
    BaseFragment<Any, StartOrderPresenterBase, StartOrderToTableManualBinding>() {

    @Inject
    lateinit var configDataManager: TenantSettingsManager

    @Inject
    lateinit var locationUpdatesManager: LocationUpdatesManager

    @Inject
    lateinit var permissionsManager: PermissionsManager

    /**
     * Read from the arguments on every access rather than cached. A missing argument, or one that
     * is not a StartOrderType, falls back to OTT, so a fragment built without newInstance behaves
     * as order to table.
     */
    private val orderMode: StartOrderType
        get() = arguments?.getSerializable(ARG_MODE) as? StartOrderType ?: StartOrderType.OTT

    /**
     * Only PAT counts as pay at table; every other StartOrderType gets the order-to-table strings
     * and the table-only input.
     */
    private val isPat: Boolean
        get() = orderMode == StartOrderType.PAT

    /**
     * Built on first access, which is the adapter assignment in initViews, and then kept, so every
     * later submitList reaches the list the RecyclerView shows. A tapped row is passed straight to
     * presenter.selectLocation.
     */
    private val locationsAdapter by lazy {
        LocationsAdapter(uiDecorator) { location -> presenter.selectLocation(location) }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> StartOrderToTableManualBinding
        get() = StartOrderToTableManualBinding::inflate

    override val view2: Any
        get() = this

    override val screenName: String
        get() = "StartOrderToTableManual"

    /**
     * Also used as both titles of the permission request, so the dialog wording follows the mode.
     */
    override val toolbarTitle: String
        get() = getString(if (isPat) R.string.start_pat_manual_title else R.string.start_ott_manual_title)

    override fun initViews() {
        // The mode and any pending location id reach the presenter before any of its streams is
        // subscribed below. setPendingLocationId is skipped when the argument is absent, because
        // newInstance can store a null id.
        presenter.setOrderMode(orderMode)
        arguments?.getString(ARG_LOCATION_ID)?.let { presenter.setPendingLocationId(it) }

        binding.permissionsRationaleTv.setText(
            if (isPat) R.string.start_pat_manual_location_rationale else R.string.start_ott_manual_location_rationale
        )
        binding.grantBtn.setText(
            if (isPat) R.string.start_pat_manual_location_rationale_btn else R.string.start_ott_manual_location_rationale_btn
        )
        binding.noLocationsTv.setText(if (isPat) R.string.start_pat_manual_no_locations else R.string.start_ott_manual_no_locations)
        binding.pickAnotherBtn.setText(if (isPat) R.string.start_pat_manual_pick_another else R.string.start_ott_manual_pick_another)
        binding.startOTTManualLocationHint.setText(
            if (isPat) R.string.start_pat_manual_sheet_title else R.string.start_order_to_table_manual_sheet_title
        )
        binding.startOTTManualTableHint.setText(
            if (isPat) R.string.start_pat_manual_table_number_rationale else R.string.start_ott_manual_table_number_rationale
        )
        binding.tableNumberLayout.hint =
            getString(if (isPat) R.string.start_pat_manual_table_number_hint else R.string.start_ott_manual_table_number_hint)
        // The check number hint has one text for both modes, since the retrievalBy handler shows
        // that field only in pay at table.
        binding.checkNumberLayout.hint = getString(R.string.start_pat_manual_check_number_hint)

        binding.locationRv.layoutManager = LinearLayoutManager(requireContext())
        binding.locationRv.adapter = locationsAdapter

        binding.grantBtn.setOnClickListener { requestLocationPermission() }
        // Passes null as the location; the table step hides again once locationItems emits with
        // nothing selected.
        binding.pickAnotherBtn.setOnClickListener { presenter.selectLocation(null) }
        // Each text change is forwarded as it happens, and the canProceed stream then decides
        // whether done is offered.
        binding.tableNumberEt.addTextChangedCallback { presenter.setTableNumber(it) }
        binding.checkNumberEt.addTextChangedCallback { presenter.setCheckNumber(it) }
        binding.doneBtn.setOnClickListener { presenter.startOrder() }

        addDisposable(subscribeOnMainNext(presenter.loading) { loading ->
            binding.locationsProgressBar.setVisibleOrGone(loading)
        })
        addDisposable(subscribeOnMainNext(presenter.locationItems) { items ->
            locationsAdapter.submitList(items)
            // An empty list shows the no-locations text and is still handed to the adapter.
            binding.noLocationsTv.setVisibleOrGone(items.isEmpty())
            // The table inputs come once a location is chosen.
            val selected = items.any { it.isSelected }
            binding.secondStepContainer.setVisibleOrGone(selected)
            // Shown only when something is chosen and there is an alternative: one selected item
            // out of one keeps it hidden, while one selected out of three shows it.
            binding.pickAnotherBtn.setVisibleOrGone(selected && items.size > 1)
        })
        addDisposable(subscribeOnMainNext(presenter.retrievalBy) { retrievalBy ->
            // Order to table always asks for the table; pay at table asks for what the location
            // finds the bill by.
            val by = retrievalBy.get()
            // Worked cases: order to table gives table only; pay at table with by null or TABLE
            // gives table only; CHECK gives check only; BOTH gives both fields and the divider
            // between them.
            val table = !isPat || by == null || by == PayAtTableSettings.RetrievalBy.TABLE || by == PayAtTableSettings.RetrievalBy.BOTH
            val check = isPat && (by == PayAtTableSettings.RetrievalBy.CHECK || by == PayAtTableSettings.RetrievalBy.BOTH)
            binding.tableNumberLayout.setVisibleOrGone(table)
            binding.checkNumberLayout.setVisibleOrGone(check)
            binding.inputLayoutsDividerTv.setVisibleOrGone(table && check)
        })
        addDisposable(subscribeOnMainNext(presenter.canProceed) { canProceed ->
            binding.doneBtn.isEnabled = canProceed
            // Hidden as well as disabled, so the button appears only once the presenter allows
            // starting.
            binding.doneBtn.setVisibleOrGone(canProceed)
        })
    }

    override fun onResume() {
        super.onResume()
        // Checked on every return, so a permission granted in the system dialog shows the list.
        val granted = locationUpdatesManager.hasLocationPermission()
        // The rationale and the list are mutually exclusive, with one shown for each state of the
        // permission.
        binding.permissionsRationaleContainer.setVisibleOrGone(!granted)
        binding.locationsContainer.setVisibleOrGone(granted)
        if (granted) {
            // A location request is made on every resume while permission is held, not only on the
            // first.
            locationUpdatesManager.requestLocation()
        }
    }

    private fun requestLocationPermission() {
        // Reads back the mode-specific rationale set in initViews, so the dialog and the screen
        // show the same text; the title and rationale fill both pairs the manager takes.
        val rationale = binding.permissionsRationaleTv.text.toString()
        permissionsManager.checkAndRequest(
            requireActivity(),
            listOf(Manifest.permission.ACCESS_FINE_LOCATION),
            toolbarTitle,
            rationale,
            toolbarTitle,
            rationale,
            REQUEST_LOCATION_PERMISSION
        )
    }

    companion object {
        private const val ARG_MODE = "mode"
        private const val ARG_LOCATION_ID = "locationId"
        private const val REQUEST_LOCATION_PERMISSION = 301

        /**
         * Fills the arguments that orderMode and initViews read. A null locationId is stored as
         * null, so no pending location is set.
         */
        @JvmStatic
        fun newInstance(mode: StartOrderType, locationId: String?): StartOrderToTableManualFragment =
            StartOrderToTableManualFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_MODE, mode)
                    putString(ARG_LOCATION_ID, locationId)
                }
            }
    }
}
