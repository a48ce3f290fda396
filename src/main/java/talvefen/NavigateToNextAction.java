/*
 * Stateless singleton view action that the presenter hands to runWhenReady after a successful
 * login. Running it calls navigateToNextScreen on the view.
 */
package talvefen;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class NavigateToNextAction extends Lambda implements Function1 {
    public static final NavigateToNextAction INSTANCE = new NavigateToNextAction();

    public NavigateToNextAction() {
        super(1);
    }

    public final void invokeOnView(TalveFenView view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "$this$runOnView");
        view.navigateToNextScreen();
    }

    @Override
    public Object invoke(Object view) {
        invokeOnView((TalveFenView) view);
        // Returns Unit because Function1 requires a result.
        return Unit.INSTANCE;
    }
}
