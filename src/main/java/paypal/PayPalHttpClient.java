/*
 * Configures a Braintree HttpClient for PayPal calls: the constructor sets a PayPalOneTouch user
 * agent that includes the OS and device names, a connect timeout and a TLS socket factory built
 * from PayPalCertificates, and init only delegates to the superclass.
 */
package paypal;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLException;

import app.prefs.ConfigDataManager;
import com.braintreepayments.api.internal.HttpClient;
import com.braintreepayments.api.internal.TLSSocketFactory;

public class PayPalHttpClient extends HttpClient<PayPalHttpClient> {

    public PayPalHttpClient() {
        setUserAgent((String.format("PayPalSDK/PayPalOneTouch-Android %s (%s; %s; %s)", "3.14.2", ConfigDataManager.getOsName(), ConfigDataManager.getDeviceName(), "")));

        // 90 seconds converts to 90000 milliseconds.
        setConnectTimeout((int) TimeUnit.SECONDS.toMillis(90));

        try {
            setSSLSocketFactory(new TLSSocketFactory(PayPalCertificates.get()));
        } catch (SSLException e) {
            // An SSLException while building the factory does not escape the constructor; the
            // factory is set to null instead.
            setSSLSocketFactory(null);
        }
    }

    @Override
    public HttpURLConnection init(String url) throws IOException {
        return super.init(url);
    }
}
