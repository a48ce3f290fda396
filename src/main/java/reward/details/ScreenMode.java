/*
 * Each value selects one show method in switchScreenMode of the dialog.
 */
package reward.details;

public enum ScreenMode {
    MAIN,
    TERMS,
    DONATE_CONFIRMATION
    ;
}
