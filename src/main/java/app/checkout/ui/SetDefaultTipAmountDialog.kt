/*
 * Dialog with a number picker over the tip amounts from tipManager, each wrapped as a Tip in the
 * default scheme and labelled with its formatted value. The picker's index is also the position in
 * tipAmounts. Confirming therefore passes the Tip at the chosen index to the registered callback
 * and then dismisses.
 */
package app.checkout.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.injection3.BaseBindingDialogFragment
import app.payment.TipCalculator
import app.ui.binding.DialogDefaultTipAmountBinding
import com.elnono.tenants.tenantname.managers.TenantSettingsManager
import com.dorvono.peppersdk.model.users.Tip
import javax.inject.Inject

/**
 * Allows users to set their default tip amount.
 */
class SetDefaultTipAmountDialog : BaseBindingDialogFragment<DialogDefaultTipAmountBinding>() {

    companion object {
        @JvmStatic
        fun create(): SetDefaultTipAmountDialog {
            return SetDefaultTipAmountDialog()
        }
    }

    @Inject
    lateinit var configDataManager: TenantSettingsManager

    @Inject
    lateinit var tipManager: TipCalculator

    private var tipSelectedListener: ((Tip) -> Unit)? = null
    override val dialogTag: String = "SetDefaultTipAmountDialog"

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogDefaultTipAmountBinding
        get() = DialogDefaultTipAmountBinding::inflate

    override fun isDismissable(): Boolean {
        return true
    }

    override fun bindViews() {
        uiDecorator.decorateTitle(binding.titleTv)
        uiDecorator.decorateButton(binding.setButton)

        with(binding.amountPicker) {
            minValue = 0
            // Picker indices run from 0 to size - 1, one per entry of tipAmounts, so the picker
            // value lines up with an index into that list.
            maxValue = tipAmounts.size - 1
            displayedValues = tipAmounts.map { tipManager.formatTipFor(it) }.toTypedArray()

            binding.setButton.setOnClickListener { confirmSelection() }

            // Setting the default value requires that the value we want is already in the list!
            // If the default tip amount isn't in this list, fall back to the configured default value.
            val defaultPos = tipAmounts.indexOfFirst { it.amount == tipManager.defaultTipAmount }
            // For example, amounts [0, 10, 15, 20] with a default of 15 select index 2. If no
            // amount matches, tippingDefaultValue is used directly as the index.
            value = if (defaultPos != -1) defaultPos else configDataManager.tippingDefaultValue
        }
        uiDecorator.decoratePicker(binding.amountPicker)
    }

    fun setOnTipSelectedListener(tipSelectedListener: (Tip) -> Unit) {
        this.tipSelectedListener = tipSelectedListener
    }

    /**
     * This is lazy, so the list built for the picker is the same instance that confirmSelection
     * indexes into.
     */
    private val tipAmounts: List<Tip> by lazy { buildTipList() }

    private fun buildTipList(): List<Tip> {
        val amounts = tipManager.tipAmounts
        val scheme = tipManager.defaultTipScheme
        return amounts.map { Tip(scheme, it.toDouble()) }
    }

    private fun confirmSelection() {
        // The picker's current value picks the Tip; with no callback registered, the dialog only
        // dismisses.
        tipSelectedListener?.invoke(tipAmounts[binding.amountPicker.value])
        dismissAllowingStateLoss()
    }
}
