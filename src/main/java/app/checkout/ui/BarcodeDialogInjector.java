/*
 * Assigns the brightness controller to BarcodeDialog's public field. It has to run before the
 * dialog's populateViews, which calls that controller.
 */
package app.checkout.ui;

import app.payment.BrightnessController;

public final class BarcodeDialogInjector {
    public static final void setScreenBrightnessManager(BarcodeDialog injectableBarcodeDialog, BrightnessController brightnessController) {
        injectableBarcodeDialog.screenBrightnessManager = brightnessController;
    }
}
