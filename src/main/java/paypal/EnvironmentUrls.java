/*
 * Maps an environment keyword to a PayPal API base URL: "live" and "sandbox" give fixed v1
 * endpoints, "mock" gives null, and any other string is returned unchanged as a custom URL.
 */
package paypal;

public class EnvironmentUrls {

    public static String resolveBaseUrl(String baseUrl) {
        if (isLive(baseUrl)) {
            return "https://api-m.paypal.com/v1/";
        } else if (isSandbox(baseUrl)) {
            return "https://api-m.sandbox.paypal.com/v1/";
        } else if (isMock(baseUrl)) {
            return null;
        }
        return baseUrl;
    }

    /**
     * Matching is exact and case-sensitive, and a null argument throws NullPointerException here.
     */
    public static boolean isLive(String baseUrl) {
        return baseUrl.equals("live");
    }

    public static boolean isMock(String baseUrl) {
        return baseUrl.equals("mock");
    }

    public static boolean isSandbox(String baseUrl) {
        return baseUrl.equals("sandbox");
    }
}
