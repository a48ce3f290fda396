/*
 * Stateless Function1 singleton that hides the ParentView's progress indicator and returns Unit;
 * activate applies it through runOnView when the activation code is blank.
 */
package app.signup;

import signup.ParentView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HideProgressAction extends Lambda implements Function1 {
    public static final HideProgressAction INSTANCE = new HideProgressAction();

    public final void apply(ParentView view) {
        view.hideProgress();
    }

    @Override
    public Object invoke(Object obj) {
        apply((ParentView) obj);
        return Unit.INSTANCE;
    }

    public HideProgressAction() {
        super(1);
    }
}
