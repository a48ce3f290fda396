package talvefen;

import al.m_2;

import pk.s_2;

import zk.l_2;

/**
 * Stateless view action, shared as a single instance, that moves on after a successful login.
 */
public final class NavigateToNextAction extends m_2 implements l_2 {
    public static final NavigateToNextAction INSTANCE = new NavigateToNextAction();

    public NavigateToNextAction() {
        super(1);
    }

    public final void invokeOnView(TalveFenView view) {
        al.l_2.g(view, "$this$runOnView");
        view.navigateToNextScreen();
    }

    @Override
    public Object invoke(Object view) {
        invokeOnView((TalveFenView) view);
        return s_2.a;
    }
}
