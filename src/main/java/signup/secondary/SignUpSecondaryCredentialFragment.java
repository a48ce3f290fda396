/*
 * Shows the sign-up step for entering a secondary credential twice, styles its views, and forwards
 * each text change in either field to the presenter. Submission runs through the presenter from
 * both the continue button and the done action of the repeat field. The presenter's match stream
 * drives showRepeatMismatch, which toggles an error on the repeat field. The credential manager,
 * injected from outside, picks which error text to use.
 */
package signup.secondary;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.injection3.BaseFragment;
import app.injection3.BaseView;

import com.google.android.material.textfield.TextInputLayout;
import com.elnono.tenants.tenantname.ui.customViews.PepperEditText;

import app.util2.CredentialManager;

import app.ui.binding.FragmentSignUpSecondaryCredentialBinding;

import kotlin.NoWhenBranchMatchedException;

import kotlin.Lazy;
import kotlin.Unit;

import app.util.AppExtensionsKt;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SignUpSecondaryCredentialFragment
        extends BaseFragment<Object, SecondaryCredentialPresenter, FragmentSignUpSecondaryCredentialBinding>
        implements BaseView {

    /**
     * Shared factory for creating new instances of this fragment; the null marker argument only
     * selects the delegating constructor.
     */
    public static final FragmentFactory factory = new FragmentFactory(null);

    public final String screenName = "SignUpSecondaryCredentialFragment";

    public final SignUpSecondaryCredentialFragment self = this;

    /**
     * Resolved from the resource manager on the first getToolbarTitle call and cached afterwards,
     * so resources are not read during construction.
     */
    public final Lazy additionalEmailTitle = LazyKt.lazy(
            new AdditionalEmailTitleInit());

    /**
     * Set from outside by CredentialUtilsInjector; it is read through getCredentialUtils, which
     * throws while the field is still null.
     */
    public CredentialManager credentialUtils;


    @Override
    public String getToolbarTitle() {
        return (String) additionalEmailTitle.getValue();
    }

    /**
     * Binds click and on text changed listeners to binding. Also subscribes to repeat match
     * observable.
     */
    @Override
    public void initViews() {
        FragmentSignUpSecondaryCredentialBinding binding = getBinding();

        getUiDecorator().styleBody(binding.bodyTv);

        getUiDecorator().styleInputLayout(binding.credentialEtLayout);
        getUiDecorator().styleEditText(binding.credentialEt);

        getUiDecorator()
                .styleInputLayout(binding.repeatCredentialEtLayout);
        getUiDecorator().styleEditText(binding.repeatCredentialEt);

        getUiDecorator().styleButton(binding.continueBtn);

        PepperEditText credentialEditText = binding.credentialEt;
        Intrinsics.checkNotNullExpressionValue(credentialEditText, "credentialEt");

        // Every text change is passed on unfiltered; normalization and the handling of null
        // results happen in the presenter.
        AppExtensionsKt.addTextChangedCallback(credentialEditText,
                new CredentialChangeHandler());

        PepperEditText repeatEditText = binding.repeatCredentialEt;
        Intrinsics.checkNotNullExpressionValue(repeatEditText, "repeatCredentialEt");

        AppExtensionsKt.addTextChangedCallback(repeatEditText,
                new RepeatCredentialChangeHandler());


        PepperEditText repeatEditTextForDone = binding.repeatCredentialEt;
        Intrinsics.checkNotNullExpressionValue(repeatEditTextForDone,"repeatCredentialEt");


        // The done action on the repeat field submits just as the continue button does, so both
        // paths call onSubmit.
        AppExtensionsKt.setOnDoneAction(repeatEditTextForDone, new RepeatSubmitHandler());

        binding.continueBtn.setOnClickListener(
                view -> getPresenter().onSubmit());

        // With the presenter's empty defaults the first result is a match, so no error shows when
        // the screen opens; the returned subscription is handed to addDisposable rather than kept
        // here.
        addDisposable(
                AppExtensionsKt.subscribeOnMainNext(
                        getPresenter().observeCredentialsMatch(),
                        new RepeatMatchHandler())
        );
    }

    /**
     * A match of true clears the error and false shows one; each branch checks isErrorEnabled
     * first, so repeated equal values leave the layout untouched and the error text is set only on
     * the change from matching to mismatching.
     */
    public final void showRepeatMismatch(boolean match) {
        FragmentSignUpSecondaryCredentialBinding binding = getBinding();
        if (match) {
            if (binding.repeatCredentialEtLayout.isErrorEnabled()) {
                binding.repeatCredentialEtLayout.setError(null);
                binding.repeatCredentialEtLayout.setErrorEnabled(false);
            }
        } else {
            if (!binding.repeatCredentialEtLayout.isErrorEnabled()) {
                binding.repeatCredentialEtLayout.setErrorEnabled(true);

                TextInputLayout repeatLayout = binding.repeatCredentialEtLayout;
                String error;
                // BOTH and EMAIL share the email message and PHONE gets the phone message; any
                // other type value throws NoWhenBranchMatchedException.
                switch (getCredentialUtils().getCredentialType()) {
                    case BOTH:
                    case EMAIL:
                        error = getResourceManager().getString(
                                com.elnono.tenants.blueowlcoffee.R.string.error_sign_up_repeat_email_dont_match);
                        break;
                    case PHONE:
                        error = getResourceManager().getString(
                                com.elnono.tenants.blueowlcoffee.R.string.error_sign_up_repeat_phone_dont_match);
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                repeatLayout.setError(error);
            }
        }
    }

    public final CredentialManager getCredentialUtils() {
        CredentialManager utils = this.credentialUtils;
        if (utils == null) {
            // This call always throws; the following throw null only lets the compiler see that
            // the branch ends.
            Intrinsics.throwUninitializedPropertyAccessException("credentialUtils");
            throw null;
        }
        return utils;
    }

    @Override
    public SignUpSecondaryCredentialFragment getView2() {
        // Returns the fragment itself as its view; self is just this.
        return self;
    }

    @Override
    public String getScreenName() {
        return screenName;
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentSignUpSecondaryCredentialBinding>
    getBindingInflater() {
        // Returns the shared inflater, which calls the generated binding's inflate with the same
        // three arguments.
        return BindingInflater.INSTANCE;
    }

    public static final class FragmentFactory {
        public FragmentFactory() {
        }

        public final SignUpSecondaryCredentialFragment createFragment() {
            return new SignUpSecondaryCredentialFragment();
        }

        /**
         * The name the sign-up host creates the step by.
         */
        public final SignUpSecondaryCredentialFragment create() {
            // Each call returns a new fragment; nothing is cached.
            return createFragment();
        }

        public FragmentFactory(DefaultConstructorMarker marker) {
            this();
        }
    }

    final class AdditionalEmailTitleInit extends Lambda<String> implements Function0<String> {
        @Override
        public final String invoke() {
            return SignUpSecondaryCredentialFragment.this.getResourceManager().getString(
                    com.elnono.tenants.blueowlcoffee.R.string.sign_up_additional_email_title);
        }

        AdditionalEmailTitleInit() {
            super(0);
        }
    }

    final class CredentialChangeHandler extends Lambda implements Function1 {
        @Override
        public Object invoke(Object o) {
            // Bridges the untyped Function1 call to the typed overload and returns Unit, as the
            // Kotlin function interface expects.
            invoke((String) o);
            return Unit.INSTANCE;
        }

        public final void invoke(String it) {
            Intrinsics.checkNotNullParameter(it, "it");
            getPresenter().onCredentialChanged(it);
        }

        CredentialChangeHandler() {
            super(1);
        }
    }

    final class RepeatCredentialChangeHandler extends Lambda implements Function1 {
        @Override
        public Object invoke(Object o) {
            invoke((String) o);
            return Unit.INSTANCE;
        }

        public final void invoke(String it) {
            Intrinsics.checkNotNullParameter(it, "it");
            getPresenter().onRepeatCredentialChanged(it);
        }

        RepeatCredentialChangeHandler() {
            super(1);
        }
    }

    final class RepeatMatchHandler extends Lambda implements Function1 {
        @Override
        public Object invoke(Object o) {
            // Unboxes the emitted Boolean before passing it to showRepeatMismatch.
            invoke(((Boolean) o).booleanValue());
            return Unit.INSTANCE;
        }

        public final void invoke(boolean match) {
            showRepeatMismatch(match);
        }

        RepeatMatchHandler() {
            super(1);
        }
    }

    final class RepeatSubmitHandler extends Lambda implements Function0 {
        public final void invokeSubmit()  {
            getPresenter().onSubmit();
        }

        @Override
        public Object invoke() {
            // Runs the submit and returns Unit to satisfy the Function0 contract.
            this.invokeSubmit();
            return Unit.INSTANCE;
        }

        RepeatSubmitHandler() {
            super(0);
        }
    }
}
