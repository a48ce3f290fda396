/*
 * Starts the app as a returning user and checks three things: that the home schedules an alarm for
 * BirthdateNotificationPublisher, that the receiver posts its notification when handed the alarm's
 * intent, and that the notification's content intent names the user details fragment.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.elnono.tenants.tenantname.features.main.MainActivity;
import com.elnono.tenants.tenantname.receivers.BirthdateNotificationPublisher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import stubs.server.StandInServer;

/** The home screen schedules the birthday reminder for a user without a birth date; it notifies. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAppResources.class)
public class BirthdayReminderTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take a free port, so that tests can run side by side.
        server = StandInServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
        // Clears Picasso's static instance, so that the next test's application can set it again
        // in the same process.
        AppDriver.endProcess();
    }

    @Test
    public void theBirthdayReminderNotifies() throws Exception {
        AppDriver driver = new AppDriver();
        driver.useServer(server);
        driver.signedInBefore("ada@blueowl.example", "flatwhite1");
        driver.launch(driver.launcherIntent());
        assertEquals(MainActivity.class, driver.follow().getClass());

        AlarmManager alarms = (AlarmManager) driver.app().getSystemService(Context.ALARM_SERVICE);
        // The shadow only records the alarm and nothing fires it, so the test takes the
        // PendingIntent's saved intent and hands it to a new receiver itself.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertNotNull("the reminder is scheduled", alarm);
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(BirthdateNotificationPublisher.class.getName(), fired.getComponent().getClassName());
        new BirthdateNotificationPublisher().onReceive(driver.app(), fired);

        NotificationManager manager = (NotificationManager) driver.app().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification reminder = shadowOf(manager).getNotification(BirthdateNotificationPublisher.NOTIFICATION_ID);
        assertNotNull(reminder);
        // The notification is looked up by the receiver's NOTIFICATION_ID, and its content intent
        // must carry the tag of the fragment it opens.
        assertEquals("fragUserDetails", shadowOf(reminder.contentIntent).getSavedIntent().getStringExtra("fragmentTag"));
    }
}
