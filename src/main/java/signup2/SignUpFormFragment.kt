/*
 * Binds a sign-up form to its presenter through reactive streams. Each text field and checkbox
 * pushes its latest value into a matching presenter input. The presenter's formValid and
 * passwordsMatch streams drive the submit button, a helper view and the repeat-password error.
 * initViews first calls presenter.onInitialize, then styles the views, attaches listeners and
 * subscribes. onDestroyView removes the text watchers that initViews recorded. When the user taps
 * the helper while the form is invalid, the view for the presenter's first invalid field is
 * scrolled to and animated.
 */
package signup2

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import app.injection3.BaseFragment
import app.payment.GdprTextFormatter
import app.strings.StringPlaceholderData
import app.ui.binding.SignUpBinding2
import app.util.setVisibleOrGone
import app.util.subscribeOnMainNext
import app.util2.AnimationHelper
import app.util2.CredentialManager
import app.util2.CredentialManager.CredentialType.BOTH
import app.util2.CredentialManager.CredentialType.EMAIL
import app.util2.CredentialManager.CredentialType.PHONE
import com.elnono.tenants.blueowlcoffee.R
import com.elnono.tenants.tenantname.managers.TenantSettingsManager
import java.util.Locale
import java.util.WeakHashMap
import javax.inject.Inject

class SignUpFormFragment : BaseFragment<SignUpView, SignUpPresenterBase, SignUpBinding2>(), SignUpView {

    override val view2: SignUpFormFragment = this
    override val screenName: String = "fragSignUp"
    /**
     * Lazy, because getString needs the fragment attached to a context, so the title is resolved
     * on first read rather than at construction.
     */
    override val toolbarTitle: String by lazy { getString(R.string.sign_up_screen_title) }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> SignUpBinding2
        get() = SignUpBinding2::inflate

    @Inject
    lateinit var termsTextHelper: GdprTextFormatter
    @Inject
    lateinit var configDataManager: TenantSettingsManager

    /**
     * Remembers each watcher by its field so onDestroyView can detach exactly the listeners added
     * in initViews. The weak keys keep this map from holding destroyed EditTexts alive on their
     * own.
     */
    private val textWatchers = WeakHashMap<EditText, TextWatcher>()

    companion object {
        fun create() = SignUpFormFragment()
    }

    /**
     * Restores previously entered values into the form. setText fires any TextWatcher already
     * attached, so restored text flows back into the presenter inputs as if typed. Setting
     * isChecked notifies the checkbox listeners only when the state actually changes.
     */
    override fun showSignUpFields(
        firstName: String,
        lastName: String,
        credential: String,
        password: String,
        repeatPassword: String,
        refCode: String?,
        useData: Boolean,
        marketing: Boolean
    ) {
        // launchWhenResumed suspends the block until the lifecycle is at least RESUMED, so the
        // binding is written only while the view is shown, even if the presenter calls earlier.
        lifecycleScope.launchWhenResumed {
            binding.apply {
                firstNameEt.setText(firstName)
                lastNameEt.setText(lastName)
                credentialEt.setText(credential)
                passwordEt.setText(password)
                repeatPasswordEt.setText(repeatPassword)
                refCodeEt.setText(refCode)
                incGdprLayout.shareCheckBox.isChecked = useData
                incGdprLayout.marketingCheckBox.isChecked = marketing
            }
        }
    }

    override fun initViews() {

        presenter.onInitialize()
        binding.apply {
            incGdprLayout.termsText.apply {
                isClickable = true
                // LinkMovementMethod makes clickable spans inside the terms text respond to taps.
                // Without it, links applied later by termsTextHelper would render but not open.
                movementMethod = LinkMovementMethod.getInstance()
            }

            uiDecorator.apply {
                styleEditText(firstNameEt)
                styleEditText(lastNameEt)
                styleEditText(credentialEt)
                styleEditText(passwordEt)
                styleEditText(repeatPasswordEt)
                styleEditText(refCodeEt)

                styleTextView(incGdprLayout.bodyText)
                styleCheckBox(incGdprLayout.shareCheckBox)
                styleCheckBox(incGdprLayout.marketingCheckBox)
                styleTextView(incGdprLayout.termsText)
                styleButton(submitBtn)

                styleInputLayout(firstNameEtLayout)
                styleInputLayout(lastNameEtLayout)
                styleInputLayout(credentialEtLayout)
                styleInputLayout(passwordEtLayout)
                styleInputLayout(repeatPasswordEtLayout)
                styleInputLayout(refCodeEtLayout)
            }

            // GDPR body text
            incGdprLayout.bodyText.text =
                getString(
                    R.string.gdpr_body,
                    StringPlaceholderData.FACTORY.withApplicationName(configDataManager.getAppDisplayName())
                )

            // Referral
            refCodeEtLayout.setVisibleOrGone(configDataManager.isReferralEnabled)

            // Runs after styleTextView on the same view, so whatever this formatter sets on the
            // terms text is applied over the decorator's styling.
            termsTextHelper.applyTo(incGdprLayout.termsText)

            submitBtn.setOnClickListener { submit() }
            // submitHelper is visible only while the form is invalid (see the formValid
            // subscription), so taps here lead the user to the first field that blocks submission.
            submitHelper.setOnClickListener { focusInvalidField() }

            // Must run before the credential watcher is attached, so changing the input type and
            // hint cannot emit into credentialInput.
            applyInputType(presenter.credentialState)

            firstNameEt.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    // A null Editable becomes an empty string, so the presenter input always
                    // receives a non-null value. The same rule holds for every watcher below.
                    val text = editable?.toString() ?: ""
                    presenter.firstNameInput.onNext(text)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            }.also { textWatchers[firstNameEt] = it })

