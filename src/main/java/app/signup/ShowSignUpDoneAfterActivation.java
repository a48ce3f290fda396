/*
 * Stateless Function1 singleton that calls the ParentView's onSignUpCompleted and returns Unit;
 * handleUserActivated applies it after a successful activation when the credential setup is not
 * both types.
 */
package app.signup;

import signup.ParentView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShowSignUpDoneAfterActivation extends Lambda implements Function1 {
    public static final ShowSignUpDoneAfterActivation INSTANCE = new ShowSignUpDoneAfterActivation();

    public final void apply(ParentView view) {
        view.onSignUpCompleted();
    }

    @Override
    public Object invoke(Object obj) {
        apply((ParentView) obj);
        return Unit.INSTANCE;
    }

    public ShowSignUpDoneAfterActivation() {
        super(1);
    }
}
