/*
 * Sets the fragment's public tipManager field, which the fragment reads when it formats tips.
 */
package app.preferences;

import app.payment.TipCalculator;

public final class TipManagerInjector {
    public static void injectTipManager(final PreferencesFragment instance, final TipCalculator tipManager) {
        instance.tipManager = tipManager;
    }
}
