/*
 * Runs the start of an order to a table or of paying a table's bill. The launch extras choose the
 * mode. initViews passes the mode to the presenter, puts the picker fragment in place and hands
 * any deep link in the intent to the presenter. From then on the presenter drives the screen
 * through the StartOrderView calls. Confirmations come back as single-value Singles from
 * two-button dialogs, and errors and notices show as dialogs.
 */
package com.elnono.tenants.tenantname.features.start_order.start.main

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import app.dialog.CustomDialog
import app.dialog.DialogType
import app.injection3.BaseActivity
import app.payment.NfcTagReader
import app.startorder.StartOrderBasePresenter
import app.startorder.StartOrderView
import app.startorder2.StartOrderToTableManualFragment
import app.strings.StringPlaceholderData
import app.ui.binding.ActivityStartOrderBinding
import com.dorvono.peppersdk.model.locations.Location
import com.elnono.tenants.blueowlcoffee.R
import io.reactivex.Single
import javax.inject.Inject

/**
 * Starts an order to a table (OTT) or paying a table's bill (PAT): hosts the location and table
 * picker, and shows the confirmations and errors of the start.
 */
class StartOrderActivity : BaseActivity<StartOrderView, StartOrderBasePresenter, ActivityStartOrderBinding>(),
    StartOrderView {

    /** The NFC reader, through which a start can also come from a tag. */
    @Inject
    lateinit var eventTracker: NfcTagReader

    /**
     * Read from the intent on every access. A missing extra, or one that is not a StartOrderType,
     * gives OTT.
     */
    private val orderMode: StartOrderType
        get() = intent.getSerializableExtra(EXTRA_MODE) as? StartOrderType ?: StartOrderType.OTT

    override val bindingInflater: (LayoutInflater) -> ViewBinding
        get() = ActivityStartOrderBinding::inflate

    override val presenterView: StartOrderView
        get() = this

    override val screenName: String
        get() = "StartOrder"

    override fun initViews() {
        // The presenter gets the mode before the toolbar and picker are set up.
        presenter.startPayment(orderMode)
        val title = getString(if (orderMode == StartOrderType.PAT) R.string.start_pat_title else R.string.start_order_title)
        binding.toolbar.title.text = title
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.closeBtn.setOnClickListener { finish() }
        // When the activity is recreated, the fragment manager already holds the restored picker.
        // This block therefore runs only on first creation, so no second picker is added and the
        // deep link is not handled a second time.
        if (supportFragmentManager.findFragmentById(R.id.mainFragmentContainer) == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.mainFragmentContainer,
                    StartOrderToTableManualFragment.newInstance(orderMode, intent.getStringExtra(EXTRA_DATA))
                )
                .commit()
            // A table link names the café and the table: the start goes on from there
            (intent.getParcelableExtra<app.deeplink.DeepLink>(app.deeplink.DeepLinkManager.EXTRA_DEEP_LINK))?.let { presenter.handleAction(it) }
        }
    }

    override fun onBackStackChanged() {
        // The picker is the only screen; there is no back stack to follow.
    }

    override fun showLocationInfo(location: Location, locationName: String?, address: String?) {
        // The location is closed now: the menu can still be browsed (AppNavigator warns first).
        navigationCallback.startPreOrderOc2(location, locationName, address)
    }

    /**
     * Shows the add-card dialog with the given message. Its first button asks the presenter to add
     * a payment method and passes the callback along, so the presenter decides when the callback
     * runs.
     */
    override fun requestTableInfo(message: String?, callback: () -> Unit) {
        val dialog = CustomDialog.newInstance(DialogType.DIALOG_ADD_CARD, message)
        dialog.setButtonOneClickListener { presenter.addPaymentMethod(callback) }
        showDialog(dialog)
    }

    /**
     * Emits the user's choice in the OTT confirmation dialog. A null location name goes into the
     * text as an empty string.
     */
    override fun isTableAvailable(locationName: String?): Single<Boolean> =
        confirm(
            DialogType.DIALOG_CONFIRM_OTT_START,
            getString(R.string.dialog_confirm_start_ott_body, StringPlaceholderData.withLocation(locationName ?: ""))
        )

    override fun confirmPATStart(locationName: String?, tableNumber: String?): Single<Boolean> =
        confirm(
            DialogType.DIALOG_CONFIRM_PAT_START,
            getString(R.string.dialog_confirm_start_pat_body, StringPlaceholderData.withLocation(locationName ?: ""))
        )

    /**
     * Nothing is shown until the Single is subscribed, and each subscription shows a new dialog.
     * The dialog is not cancelable, so its value comes from a button: button one emits true and
     * button two emits false.
     */
    private fun confirm(type: DialogType, text: String): Single<Boolean> = Single.create { emitter ->
        val dialog = CustomDialog.newInstance(type, text)
        dialog.isCancelable = false
        dialog.setButtonOneClickListener { emitter.onSuccess(true) }
        dialog.setButtonTwoClickListener { emitter.onSuccess(false) }
        showDialog(dialog)
    }

    override fun showPaymentError(message: String?) {
        showDialog(CustomDialog.newInstance(DialogType.DIALOG_REST_ERROR, message))
    }

    /**
     * With a null or blank url, button one has no browser action. Otherwise button one opens the
     * url in the browser.
     */
    override fun showConfirmation(message: String?, url: String?) {
        val dialog = CustomDialog.newInstance(DialogType.DIALOG_REST_ERROR, message)
        if (!url.isNullOrBlank()) {
            dialog.setButtonOneClickListener { navigationCallback.openBrowser(url, null) }
        }
        showDialog(dialog)
    }

    override fun showPATStartError(message: String?, retry: Boolean) {
        showDialog(CustomDialog.newInstance(DialogType.DIALOG_REST_ERROR, message))
    }

    override fun showLocationContextError(message: String?, retry: Boolean) {
        showDialog(CustomDialog.newInstance(DialogType.DIALOG_REST_ERROR, message))
    }

    companion object {
        /**
         * Intent extra keys. launch writes them; orderMode and initViews read them back.
         */
        private const val EXTRA_MODE = "mode"
        private const val EXTRA_DATA = "data"

        /**
         * Opens the start of an order to table or of paying at table; data is the id of a
         * location to select when it is among the nearby ones.
         */
        @JvmStatic
        fun launch(activity: Activity, mode: StartOrderType, data: String?) {
            // The mode is put in as Serializable so that getSerializableExtra in orderMode can
            // read it back. The data string reaches the picker fragment unchanged.
            activity.startActivity(
                Intent(activity, StartOrderActivity::class.java)
                    .putExtra(EXTRA_MODE, mode as java.io.Serializable)
                    .putExtra(EXTRA_DATA, data)
            )
        }
    }
}
