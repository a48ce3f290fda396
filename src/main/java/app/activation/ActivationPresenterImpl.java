/*
 * Validates a submitted activation code: blank input makes the attached view show its empty-code
 * error, and any other text goes unchanged to ParentPresenter.activate.
 */
package app.activation;

import kotlin.jvm.internal.Intrinsics;

import app.signup.ParentPresenter;

import kotlin.text.StringsKt;

public final class ActivationPresenterImpl extends ActivationPresenter {
    public final ParentPresenter parentPresenter;

    public ActivationPresenterImpl(ParentPresenter parentPresenter) {
        Intrinsics.checkNotNullParameter(parentPresenter, "parentPresenter");
        this.parentPresenter = parentPresenter;
    }

    @Override
    public void onInitialize() {
    }

    @Override
    public void submitActivationCode(String str) {
        Intrinsics.checkNotNullParameter(str, "activationCode");
        // isBlank is true for "" and "   ", so neither reaches activate; " 42 " is not blank and
        // is sent with its spaces.
        if (StringsKt.isBlank(str)) {
            runOnView(ActivationEmptyCodeAction.INSTANCE);
        } else {
            this.parentPresenter.activate(str);
        }
    }
}
