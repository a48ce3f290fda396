package talvefen;

import al.m_2;

import pk.s_2;

import zk.l_2;

/**
 * Stateless view action, shared as a single instance, that shows the incomplete-form dialog once
 * the view is ready.
 */
public final class ShowIncompleteDialogAction extends m_2 implements l_2 {
    public static final ShowIncompleteDialogAction INSTANCE = new ShowIncompleteDialogAction();

    public ShowIncompleteDialogAction() {
        super(1);
    }

    public final void invokeOnView(TalveFenView view) {
        al.l_2.g(view, "$this$runOnView");
        view.showIncompleteFormDialog();
    }

    @Override
    public Object invoke(Object view) {
        invokeOnView((TalveFenView) view);
        return s_2.a;
    }
}
