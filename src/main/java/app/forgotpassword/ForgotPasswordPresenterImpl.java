/*
 * Checks a submitted credential with CredentialManager and tells the view the outcome.
 * submitCredential normalizes the input, treats a null result as empty, and hands one of two
 * function objects to runWhenReady. ShowIncompleteFormAction is used when validation fails, and
 * ShowCredentialAction, carrying the credential, is used when it passes. Each action only calls
 * the matching ForgotPasswordView method.
 */
package app.forgotpassword;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.util2.CredentialManager;

public final class ForgotPasswordPresenterImpl extends ForgotPasswordPresenter {
    public final CredentialManager credentialUtils;

    @Override
    public CredentialManager.CredentialTypeInfo getCredentialInfo() {
        return this.credentialUtils.buildTypeInfo();
    }

    @Override
    public void submitCredential(final String credential) {
        String normalized = this.credentialUtils.normalizeInput(credential);
        // Keeps isValidInput from ever getting null.
        String input = normalized == null ? "" : normalized;
        if (!this.credentialUtils.isValidInput(input)) {
            this.runWhenReady(ForgotPasswordPresenterImpl.ShowIncompleteFormAction.INSTANCE);
        } else {
            // Carries the credential as typed, not the normalized form used for the check.
            this.runWhenReady(new ForgotPasswordPresenterImpl.ShowCredentialAction(credential));
        }
    }

    @Override
    public void onInitialize() {
    }

    public ForgotPasswordPresenterImpl(CredentialManager credentialUtils) {
        super();
        this.credentialUtils = credentialUtils;
    }

    public static final class ShowCredentialAction extends Lambda implements Function1 {
        public final String credential;

        public void applyTo(ForgotPasswordView view) {
            view.fillCredential(this.credential);
        }

        @Override
        public Object invoke(Object view) {
            this.applyTo((ForgotPasswordView)view);
            return Unit.INSTANCE;
        }

        public ShowCredentialAction(String credential) {
            super(1);
            this.credential = credential;
        }
    }

    public static final class ShowIncompleteFormAction extends Lambda implements Function1 {
        /**
         * Holds no state, so one shared instance serves every failed submission.
         */
        public static final ForgotPasswordPresenterImpl.ShowIncompleteFormAction INSTANCE = new ForgotPasswordPresenterImpl.ShowIncompleteFormAction();

        public void applyTo(ForgotPasswordView view) {
            view.showIncompleteForm();
        }

        @Override
        public Object invoke(Object view) {
            this.applyTo((ForgotPasswordView)view);
            return Unit.INSTANCE;
        }

        public ShowIncompleteFormAction() {
            super(1);
        }
    }
}
