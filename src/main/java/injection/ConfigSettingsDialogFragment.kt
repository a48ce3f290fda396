/*
 * Builds a debug list of every feature flag with its current value, lets the user edit Booleans
 * with a switch and Ints as text, and on Apply writes only the edited flags as overrides.
 * bindViews fills values from currentValue in enum order and copies them into shown before the
 * adapter is made, because the adapter takes its keys from values when it is created. Row edits
 * only change values; nothing reaches FeatureFlags until a button is pressed, and both buttons
 * close the dialog.
 */
package injection

import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.injection3.BaseBindingDialogFragment
import app.ui.binding.DebugConfigSettingIntBinding
import app.ui.binding.DebugConfigSettingsBinding
import app.ui.binding.RvItemDebugConfigSettingBoolBinding
import com.elnono.tenants.tenantname.managers.FeatureFlags
import com.elnono.tenants.tenantname.managers.FeatureFlags.FeatureFlag
import com.elnono.tenants.tenantname.managers.TenantSettingsManager
import javax.inject.Inject

/**
 * Debug screen of the feature flags: one row per [FeatureFlag] showing the value that
 * [TenantSettingsManager] answers now. Apply stores the rows that were changed as overrides in
 * [FeatureFlags]; Clear removes every override, so the tenant's settings answer again.
 */
class ConfigSettingsDialogFragment : BaseBindingDialogFragment<DebugConfigSettingsBinding>() {

    /**
     * Read by currentValue inside bindViews, so injection must have run before the views are
     * bound.
     */
    @Inject
    lateinit var configDataManager: TenantSettingsManager

    override val dialogTag: String = TAG

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DebugConfigSettingsBinding
        get() = DebugConfigSettingsBinding::inflate

    /**
     * The value each row shows; edits change it here until Apply stores them.
     */
    private val values = LinkedHashMap<FeatureFlag, Any>()

    /**
     * The values the rows showed when the screen opened, to tell the changed ones.
     */
    private val shown = HashMap<FeatureFlag, Any>()

