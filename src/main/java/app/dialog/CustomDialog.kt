/*
 * Builds and shows a modal dialog whose title, body, icon and up to three buttons come from a
 * DialogType, with optional overrides for the title, text, image and button labels. Companion
 * factories pack the type, title, text and image URL into the fragment arguments. onCreate reads
 * them back, and populateViews fills the bound views, falling back to the type's string resources
 * wherever an override is blank. A shared companion list of open types is locked around show,
 * dismiss and cancel, so a second dialog of a type already on screen is not shown. Button labels
 * must be set before the views are populated, while listeners are read when a button is clicked.
 */
package app.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.injection3.BaseBindingDialogFragment
import app.strings.StringPlaceholderData
import app.util.setVisibleOrGone
import app.util2.BarcodeGenerator
import app.util2.CurrencyFormatter
import app.util2.ImageLoader
import com.elnono.tenants.blueowlcoffee.R
import app.ui.binding.DialogCustomBinding
import com.elnono.tenants.tenantname.managers.TenantSettingsManager
import app.dialog.DialogType.DIALOG_AUTO_TOPUP
import app.dialog.DialogType.DIALOG_ERROR
import app.dialog.DialogType.DIALOG_REST_ERROR
import app.dialog.DialogType.DIALOG_TOPUP
import app.dialog.DialogType.DIALOG_TOP_UP_NOW
import app.util2.FontLoader
import javax.inject.Inject

class CustomDialog : BaseBindingDialogFragment<DialogCustomBinding>() {

    /**
     * imageUrl, title and text are restored from the arguments in onCreate. The button labels and
     * listeners live only in these fields and are never put into the arguments.
     */
    private var imageUrl: String? = null
    private var title: CharSequence? = null
    private var text: CharSequence? = null
    private var buttonOneText: String? = null
    private var buttonOneClickListener: View.OnClickListener? = null
    private var buttonTwoText: String? = null
    private var buttonTwoClickListener: View.OnClickListener? = null
    private var buttonThreeText: String? = null
    private var buttonThreeClickListener: View.OnClickListener? = null
    /**
     * Assigned in onCreate. show runs before that, so it reads the type from the arguments instead
     * of touching this lateinit field.
     */
    private lateinit var dialogType: DialogType
    @Inject
    lateinit var configDataManager: TenantSettingsManager
    @Inject
    lateinit var offlineCheckInHelper: BarcodeGenerator

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogCustomBinding
        get() = DialogCustomBinding::inflate

    /**
     * This is lazy and read from the arguments because dialogType is only set in onCreate, after
     * the tag is read to show the dialog.
     */
    override val dialogTag: String by lazy { "CustomDialog:${requireArguments().getSerializable("dialogType")}" }

