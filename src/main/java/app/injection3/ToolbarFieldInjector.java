/*
 * Holds a single static setter that writes a UiDecorator into a BaseBindingDialogFragment's
 * uiDecorator field, replacing any previous value.
 */
package app.injection3;

import app.theme.UiDecorator;

import androidx.viewbinding.ViewBinding;

public final class ToolbarFieldInjector<VB extends ViewBinding> {
    public static <VB extends ViewBinding> void a(BaseBindingDialogFragment<VB> baseBindingDialogFragment, UiDecorator uiDecorator) {
        baseBindingDialogFragment.uiDecorator = uiDecorator;
    }
}