    override fun bindViews() {
        FeatureFlag.values().forEach { values[it] = currentValue(it) }
        shown.putAll(values)
        with(binding) {
            fieldsRv.layoutManager = LinearLayoutManager(requireContext())
            fieldsRv.adapter = FieldsAdapter()
            applyBtn.setOnClickListener {
                // Values are compared with equals, so a flag that is edited and then set back,
                // such as 5 to 7 to 5, is not stored as an override.
                values.filter { (flag, value) -> shown[flag] != value }
                    .forEach { (flag, value) -> FeatureFlags.setOverride(flag, value) }
                // dismissAllowingStateLoss lets the dialog close even after the host has saved its
                // state.
                dismissAllowingStateLoss()
            }
            clearBtn.setOnClickListener {
                FeatureFlag.values().forEach { FeatureFlags.setOverride(it, null) }
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * What the app reads for the flag now: its override if it has one, else the tenant's setting.
     */
    private fun currentValue(flag: FeatureFlag): Any = with(configDataManager) {
        // The when is used as an expression, so it must cover every FeatureFlag constant; a new
        // constant fails to compile until it gets a branch here.
        when (flag) {
            FeatureFlag.BILL_SPLITTING_BY_ITEM -> isBillSplittingByItemEnabled
            FeatureFlag.BILL_SPLITTING_BY_PERCENTAGE -> isBillSplittingByPercentageEnabled
            FeatureFlag.DEVICE_UNIQUENESS -> isUniqueDeviceVerificationEnabled
            FeatureFlag.GPAY_ENABLED -> isGooglePayEnabled
            FeatureFlag.IS_OC1 -> isOC1
            FeatureFlag.IS_PRODUCTION_PAYMENTS -> isProductionPayments
            FeatureFlag.IS_SQUARE_LOYALTY -> isSquareLoyalty
            FeatureFlag.LOCATIONS_MULTI_ENABLED -> isMultipleLocationsEnabled
            FeatureFlag.MAX_FAVOURITES_COUNT -> maxFavouritesCount
            FeatureFlag.MPO_ENABLED -> isMpoEnabled
            FeatureFlag.OFFLINE_CHECKIN_ENABLED -> isOfflineCheckinEnabled
            FeatureFlag.OTT_ENABLED -> isOttEnabled
            FeatureFlag.OTT_LOCATION_VALIDATION_ENABLED -> isOttLocationValidationEnabled
            FeatureFlag.OTT_NFC_ENABLED -> isOttNfcEnabled
            FeatureFlag.PAT_ENABLED -> isPatEnabled
            FeatureFlag.PAT_LOCATION_VALIDATION_ENABLED -> isPatLocationValidationEnabled
            FeatureFlag.PAT_NFC_ENABLED -> isPatNfcEnabled
            FeatureFlag.PBB_ENABLED -> isPbbEnabled
            FeatureFlag.PHYSICAL_STAMPS_ENABLED -> isPhysicalStampsEnabled
            FeatureFlag.PREORDER_ENABLED -> isPreOrderEnabled
            FeatureFlag.RECEIPT_ORDER_COMPLETED_ENABLED -> isReceiptOrderCompletedEnabled
            FeatureFlag.RECEIPT_USER_BILLED_ENABLED -> isReceiptUserBilledEnabled
            FeatureFlag.SECONDARY_CREDENTIALS_ENABLED -> isSecondaryCredentialsEnabled
            FeatureFlag.TIMESLOTS_ENABLED -> isTimeSlotsEnabled
            FeatureFlag.TIPPING_ENABLED -> isTippingEnabled
            FeatureFlag.USE_JUDO_CARD_CHECK -> isJudoCardCheckEnabled
        }
    }

    private inner class FieldsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Taken once from values, whose insertion order follows FeatureFlag.values(), so positions
         * stay fixed while edits change only the map's values.
         */
        private val flags = values.keys.toList()

        override fun getItemCount() = flags.size

        /**
         * Any value that is not an Int gets a switch row and is cast to Boolean when bound, so
         * every flag must answer an Int or a Boolean.
         */
        override fun getItemViewType(position: Int) = if (values[flags[position]] is Int) TYPE_INT else TYPE_BOOL

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == TYPE_INT) {
                IntHolder(DebugConfigSettingIntBinding.inflate(inflater, parent, false))
            } else {
                BoolHolder(RvItemDebugConfigSettingBoolBinding.inflate(inflater, parent, false))
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val flag = flags[position]
            when (holder) {
                is IntHolder -> with(holder.row) {
                    fieldName.text = flag.name
                    // The watcher is dropped first so a recycled row does not write into the flag
                    // it showed before.
                    (fieldSetting.tag as? TextWatcher)?.let { fieldSetting.removeTextChangedListener(it) }
                    fieldSetting.setText(values[flag].toString())
                    // doAfterTextChanged returns the watcher it adds, which is kept in the tag for
                    // the next bind to remove. Text that is not an Int, such as an empty field, a
                    // lone minus or 3000000000, leaves the stored value as it was.
                    fieldSetting.tag = fieldSetting.doAfterTextChanged { text ->
                        text.toString().toIntOrNull()?.let { values[flag] = it }
                    }
                }
                is BoolHolder -> with(holder.row) {
                    fieldNameTv.text = flag.name
                    // The listener is cleared before isChecked is set, so the bind itself is not
                    // reported as an edit to this flag or to the one the recycled row showed
                    // before.
                    fieldSettingSwitch.setOnCheckedChangeListener(null)
                    fieldSettingSwitch.isChecked = values[flag] as Boolean
                    fieldSettingSwitch.setOnCheckedChangeListener { _, checked -> values[flag] = checked }
                }
            }
        }
    }

    private class IntHolder(val row: DebugConfigSettingIntBinding) : RecyclerView.ViewHolder(row.root)

    private class BoolHolder(val row: RvItemDebugConfigSettingBoolBinding) : RecyclerView.ViewHolder(row.root)

    companion object {
        const val TAG = "ConfigSettingsDialogFragment"
        /**
         * View types returned by getItemViewType and checked in onCreateViewHolder.
         */
        private const val TYPE_BOOL = 0
        private const val TYPE_INT = 1

        /**
         * No arguments are needed, because everything is read in bindViews.
         */
        @JvmStatic
        fun newInstance() = ConfigSettingsDialogFragment()
    }
}
