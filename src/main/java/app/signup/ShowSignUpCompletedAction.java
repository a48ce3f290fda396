/*
 * Stateless Function1 singleton that tells the ParentView sign-up is completed and returns Unit;
 * the presenter applies it after a secondary credential is added successfully.
 */
package app.signup;

import signup.ParentView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShowSignUpCompletedAction extends Lambda implements Function1 {
    public static final ShowSignUpCompletedAction INSTANCE = new ShowSignUpCompletedAction();

    public final void apply(ParentView view) {
        view.onSignUpCompleted();
    }

    @Override
    public Object invoke(Object obj) {
        apply((ParentView) obj);
        return Unit.INSTANCE;
    }

    public ShowSignUpCompletedAction() {
        super(1);
    }
}
