/*
 * Checks that the application the manifest names builds its dependency graph at startup and
 * injects its own fields from it. No application is configured, so RuntimeEnvironment returns that
 * class. Its manager fields must be set, and the strings manager must be the static
 * LocalizationManager instance, already initialised. A receiver created with new is then injected
 * through the application's injector and must get the very same instances, which shows they are
 * app-wide singletons. Each test ends the driver's process afterwards.
 */
package app.di;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.elnono.tenants.tenantname.TenantApplication;
import com.elnono.tenants.tenantname.receivers.BirthdateNotificationPublisher;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.localization.LocalizationManager;

/**
 * The application that the manifest names builds its graph and injects itself from it: its
 * managers are set, the strings manager is the initialised static instance, and an entry class
 * that the application's injector dispatches gets the same app singletons.
 */
@RunWith(RobolectricTestRunner.class)
public class TenantApplicationGraphTest {

    @After
    public void endProcess() {
        start.AppDriver.endProcess();
    }

    @Test
    public void applicationInjectsItsManagersFromOneGraph() {
        TenantApplication app = (TenantApplication) RuntimeEnvironment.getApplication();

        assertNotNull(app.storageHelper);
        assertNotNull(app.oc1OrderTrackingManager);
        assertNotNull(app.oc2OrderTrackingManager);
        assertNotNull(app.checkInTrackingManager);
        assertNotNull(app.tabTrackingManager);
        assertNotNull(app.staticInstanceIdManager);
        assertSame(LocalizationManager.instance, app.localizableStringsManager);
        assertTrue(app.localizableStringsManager.isInitialized());

        BirthdateNotificationPublisher receiver = new BirthdateNotificationPublisher();
        // The receiver is made here rather than by the system, so injection is triggered
        // explicitly through the application's injector.
        app.androidInjector().inject(receiver);
        // assertSame, not equality: the receiver must hold the application's own objects.
        assertSame(app.storageHelper, receiver.storageHelper);
        assertSame(app.configDataManager, receiver.configDataManager);
        assertNotNull(receiver.eventBus);
    }
}
