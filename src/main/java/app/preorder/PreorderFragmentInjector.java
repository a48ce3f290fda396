/*
 * Sets the fragment's basket model field, which the adapter needs before categories are shown.
 */
package app.preorder;

import app.payment.BasketModel;

public final class PreorderFragmentInjector {

    public static void injectPreorderManager(PreorderFragment fragment, BasketModel preorderManager) {
        fragment.preorderManager = preorderManager;
    }

}
