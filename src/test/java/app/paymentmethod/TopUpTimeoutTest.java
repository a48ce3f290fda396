/*
 * Builds a TopUpPresenter by hand on a Robolectric activity and passes errors straight to its
 * static onTopUpError, with Screen as the presenter's view. setUp wires one PreferencesStore,
 * TenantSettingsManager, PepperRepository and ProgressDialogHelper into both the TopUpManager and
 * the presenter, then attaches the screen. Each test checks which of Screen's two recorded
 * outcomes the error produced.
 */
package app.paymentmethod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;
import app.injection3.BaseActivity;
import app.injection3.BaseController;
import app.payment.LocalizedResources;
import app.payment.ProgressDialogHelper;
import app.theme.UiDecorator;

import com.elnono.tenants.tenantname.features.main.payments.payment_method_manager.PaymentMethodManager;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import com.elnono.tenants.tenantname.managers.TopUpManager;
import com.google.gson.Gson;

import java.util.concurrent.TimeoutException;

import kotlin.jvm.functions.Function1;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A top-up that times out (TopUpManager turns a socket time-out into a TimeoutException) shows the
 * time-out dialog; any other failure shows its message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TopUpTimeoutTest {

    /** An activity to hang the loading dialogs on; it is attached but never created. */
    public static final class HostActivity extends BaseActivity<Object, BaseController<Object>, ViewBinding> {
        @Override
        protected Function1<LayoutInflater, ViewBinding> getBindingInflater() {
            return null;
        }

        @Override
        public Object getPresenterView() {
            return this;
        }

        @Override
        public void initViews() {
        }

        @Override
        public String getScreenName() {
            return "host";
        }
    }

    /** Records what the presenter shows. */
    private static final class Screen implements SplitOrderView {
        /**
         * Set when the presenter calls close(), which is how the time-out dialog reaches this
         * view.
         */
        boolean timeOutShown;
        /**
         * The last text passed to showMessage; stays null when no message was shown.
         */
        String message;

        @Override public void close() { timeOutShown = true; }
        @Override public void showMessage(String message) { this.message = message; }
        /**
         * The remaining view callbacks are not checked by these tests and do nothing.
         */
        @Override public void showCount(int count) { }
        @Override public void showInfo(String message) { }
        @Override public void showSplitDialog() { }
        @Override public void setSplitEnabled(boolean enabled) { }
        @Override public void showWarning(String message) { }
        @Override public void onSplitDone() { }
        @Override public void showError(String message) { }
        @Override public void hideSplitDialog() { }
    }

    private TopUpPresenter presenter;
    private final Screen screen = new Screen();

    @Before
    public void setUp() {
        // get() returns the activity without running its creation, which is enough to anchor the
        // loading dialogs.
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).get();
        LocalizedResources resources = new LocalizedResources(activity);
        PreferencesStore preferences = new PreferencesStore(activity.getSharedPreferences("top_up_test", 0), new Gson());
        TenantSettingsManager settings = new TenantSettingsManager(resources, null, preferences);
        PepperRepository repository = new PepperRepository(preferences, null, null, null);
        // The same loading helper goes to both the TopUpManager and the presenter.
        ProgressDialogHelper loading = new ProgressDialogHelper(activity, new UiDecorator(null, resources));
        presenter = new TopUpPresenter(repository, preferences,
                new TopUpManager(activity, repository, loading, preferences, settings),
                loading, settings, resources, new PaymentMethodManager(() -> null, () -> null));
        // The screen must be attached before onTopUpError is called, or no view records the
        // outcome.
        presenter.setCurrent(screen);
    }

    @Test
    public void aTimedOutTopUpShowsTheTimeOutDialog() {
        // The time-out path goes only to close(): message stays null, so no error text appears
        // alongside it.
        TopUpPresenter.onTopUpError(presenter, new TimeoutException());

        assertTrue(screen.timeOutShown);
        assertNull(screen.message);
    }

    @Test
    public void anyOtherFailureShowsItsMessage() {
        // A TopUpError carries its own text, which must reach showMessage unchanged while close()
        // is never called.
        TopUpPresenter.onTopUpError(presenter, new TopUpManager.TopUpError("The card was declined"));

        assertFalse(screen.timeOutShown);
        assertEquals("The card was declined", screen.message);
    }
}
