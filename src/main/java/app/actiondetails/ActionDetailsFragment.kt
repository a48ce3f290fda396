/*
 * Shows the details of one Action that newInstance stores in the fragment arguments and onCreate
 * hands to the presenter. initViews styles the views and subscribes to the presenter's streams;
 * each subscription writes into the binding on the main thread and is attached through attachTo2.
 * The latest action is paired with the presenter's purchase-or-completed flag, and that pair picks
 * either the order breakdown layout or the plain details layout. The email button hands off to the
 * presenter, and showEmail opens a send chooser with a given subject and body.
 */
package app.actiondetails

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.graphics.ColorUtils
import app.activity.feed.ActionListMapper
import app.injection3.BaseFragment
import app.ui.binding.FragmentHistoryItemDetailsBinding
import app.util.setVisibleOrGone
import app.util.subscribeOnMainNext
import app.util.subscribeOnMainNextError
import app.util2.ImageLoader
import app.util2.bannerUrl
import app.util2.CurrencyFormatter.formatCurrency
import com.elnono.tenants.blueowlcoffee.R
import com.elnono.tenants.tenantname.managers.TenantSettingsManager
import com.dorvono.peppersdk.model.events.Action
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

/**
 * Display the details of an [Action], which may or may not be an order.
 */
class ActionDetailsFragment :
    BaseFragment<ReceiptView, ReceiptPresenter, FragmentHistoryItemDetailsBinding>(),
    ReceiptView {

    override val screenName = "fragActionDetails"

    override val view2: ReceiptView = this

    /**
     * Starts as a single space and is replaced by the uppercased action title each time
     * presenter.actions emits, before updateActivityToolbar is called.
     */
    override var toolbarTitle: String = " "

    /**
     * Displays the details of an order purchase, with the more detailed breakdown.
     */
    private fun showOrderDetails(action: Action) {
        // Shows the location banner and purchase breakdown and hides the action image and details
        // text; showNonOrderDetails sets the opposite visibility on the same four views.
        binding.apply {
            locationBannerContainer.root.setVisibleOrGone(true)
            actionImage.setVisibleOrGone(false)
            details.setVisibleOrGone(false)
            purchaseBreakdown.setVisibleOrGone(true)

            val address = locationBannerContainer.imageView

            //Bind image
            ImageLoader.loadImage(
                address,
                bannerUrl(
                    action.tenantId,
                    action.locationId
                )
            )

            //missing display metadata counts as no tax and no tip
            val totalAmount = action.amount
            val tax = action.actionDisplayMetadata?.totalTax ?: 0.0
            val tipAmount= action.actionDisplayMetadata?.tipAmount ?: 0.0
            total.text = formatCurrency(resources, totalAmount)
            vat.text = formatCurrency(resources, tax)
            // The amount from balance is the full action amount, the same value shown as the
            // total.
            fromBalance.text = formatCurrency(resources, totalAmount)

            // The tip row appears only when tipping is enabled and the tip is positive. With
            // amount 10.0, tax 1.0 and tip 2.0 the subtotal is 7.0. If the row is hidden while a
            // tip exists, the tip is not subtracted, so the subtotal is 9.0.
            if (configDataManager.isTippingEnabled && tipAmount > 0) {
                tippingRow.setVisibleOrGone(true)
                tip.text = formatCurrency(resources, tipAmount)
                subtotal.text = formatCurrency(resources,totalAmount - tax - tipAmount)
            } else {
                tippingRow.setVisibleOrGone(false)
                subtotal.text = formatCurrency(resources,totalAmount - tax)
            }
        }
    }

    /**
     * Displays details for actions that don't involve a purchase.
     */
    private fun showNonOrderDetails() {
        binding.apply {
            locationBannerContainer.root.setVisibleOrGone(false)
            actionImage.setVisibleOrGone(true)
            details.setVisibleOrGone(true)
            purchaseBreakdown.setVisibleOrGone(false)
        }
    }

    /**
     * Read in showOrderDetails, so it must be assigned before an order is displayed, or the
     * lateinit access throws.
     */
    lateinit var configDataManager: TenantSettingsManager

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentHistoryItemDetailsBinding =
        FragmentHistoryItemDetailsBinding::inflate

    override fun initViews() {

        binding.locationBannerContainer.locationName.setTextColor(uiDecorator.colors.primaryTextColor)
        binding.locationBannerContainer.addressText.setTextColor(uiDecorator.colors.primaryTextColor)
        // An alpha of 178 out of 255 gives the accent colour about 70% opacity behind the banner
        // text.
        binding.locationBannerContainer.bannerBackground.backgroundTintList = ColorStateList.valueOf(
            ColorUtils.setAlphaComponent(uiDecorator.colors.accentColor, 178)
        )
        uiDecorator.styleDivider(binding.divider)
        uiDecorator.styleButton(binding.emailButton)
        uiDecorator.styleText(binding.actionImage)
        uiDecorator.styleText(binding.dateText)
        uiDecorator.styleText(binding.details)
        uiDecorator.styleText(binding.subtotal)
        uiDecorator.styleText(binding.vat)
        uiDecorator.styleText(binding.tip)
        uiDecorator.styleText(binding.total)
        uiDecorator.styleText(binding.fromBalance)

        //toggle the email button visibility
        subscribeOnMainNext(presenter.isTopUpOrPurchase()) {
            binding.emailButton.setVisibleOrGone(it)
        }.attachTo2()

        //bind the address string
        subscribeOnMainNextError(presenter.getLocations(), {
            // If the emitted value or its address is null, the text is set to null. On error, the
            // exception message is shown, or the generic error string when the message is null.
            binding.locationBannerContainer.addressText.text =
                it.value?.address?.summary
        }, { e -> showError((e.message ?: resourceManager.getString(R.string.error_abstract))) }).attachTo2()


        subscribeOnMainNext(presenter.getReceiptText()) {
            binding.dateText.text = it
        }.attachTo2()


        // Runs on every emitted action and refreshes the title text, the details, the location
        // name and the toolbar title together.
        subscribeOnMainNext(presenter.actions) {
            binding.actionImage.setText(presenter.getTitleResId())
            binding.details.text = presenter.getDetailsText()
            binding.locationBannerContainer.locationName.text = it.locationName
            toolbarTitle = resourceManager.getString(ActionListMapper.getActionTitleRes(it)).uppercase()
            updateActivityToolbar()
        }.attachTo2()

        // combineLatest emits only after both streams have produced a value, then again whenever
        // either changes, always pairing the latest action with the latest flag.
        subscribeOnMainNext(Observable.combineLatest(
            presenter.actions,
            presenter.isPurchaseOrCompleted(),
            BiFunction { action: Action, isOrder: Boolean ->
                action to isOrder
            })) {
            val (action, isOrder) = it
            if (isOrder) showOrderDetails(action) else showNonOrderDetails()
        }.attachTo2()


        binding.emailButton.setOnClickListener { presenter.sendReceiptEmail() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key must match the one written by newInstance. requireArguments throws when the
        // fragment has no arguments, and the cast throws if the entry is missing or is not an
        // Action.
        val action = requireArguments().getSerializable("action") as Action
        presenter.submitAction(action)
    }

    override fun showEmail(subject: String, body: String) {
        // ACTION_SEND with a text/html type, wrapped in a chooser, lets the user pick which app
        // sends the message.
        val emailIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/html"
            putExtra(
                Intent.EXTRA_SUBJECT,
                subject
            )
            putExtra(Intent.EXTRA_TEXT, body)
        }
        startActivity(Intent.createChooser(emailIntent, "Email:"))
    }

    companion object {

        /**
         * Creates a new instance of the action details fragment with the [action] attached.
         */
        fun newInstance(action: Action) = ActionDetailsFragment().apply {
            // The action is stored as a Serializable under the key that onCreate reads back.
            arguments = bundleOf(
                "action" to action
            )
        }
    }
}
