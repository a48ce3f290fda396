package app.injection3;

import app.theme.UiDecorator;

import b2.a_2;

/**
 * BaseBindingDialogFragment gets only the UiDecorator from this class.
 */
public final class ToolbarFieldInjector<VB extends a_2> {
    public static <VB extends a_2> void a(BaseBindingDialogFragment<VB> baseBindingDialogFragment, UiDecorator uiDecorator) {
        baseBindingDialogFragment.uiDecorator = uiDecorator;
    }
}
