/*
 * Modes of the stamping screen. HELP has no stamp request path in the presenter.
 */
package app.stamps;

public enum StampingMode {
    EARN,
    BURN,
    HELP
}
