/*
 * Supplies relative endpoint paths for order init, step-up and browser-data requests.
 */
package app.auth;

public class ApiPaths {

    public static String initOrderPath()   { return "Order/JWT/Init"; }
    public static String stepUpOrderPath() { return "Order/JWT/StepUp"; }
    public static String saveBrowserDataPath() { return "/V2/Browser/SaveBrowserData"; }

}
