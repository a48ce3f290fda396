package app.activation;

import al.l_2;

import app.signup.ParentPresenter;

import on.s_2;

public final class ActivationPresenterImpl extends ActivationPresenter {
    public final ParentPresenter parentPresenter;

    public ActivationPresenterImpl(ParentPresenter parentPresenter) {
        l_2.g(parentPresenter, "parentPresenter");
        this.parentPresenter = parentPresenter;
    }

    @Override
    public void submitActivationCode(String str) {
        l_2.g(str, "activationCode");
        // Whitespace-only codes count as blank and are not forwarded to the parent presenter.
        if (s_2.z(str)) {
            runOnView(ActivationEmptyCodeAction.INSTANCE);
        } else {
            // Verification is delegated; this presenter only filters blank input.
            this.parentPresenter.submitActivationCode(str);
        }
    }
}
