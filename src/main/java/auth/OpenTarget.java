/*
 * Declares two open-target constants, browser and wallet, with no further data.
 */
package auth;

public enum OpenTarget {
    browser,
    wallet

}
