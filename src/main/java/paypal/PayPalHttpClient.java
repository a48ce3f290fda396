package paypal;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLException;

import app.prefs.ConfigDataManager;
import m2.n_2;
import m2.s_2;

public class PayPalHttpClient extends n_2<PayPalHttpClient> {

    public PayPalHttpClient() {
        // The user agent ends with an empty fourth field, giving a trailing "; " before the
        // closing parenthesis.
        l((String.format("PayPalSDK/PayPalOneTouch-Android %s (%s; %s; %s)", "3.14.2", ConfigDataManager.getOsName(), ConfigDataManager.getDeviceName(), "")));

        j((int) TimeUnit.SECONDS.toMillis(90));

        try {
            // If the pinned certificates cannot be loaded, the client keeps working with null
            // passed instead.
            k(new s_2(PayPalCertificates.get()));
        } catch (SSLException e) {
            k(null);
        }
    }

    @Override
    public HttpURLConnection b(String url) throws IOException {
        return super.b(url);
    }
}
