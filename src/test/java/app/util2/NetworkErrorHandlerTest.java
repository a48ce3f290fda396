/*
 * Drives NetworkErrorHandler.retrySingleTransformer with a Single that throws an IOException on
 * its first run and succeeds on any later run. When the call is critical, the handler posts an
 * OperationRetryEvent on its bus and holds the Single open. The test then either runs the event's
 * cancelAction or, with the real screen, clicks Retry in the dialog the screen shows. When the
 * call is not critical, no event is posted and the Single fails with the no-network text. The
 * shared attempts counter records how many times the call actually ran.
 */
package app.util2;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.TenantApplication;
import com.elnono.tenants.tenantname.data.model.RetryCanceledException;
import com.elnono.tenants.tenantname.features.welcome.WelcomeActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.dialog.CustomDialog;
import app.payment.LocalizedResources;
import events.AppEvents;
import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import start.AppDriver;

/**
 * A critical call that fails for want of a network asks the user, through the bus, to retry or
 * cancel; retry runs the call again, cancel ends it with the error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkErrorHandlerTest {

    /** Stands where GlobalEventHandler listens: it turns each event into the retry dialog. */
    public static final class RetryDialogs {
        /**
         * Keeps the events in the order they were posted; the cancel test takes the first one.
         */
        public final List<AppEvents.OperationRetryEvent> shown = new ArrayList<>();

        /**
         * EventBus's default thread mode delivers on the posting thread, so the event is already
         * in the list by the time test() returns.
         */
        @Subscribe
        public void onOperationRetryEvent(AppEvents.OperationRetryEvent event) {
            shown.add(event);
        }
    }

    private final RetryDialogs dialogs = new RetryDialogs();
    /**
     * JUnit creates a new instance for each test method, so every test starts counting from zero.
     */
    private final AtomicInteger attempts = new AtomicInteger();
    private Application app;
    private NetworkErrorHandler handler;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // A private bus rather than the default one, so events reach only this test's subscriber.
        EventBus bus = EventBus.builder().build();
        bus.register(dialogs);
        handler = new NetworkErrorHandler(bus, new LocalizedResources(app));
    }

    @After
    public void tearDown() {
        AppDriver.endProcess();
    }

    /** Fails without a network on the first attempt, then places the order. */
    private Single<String> placeOrder() {
        // fromCallable runs the lambda again on every subscription, which is how a retry re-runs
        // the call; getAndIncrement returns 0 only on the first run.
        return Single.fromCallable(() -> {
            if (attempts.getAndIncrement() == 0) {
                throw new IOException("no network");
            }
            return "order placed";
        });
    }

    /** The screen's GlobalEventHandler shows the app's retry dialog; its Retry runs the call again. */
    @Test
    @Config(application = TenantApplication.class)
    public void theScreenShowsTheRetryDialogAndRetryRunsTheCallAgain() {
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class);
        // The theme must be set before setup(), because setup() creates the activity's views with
        // whatever theme is set at that point.
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar); // the manifest's AppTheme has an action bar
        WelcomeActivity screen = controller.setup().get();
        // The handler uses the screen's own eventBus, so the screen's listener receives the event
        // and shows CustomDialog; RetryDialogs is not on this bus.
        NetworkErrorHandler appHandler = new NetworkErrorHandler(screen.eventBus, new LocalizedResources(screen));

        TestObserver<String> order = placeOrder().compose(appHandler.<String>retrySingleTransformer(true)).test();
        // The dialog is shown through the main looper, so idling it here lets the fragment appear
        // before the fragments are searched.
        shadowOf(Looper.getMainLooper()).idle();

        CustomDialog dialog = (CustomDialog) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CustomDialog).findFirst().get();
        TextView message = dialog.requireDialog().findViewById(R.id.description);
        // For a critical call, the dialog's description is dialog_order_status_unknown.
        assertEquals(screen.getString(R.string.dialog_order_status_unknown), message.getText().toString());
        // While the dialog waits for an answer, the call has neither produced a value nor failed.
        order.assertNoValues().assertNoErrors();

        // buttonOne is Retry. The click resubscribes, and the second run succeeds without any
        // further idling, so the value can be checked at once.
        dialog.requireDialog().findViewById(R.id.buttonOne).performClick();

        order.assertValue("order placed");
        // The call ran twice: the failed first run and the retried one.
        assertEquals(2, attempts.get());
    }

    @Test
    public void cancelEndsTheCallWithTheError() {
        TestObserver<String> order = placeOrder().compose(handler.<String>retrySingleTransformer(true)).test();

        // Running the event's cancel action stands in for the user pressing Cancel; it ends the
        // held call at once.
        dialogs.shown.get(0).cancelAction.run();

        order.assertError(RetryCanceledException.class);
        // Cancel does not run the call again.
        assertEquals(1, attempts.get());
    }

    @Test
    public void aCallThatIsNotCriticalOffersNoRetry() {
        TestObserver<String> order = placeOrder().compose(handler.<String>retrySingleTransformer(false)).test();

        // The error carries the no-network string resource, not the IOException's own "no network"
        // message.
        order.assertError(e -> app.getString(R.string.dialog_no_network_text).equals(e.getMessage()));
        // A call that is not critical posts no event, so no dialog would be shown.
        assertEquals(0, dialogs.shown.size());
    }
}