            lastNameEt.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    val text = editable?.toString() ?: ""
                    presenter.lastNameInput.onNext(text)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            }.also { textWatchers[lastNameEt] = it })

            credentialEt.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    val text = editable?.toString() ?: ""
                    presenter.credentialInput.onNext(text)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            }.also { textWatchers[credentialEt] = it })

            passwordEt.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    val text = editable?.toString() ?: ""
                    presenter.passwordInput.onNext(text)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            }.also { textWatchers[passwordEt] = it })

            repeatPasswordEt.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    val text = editable?.toString() ?: ""
                    presenter.repeatPasswordInput.onNext(text)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            }.also { textWatchers[repeatPasswordEt] = it })

            refCodeEt.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    val text = editable?.toString() ?: ""
                    // The referral code field feeds idInput. This field can be hidden by the
                    // referral setting, but its watcher is attached either way.
                    presenter.idInput.onNext(text)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            }.also { textWatchers[refCodeEt] = it })

            incGdprLayout.shareCheckBox.setOnCheckedChangeListener { _, isChecked ->
                presenter.useDataInput.onNext(isChecked)
            }

            incGdprLayout.marketingCheckBox.setOnCheckedChangeListener { _, isChecked ->
                presenter.optInInput.onNext(isChecked)
            }

            // Keeps two views in step: when the form is valid the button is enabled and the helper
            // is gone; when it is invalid the button is disabled and the helper is shown.
            presenter.formValid.subscribeOnMainNext { formValid ->
                binding.submitBtn.isEnabled = formValid
                binding.submitHelper.setVisibleOrGone(!formValid)
            }.addDisposable()

            // A mismatch shows the error text on the repeat-password layout. A match clears both
            // the flag and the message, so no empty error space is left behind.
            presenter.passwordsMatch.subscribeOnMainNext { passwordsMatch ->
                if (passwordsMatch) {
                    binding.repeatPasswordEtLayout.isErrorEnabled = false
                    binding.repeatPasswordEtLayout.error = null
                } else {
                    binding.repeatPasswordEtLayout.isErrorEnabled = true
                    binding.repeatPasswordEtLayout.error = getString(R.string.error_sign_up_repeat_password)
                }
            }.addDisposable()
        }
    }

    override fun onDestroyView() {
        // Detaches every recorded watcher before the view hierarchy goes away. Clearing the map
        // means a later initViews starts again from an empty registry.
        textWatchers.forEach { it.key.removeTextChangedListener(it.value) }
        textWatchers.clear()
        super.onDestroyView()
    }

    /**
     * The view's parent must be a ViewGroup, or the cast throws. The target scrollY is the view's
     * top plus its parent's top. For example, a view at 40 inside a parent at 600 scrolls to 640.
     * This is correct when the parent sits directly in the scroll content.
     */
    private fun scrollAndHighlight(view: View) {
        val set = AnimatorSet()
        // playSequentially starts the 300 ms AnimationHelper animator (values 1.0, 1.1, 1.0) only
        // after the scroll animation ends. requestFocus runs right away, without waiting for
        // either animation.
        set.playSequentially(
            ObjectAnimator.ofInt(
                binding.contentScroll, "scrollY",
                (view.top + (view.parent as ViewGroup).top)
            ),
            AnimationHelper.INSTANCE.createAnimator(view, 300L, 1.0f, 1.1f, 1.0f)
        )
        set.start()
        view.requestFocus()
    }

    private fun submit() {
        presenter.submitSignUp()
    }

    private fun focusInvalidField() {
        // When the presenter reports no invalid field, nothing scrolls or gets focus.
        val field = presenter.firstInvalidField ?: return

        // The when has no else branch, so it must name every SignUpField value. Adding a new field
        // means adding its view here.
        val firstInvalidView = when (field) {
            SignUpField.FIRST_NAME -> binding.firstNameEtLayout
            SignUpField.LAST_NAME -> binding.lastNameEtLayout
            SignUpField.CREDENTIAL -> binding.credentialEtLayout
            SignUpField.PASSWORD -> binding.passwordEtLayout
            SignUpField.REPEAT_PASS -> binding.repeatPasswordEtLayout
            SignUpField.USE_DATA -> binding.incGdprLayout.shareCheckBox
        }
        scrollAndHighlight(firstInvalidView)
    }

    private fun applyInputType(credentialType: CredentialManager.CredentialType) {
        binding.apply {
            // Sign-up with both credential types uses the phone input
            val signUpInputType = when (credentialType) {
                BOTH, PHONE -> {
                    PHONE
                }
                else -> EMAIL
            }

            // The label is uppercased with the device locale; for example, a label "Phone" is
            // shown as "PHONE".
            credentialEtLayout.hint = resourceManager.getString(signUpInputType.labelResId).toUpperCase(Locale.getDefault())
            credentialEt.inputType = signUpInputType.inputType

            // setAutofillHints exists only from API 26 (O), so older devices get the input type
            // alone with no autofill hint.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                when (signUpInputType) {
                    BOTH, PHONE -> {
                        credentialEt.setAutofillHints("phone")
                    }
                    EMAIL -> {
                        credentialEt.setAutofillHints("emailAddress")
                    }
                }
            }
        }
    }

    /**
     * On the JVM, this extension compiles to a method taking a Disposable, the same signature as
     * the inherited addDisposable(Disposable). The JvmName avoids that clash while the body
     * delegates to the inherited method.
     */
    @JvmName("addDisposableOnView")
    private fun io.reactivex.disposables.Disposable.addDisposable() = addDisposable(this)
}
