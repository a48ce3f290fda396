/*
 * Checks how the payments provider string in the resources decides the payment setup.
 * TenantResources overrides that one string and the Judo account strings. settings() wraps the
 * resources in a TenantSettingsManager over the "provider_test" preferences file, and processor()
 * builds a PaymentProcessor on a Robolectric activity from those settings. googlePayHandler()
 * passes the same settings to a PaymentHandlerProvider and returns the class of the handler it
 * picks, so the tests compare classes and processor fields rather than run a payment. Every helper
 * call builds fresh objects; within a test they share only the preferences file.
 */
package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import app.activity.feed.PreferencesStore;
import app.injection3.BaseActivity;
import app.injection3.BaseController;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import com.google.gson.Gson;
import com.talrono.judokit.android.Judo;
import com.talrono.judokit.android.model.PaymentWidgetType;

import googlepay.GooglePayJudoGateway;
import googlepay.PaymentHandlerProvider;
import googlepay.SquareGooglePayHandler;
import googlepay.TorbetixGooglePayHandler;
import googlepay.UnsupportedGooglePayHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import kotlin.jvm.functions.Function1;

import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The payments provider setting (R.string.payments_provider) decides which provider's SDK the
 * payment code sets up and which Google Pay handler tokenises a payment.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProviderSwitchTest {

    /** The screen's activity. */
    public static final class HostActivity extends BaseActivity<Object, BaseController<Object>, ViewBinding> {
        /**
         * The processor needs only the activity instance. Robolectric's get() returns it without
         * creating it, so no binding is inflated here.
         */
        @Override
        protected Function1<LayoutInflater, ViewBinding> getBindingInflater() {
            return null;
        }

        @Override
        public void initViews() {
        }
    }

    /** The app's resources with another payments provider and a Judo account. */
    private static final class TenantResources extends LocalizedResources {
        /**
         * The value returned for R.string.payments_provider; every other string id falls through
         * to the real resources.
         */
        private final String provider;

        TenantResources(Context context, String provider) {
            super(context);
            this.provider = provider;
        }

        @Override
        public String getString(int id) {
            return id == R.string.payments_provider ? provider : super.getString(id);
        }

        @Override
        public String getStringByName(String name) {
            // Only the three Judo keys are answered here. The Judo test expects the ID
            // "100-200-300" back from the processor as "100200300", with its dashes dropped.
            switch (name) {
                case "payments_judo_id": return "100-200-300";
                case "payments_judo_clientToken": return "judo-token";
                case "payments_judo_clientSecret": return "judo-secret";
                default: return super.getStringByName(name);
            }
        }
    }

    private static TenantSettingsManager settings(LocalizedResources resources) {
        Context context = RuntimeEnvironment.getApplication();
        PreferencesStore preferences = new PreferencesStore(context.getSharedPreferences("provider_test", Context.MODE_PRIVATE), new Gson());
        // The user ID is committed synchronously into the same file the store reads, before
        // TenantSettingsManager is built. judoIsSetUpOnlyForTheJudoProvider expects it back as the
        // Judo consumer reference "user-1".
        context.getSharedPreferences("provider_test", Context.MODE_PRIVATE).edit().putString("pepper_userid", "user-1").commit();
        return new TenantSettingsManager(resources, null, preferences);
    }

    private static TenantSettingsManager settings(String provider) {
        return settings(new TenantResources(RuntimeEnvironment.getApplication(), provider));
    }

    private static PaymentProcessor processor(TenantSettingsManager settings) {
        Context context = RuntimeEnvironment.getApplication();
        // the activity that the app's graph hands the processor (its card form hangs on it)
        return new PaymentProcessor(Robolectric.buildActivity(HostActivity.class).get(), settings,
                new PreferencesStore(context.getSharedPreferences("provider_test", Context.MODE_PRIVATE), new Gson()));
    }

    /**
     * A new processor is built for every lookup, so the handler class depends only on the settings
     * passed in.
     */
    private static Class<?> googlePayHandler(TenantSettingsManager settings) {
        return new PaymentHandlerProvider(settings, processor(settings), RuntimeEnvironment.getApplication())
                .getPaymentHandler().getClass();
    }

    @Test
    public void theShippedSettingPicksTorbetixWithItsOwnCardForm() {
        // Plain LocalizedResources leave payments_provider at the app's shipped value, which must
        // resolve to TORBETIX: neither Judo nor Stripe is set up, only the payment helper.
        TenantSettingsManager settings = settings(new LocalizedResources(RuntimeEnvironment.getApplication()));
        PaymentProcessor processor = processor(settings);

        assertEquals(TenantSettingsManager.PaymentsProvider.TORBETIX, settings.getPaymentsProvider());
        assertNull(processor.getJudo());
        assertNull(processor.getStripe());
        assertNotNull(processor.getPaymentHelper());
        assertEquals(TorbetixGooglePayHandler.class, googlePayHandler(settings));
    }

    @Test
    public void eachProviderTokenisesGooglePayItsOwnWay() {
        // The provider name is matched regardless of case ("talrono" here, "TALRONO" in the Judo
        // test). An unknown name and an empty string both fall back to UnsupportedGooglePayHandler
        // rather than failing.
        assertEquals(GooglePayJudoGateway.class, googlePayHandler(settings("talrono")));
        assertEquals(SquareGooglePayHandler.class, googlePayHandler(settings("SQUARE")));
        assertEquals(TorbetixGooglePayHandler.class, googlePayHandler(settings("TORBETIX")));
        assertEquals(UnsupportedGooglePayHandler.class, googlePayHandler(settings("BRAINTREE")));
        assertEquals(UnsupportedGooglePayHandler.class, googlePayHandler(settings("")));
    }

    @Test
    public void judoIsSetUpOnlyForTheJudoProvider() {
        Judo judo = processor(settings("TALRONO")).getJudo();

        assertNotNull(judo);
        // The processor's Judo registers a card in sandbox mode, with GBP as the amount's
        // currency. The ID and consumer reference come from TenantResources and the committed
        // preference.
        assertEquals(PaymentWidgetType.REGISTER_CARD, judo.getPaymentWidgetType());
        assertEquals("100200300", judo.getJudoId());
        assertEquals("user-1", judo.getReference().getConsumerReference());
        assertEquals("GBP", judo.getAmount().getCurrency().name());
        assertTrue(judo.isSandboxed());
        // Any other provider leaves both SDK objects null; each of these lines builds a fresh
        // processor.
        assertNull(processor(settings("SQUARE")).getJudo());
        assertNull(processor(settings("SQUARE")).getStripe());
    }
}
