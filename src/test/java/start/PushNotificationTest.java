package start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elnono.tenants.tenantname.features.startup.boot.BootActivity;
import com.elnono.tenants.tenantname.services.fcm.PepperFcmService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.StandInServer;

/** A push message becomes a notification that opens the app's start with the message. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAppResources.class)
public class PushNotificationTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 takes whatever free port is given, so tests don't clash over a fixed one.
        server = StandInServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
        // Called after every test, passing or failing, so no test inherits the app the last one
        // left behind.
        AppDriver.endProcess();
    }

    @Test
    public void aPushMessageNotifiesAndOpensTheApp() throws Exception {
        AppDriver driver = new AppDriver();
        driver.useServer(server);
        // setupService creates the service and runs its onCreate, as Android does before it
        // delivers a message.
        PepperFcmService service = Robolectric.setupService(PepperFcmService.class);
        Bundle data = new Bundle();
        data.putString("message", "Your flat white is ready");
        // A RemoteMessage built from a Bundle carries those entries as its data payload. Calling
        // onMessageReceived directly stands in for delivery by the messaging library.
        service.onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = (NotificationManager) driver.app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // The PendingIntent's shadow keeps the Intent it was made from, so the test can see which
        // activity a tap would open without tapping.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(BootActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("Your flat white is ready", opens.getStringExtra("notificationMessage"));
    }
}
