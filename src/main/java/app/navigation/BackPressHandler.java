/*
 * Lets a screen consume a back press; returning true means it handled it.
 */
package app.navigation;

public interface BackPressHandler {

    boolean onBackPressed();
}
