/*
 * Stateless Function1 singleton that, when invoked with a ParentView, hides its progress indicator
 * and returns Unit; handleSignUpError applies it for FormError failures.
 */
package app.signup;

import signup.ParentView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HideFormErrorAction extends Lambda implements Function1 {
    public static final HideFormErrorAction INSTANCE = new HideFormErrorAction();

    public final void apply(ParentView view) {
        view.hideProgress();
    }

    @Override
    public Object invoke(Object obj) {
        apply((ParentView) obj);
        return Unit.INSTANCE;
    }

    public HideFormErrorAction() {
        super(1);
    }
}
