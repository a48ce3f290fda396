/*
 * Bottom sheet that lists the payment methods the caller allows and reports which one the user
 * taps. newInstance packs the methods into a parcelable array argument, and onCreate unpacks it
 * into availablePaymentMethods. bindViews styles the views, fills the card row from the stored
 * card, shows or hides each row based on that list and wires the taps. Every tap ends in a
 * listener call followed by dismissAllowingStateLoss, which dismisses even after the fragment's
 * state has been saved.
 */
package app.checkout.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.checkout2.PaymentHelper
import app.checkout2.PaymentMethod2 as PaymentMethod
import app.injection3.BaseBottomSheetFragment
import androidx.core.view.isVisible
import app.util.AppExtensionsKt.setVisibleOrGone
import app.ui.binding.DialogPaymentMethodPickerBinding
import javax.inject.Inject

/**
 * Dialog which shows various ways of paying for the order.
 * Payment methods shown depend on the available methods passed in the arguments.
 */
class PaymentMethodPickerDialog : BaseBottomSheetFragment<DialogPaymentMethodPickerBinding>() {

    companion object {

        fun newInstance(availablePaymentMethods: List<PaymentMethod>): PaymentMethodPickerDialog {
            val instance = PaymentMethodPickerDialog()
            val args = Bundle(1)
            args.putParcelableArray(
                "available_methods",
                availablePaymentMethods.toTypedArray()
            )
            instance.arguments = args
            return instance
        }
    }

    override val dialogTag = "PaymentMethodPickerDialog"

    @Inject
    lateinit var checkoutHelper: PaymentHelper
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogPaymentMethodPickerBinding =
        DialogPaymentMethodPickerBinding::inflate

    /**
     * This is lateinit and is assigned in onCreate, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var availablePaymentMethods: List<PaymentMethod>
    private var listener: Listener? = null

    override fun bindViews() {
        uiDecorator.decorateTitle(binding.titleText)
        uiDecorator.decorateCard(binding.paymentOptionsCard)
        uiDecorator.decorateText(binding.payWithCardText)
        uiDecorator.decorateText(binding.payWithGPayText)
        uiDecorator.decorateText(binding.payByBankText)
        uiDecorator.decorateText(binding.addPaymentMethodText)
        uiDecorator.decorateLogo(binding.addPaymentMethodLogo)
        uiDecorator.decorateDivider(binding.cardDivider)
        uiDecorator.decorateDivider(binding.gPayAndPbbDivider)
        showSelectedCard()
        updateMethodVisibility()

        binding.payWithCardContainer.setOnClickListener { selectMethodAndDismiss(PaymentMethod.CARD) }
        binding.payWithGPayContainer.setOnClickListener { selectMethodAndDismiss(PaymentMethod.GPAY) }

        binding.payByBankContainer.setOnClickListener {
            selectMethodAndDismiss(PaymentMethod.PAY_BY_BANK)
        }
        // The add-payment row is shown only when CARD is not allowed. Tapping it reports a cancel
        // rather than a selection.
        binding.addPaymentMethodContainer.setOnClickListener { cancelAndDismiss() }
    }

    private fun cancelAndDismiss() {
        listener?.onCancel()
        dismissAllowingStateLoss()
    }

    private fun selectMethodAndDismiss(method: PaymentMethod) {
        listener?.onPaymentMethodSelected(method)
        dismissAllowingStateLoss()
    }

    private fun showSelectedCard() {

        // The card row's label and logo are replaced only when a stored card exists; otherwise the
        // layout's own text and image stay.
        val card = storageHelper.paymentCard
        card?.let {
            val logo =
                checkoutHelper.getPaymentIcon(PaymentMethod.CARD, card)
            val label = checkoutHelper.getPaymentLabel(
                PaymentMethod.CARD,
                resourceManager,
                card
            )
            binding.payWithCardText.text = label
            binding.payWithCardLogo.setImageResource(logo)
        }
    }

    private fun updateMethodVisibility() {
        // The card row and the add-payment row exclude each other: exactly one of the two is
        // visible, chosen by whether CARD is allowed.
        if (availablePaymentMethods.contains(PaymentMethod.CARD)) {
            setVisibleOrGone(binding.payWithCardContainer, true)
            setVisibleOrGone(binding.addPaymentMethodContainer, false)
        } else {
            setVisibleOrGone(binding.payWithCardContainer, false)
            setVisibleOrGone(binding.addPaymentMethodContainer, true)
        }
        setVisibleOrGone(
            binding.payWithGPayContainer,
            availablePaymentMethods.contains(PaymentMethod.GPAY)
        )
        setVisibleOrGone(
            binding.payByBankContainer,
            availablePaymentMethods.contains(PaymentMethod.PAY_BY_BANK)
        )
        // Both divider rules read isVisible from the rows set just above, so they must stay after
        // those calls. For example, [CARD, GPAY] shows the card row, the GPay row and cardDivider.
        // It hides the bank row and gPayAndPbbDivider, which appears only when both GPay and bank
        // rows are visible.
        setVisibleOrGone(
            binding.cardDivider,
            binding.payWithGPayContainer.isVisible || binding.payByBankContainer.isVisible
        )

        setVisibleOrGone(
            binding.gPayAndPbbDivider,
            binding.payWithGPayContainer.isVisible && binding.payByBankContainer.isVisible
        )
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments are preferred, with the saved state as a fallback. If neither holds the
        // array, the list is empty, and only the add-payment row is shown.
        val argsBundle = this.arguments ?: savedInstanceState
        val paymentMethods = argsBundle?.getParcelableArray("available_methods")
        availablePaymentMethods = paymentMethods?.toList() as? List<PaymentMethod> ?: emptyList()
    }

    interface Listener {

        fun onPaymentMethodSelected(method: PaymentMethod)

        fun onCancel()
    }
}