    /**
     * Frees this type's slot under the same lock as show, so the type can be shown again. Removing
     * a type that is no longer in the list leaves it unchanged.
     */
    override fun onCancel(dialog: DialogInterface) {
        synchronized(openDialogTypes) {
            openDialogTypes.remove(dialogType)
            super.onDismiss(dialog)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the arguments are missing or lack a DialogType, so instances must come from
        // the companion factories.
        dialogType = requireArguments().getSerializable("dialogType") as DialogType
        imageUrl = requireArguments().getString(ARG_DIALOG_IMAGE_URL, "")
        title = requireArguments().getCharSequence("dialogTitle", "")
        text = requireArguments().getCharSequence("dialogText", "")
    }

    /**
     * Frees this type's slot when the dialog goes away, under the lock that show takes.
     */
    override fun onDismiss(dialog: DialogInterface) {
        synchronized(openDialogTypes) {
            openDialogTypes.remove(dialogType)
            super.onDismiss(dialog)
        }
    }

    // Only one dialog of each type is shown at a time.
    override fun show(manager: FragmentManager, tag: String?) {
        // The check and the add happen under one lock, so two concurrent calls for the same type
        // cannot both pass. A refused call returns silently and that instance is never shown. For
        // example, showing DIALOG_ERROR twice before the first is dismissed shows only the first.
        synchronized(openDialogTypes) {
            val type = requireArguments().getSerializable("dialogType") as DialogType
            if (!openDialogTypes.contains(type)) {
                openDialogTypes.add(type)
                super.show(manager, tag)
            }
        }
    }

    override fun populateViews() {
        // A null or blank title falls back to the type's title resource. The same rule applies to
        // the body below.
        if (title.isNullOrBlank()) {
            binding.dialogTitle.setText(getString(dialogType.title))
        } else {
            binding.dialogTitle.text = title
        }
        if (text.isNullOrBlank()) {
            binding.description.setText(getString(dialogType.body))
        } else {
            binding.description.text = text
        }
        // A non-blank image URL is loaded into titleImage and the icon branch is skipped.
        // Otherwise the type's icon string goes into titleIcon, or defaultTitleIcon is hidden when
        // the type's icon is R.string.empty.
        if (!imageUrl.isNullOrBlank()) {
            ImageLoader.loadImage(
                    binding.titleImage,
                    imageUrl
            )
        } else {
            if (dialogType.icon == R.string.empty) {
                binding.defaultTitleIcon.setVisibleOrGone(false)
            } else {
                binding.titleIcon.setText(dialogType.icon)
            }
        }
        // All three buttons start hidden. Each update call below reveals a button only for a
        // non-blank label, so with no override and an R.string.empty default, the button stays
        // gone.
        binding.buttonOne.setVisibleOrGone(false)
        binding.buttonTwo.setVisibleOrGone(false)
        binding.buttonThree.setVisibleOrGone(false)
        // Explicit button texts take precedence over the dialog type's defaults.
        if (!buttonOneText.isNullOrBlank()) {
            updateButtonOne(buttonOneText)
        } else if (dialogType.positiveButton != R.string.empty) {
            updateButtonOne(getString(dialogType.positiveButton))
        }
        if (!buttonTwoText.isNullOrBlank()) {
            updateButtonTwo(buttonTwoText)
        } else if (dialogType.negativeButton != R.string.empty) {
            updateButtonTwo(getString(dialogType.negativeButton))
        }
        if (!buttonThreeText.isNullOrBlank()) {
            updateButtonThree(buttonThreeText)
        } else if (dialogType.neutralButton != R.string.empty) {
            updateButtonThree(getString(dialogType.neutralButton))
        }

        //Show top up amounts for top up dialogs
        if (dialogType === DIALOG_TOPUP || dialogType === DIALOG_AUTO_TOPUP || dialogType === DIALOG_TOP_UP_NOW) {
            // Both amounts come from the settings manager, are converted to Double and are
            // formatted as whole currency.
            val defaultTopupAmount = CurrencyFormatter.formatWholeCurrency(
                    resources,
                    configDataManager.topupAmountDefault.toDouble()
            )
            val alternativeTopupAmount = CurrencyFormatter.formatWholeCurrency(
                    resources,
                    configDataManager.topupAmountAlternative.toDouble()
            )
            // For DIALOG_TOPUP the amounts replace whatever labels were chosen above: button one
            // gets the alternative amount and button two the default. Auto top-up and top-up-now
            // instead rewrite the description with the default amount, overriding any caller text.
            when (dialogType) {
                DIALOG_TOPUP -> {
                    updateButtonOne(alternativeTopupAmount)
                    updateButtonTwo(defaultTopupAmount)
                }
                DIALOG_AUTO_TOPUP -> binding.description.setText(
                        getString(
                                R.string.dialog_auto_top_up_text,
                                StringPlaceholderData.withAmount(defaultTopupAmount),
                                StringPlaceholderData("amountWithCurrency", defaultTopupAmount)
                        )
                )
                DIALOG_TOP_UP_NOW -> binding.description.setText(
                        getString(
                                R.string.dialog_top_up_now_text,
                                StringPlaceholderData.withAmount(defaultTopupAmount)
                        )
                )
                else -> {}
            }
        }
        binding.titleIcon.applyIconFont(requireContext())
        FontLoader.applyCustomFont(requireContext(), binding.dialogTitle)
        FontLoader.applyDefaultFont(requireContext(), binding.description)
        // This is set after the fonts, so the fixed 80sp size is the one that stays in effect.
        binding.titleIcon.textSize = 80.0f
        FontLoader.applyCustomFont(requireContext(), binding.buttonOne)
        FontLoader.applyDefaultFont(requireContext(), binding.buttonTwo)
        FontLoader.applyDefaultFont(requireContext(), binding.buttonThree)

        //Offline checkin QR code
        if (configDataManager.isOfflineCheckinEnabled
                && (TextUtils.equals(
                        text,
                        getString(R.string.dialog_no_network_text)
                ) || TextUtils.equals(
                        text,
                        getString(R.string.dialog_no_server_connection_text)
                ))
        ) {
            // The QR code appears only when offline check-in is enabled, the caller's text exactly
            // equals one of the two connection-failure messages, and the type is DIALOG_ERROR or
            // DIALOG_REST_ERROR. Matching uses the passed text, so a type's default body never
            // triggers it.
            if (dialogType === DIALOG_ERROR || dialogType === DIALOG_REST_ERROR) {
                binding.qrCodeImage.setVisibleOrGone(true)
                binding.qrCodeImage.setImageBitmap(offlineCheckInHelper.renderBarcode(2))
            }
        }
        // Clicks go through the handlers, so every button dismisses the dialog even when no
        // listener was set.
        binding.buttonOne.setOnClickListener { handleButtonOne() }
        binding.buttonTwo.setOnClickListener { handleButtonTwo() }
        binding.buttonThree.setOnClickListener { handleButtonThree() }
    }

    /**
     * Runs the caller's listener, if any, with the button view, then dismisses. Allowing state
     * loss lets the dismissal go through even after the host has saved its state.
     */
    private fun handleButtonOne() {
        buttonOneClickListener?.onClick(binding.buttonOne)
        dismissAllowingStateLoss()
    }

    /**
     * Same as handleButtonOne, for the third button.
     */
    private fun handleButtonThree() {
        buttonThreeClickListener?.onClick(binding.buttonThree)
        dismissAllowingStateLoss()
    }

    /**
     * Same as handleButtonOne, for the second button.
     */
    private fun handleButtonTwo() {
        buttonTwoClickListener?.onClick(binding.buttonTwo)
        dismissAllowingStateLoss()
    }

    /**
     * A null or blank label hides the button and any other label shows it, so one call both labels
     * the button and toggles its visibility.
     */
    private fun updateButtonOne(text: CharSequence?) {
        binding.buttonOne.setVisibleOrGone(!text.isNullOrBlank())
        binding.buttonOne.text = text
    }

    private fun updateButtonThree(text: CharSequence?) {
        binding.buttonThree.setVisibleOrGone(!text.isNullOrBlank())
        binding.buttonThree.text = text
    }

    private fun updateButtonTwo(text: CharSequence?) {
        binding.buttonTwo.setVisibleOrGone(!text.isNullOrBlank())
        binding.buttonTwo.text = text
    }

    /**
     * Listeners are read only at click time, so they can be set or replaced while the dialog is
     * showing.
     */
    fun setButtonOneClickListener(listener: View.OnClickListener?) {
        buttonOneClickListener = listener
    }

    /**
     * Read once in populateViews, so it must be set before the views are created. A blank value
     * falls back to the type's positive button, and top-up dialogs overwrite it.
     */
    fun setButtonOneText(text: String?) {
        buttonOneText = text
    }

    fun setButtonThreeClickListener(listener: View.OnClickListener?) {
        buttonThreeClickListener = listener
    }

    fun setButtonTwoClickListener(listener: View.OnClickListener?) {
        buttonTwoClickListener = listener
    }

    fun setButtonTwoText(text: String?) {
        buttonTwoText = text
    }

    /**
     * Alias that forwards to setButtonOneClickListener.
     */
    fun setDialogButtonOneClickListener(listener: View.OnClickListener?) {
        setButtonOneClickListener(listener)
    }

    /**
     * Alias that forwards to setButtonTwoClickListener.
     */
    fun setDialogButtonTwoClickListener(listener: View.OnClickListener?) {
        setButtonTwoClickListener(listener)
    }

    /**
     * The factory object that screens hold ([factory]); its statics take the default-argument
     * forms ([CustomDialogDefaults]).
     */
    open class CustomDialogFactory : CustomDialogDefaults() {
        /**
         * All three methods forward to the companion newInstance, so the text becomes the body and
         * the title comes from the type.
         */
        @JvmOverloads
        fun newInstance(dialogType: DialogType, text: CharSequence? = ""): CustomDialog = CustomDialog.newInstance(dialogType, text)

        fun createWithTitle(dialogType: DialogType, text: CharSequence?): CustomDialog = CustomDialog.newInstance(dialogType, text)

        fun create(dialogType: DialogType, text: CharSequence?): CustomDialog = CustomDialog.newInstance(dialogType, text)
    }

    companion object {
        private const val ARG_DIALOG_IMAGE_URL = "dialogImageUrl"
        /**
         * A process-wide list of the types currently showing, locked by synchronizing on the list
         * itself. Any code elsewhere that reads or changes it would need the same lock to stay
         * consistent with show and dismiss.
         */
        val openDialogTypes: MutableList<DialogType> = ArrayList()

        @JvmStatic
        @JvmOverloads
        fun newInstance(
                dialogType: DialogType,
                text: CharSequence? = ""
        ): CustomDialog {
            // Passes a blank title, so populateViews shows the type's own title.
            return newInstanceWithTitleAndText(dialogType, "", text)
        }

        /**
         * The same factory under the other names that the screens call it by: a dialog of the
         * type, with its own title, showing the text.
         */
        @JvmField
        val factory: CustomDialogFactory = CustomDialogFactory()

        /**
         * The same instance as factory, under a second name.
         */
        @JvmField
        val Factory: CustomDialogFactory = factory

        /**
         * Both methods hand their arguments unchanged to CustomDialogDefaults.createDefault.
         */
        fun createDefault(factory: Any?, dialogType: DialogType, text: CharSequence?, mask: Int, marker: Any?): CustomDialog =
                CustomDialogDefaults.createDefault(factory, dialogType, text, mask, marker)

        fun newInstanceDefault(factory: Any?, dialogType: DialogType, text: CharSequence?, mask: Int, marker: Any?): CustomDialog =
                CustomDialogDefaults.createDefault(factory, dialogType, text, mask, marker)

        /**
         * Each passes the text as the body with no title of its own.
         */
        @JvmStatic
        fun newInstanceWithTitle(dialogType: DialogType, text: CharSequence?): CustomDialog = newInstance(dialogType, text)

        @JvmStatic
        fun createWithTitle(dialogType: DialogType, text: CharSequence?): CustomDialog = newInstance(dialogType, text)

        @JvmStatic
        fun create(dialogType: DialogType, text: CharSequence?): CustomDialog = newInstance(dialogType, text)

        @JvmStatic
        fun newInstanceWithTitleAndText(
                dialogType: DialogType,
                title: CharSequence?,
                text: CharSequence?
        ): CustomDialog {
            // Passes no image URL, so populateViews shows the type's icon instead.
            return newInstanceWithImage(dialogType, "", title, text)
        }

        @JvmStatic
        fun newInstanceWithImage(
                dialogType: DialogType,
                imageUrl: String?,
                title: CharSequence?,
                text: CharSequence?
        ): CustomDialog {
            val customDialog = CustomDialog()
            // The bundle is sized for the four arguments. Its keys must match those read in
            // onCreate, show and dialogTag.
            val args = Bundle(4)
            args.putSerializable("dialogType", dialogType)
            args.putCharSequence("dialogTitle", title)
            args.putCharSequence("dialogText", text)
            args.putString(ARG_DIALOG_IMAGE_URL, imageUrl)
            customDialog.arguments = args
            return customDialog
        }
    }
}
