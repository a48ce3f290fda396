/*
 * Sends links to DeepLinkCatcherActivity for a signed-in user, each built from the app's own URL
 * scheme resource. A table link sent as a VIEW intent must hand off to StartOrderActivity with the
 * location id as its "data" extra. An order link carried in an NDEF message, as an NFC tag
 * delivers it, goes through a confirmation dialog to the pre-order screen, which must show the
 * location's name and an item from its menu.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.features.deeplinks.DeepLinkCatcherActivity;
import com.elnono.tenants.tenantname.features.preorder_oc2.main.PreOrderOC2Activity;
import com.elnono.tenants.tenantname.features.start_order.start.main.StartOrderActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.StandInServer;

/** A table link (from a browser or an NFC tag) reaches the start of paying at that table; a table-order tag starts the order. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAppResources.class)
public class TableDeepLinkTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
        AppDriver.endProcess();
    }

    @Test
    public void aTableLinkReachesStartOrder() throws Exception {
        AppDriver driver = new AppDriver();
        driver.useServer(server);
        driver.signedInBefore("ada@blueowl.example", "flatwhite1");
        // Read from resources rather than written out, so the test follows whatever scheme the
        // build sets.
        String scheme = driver.app().getString(R.string.app_appURLScheme);
        // setClass aims the intent at the catcher directly, bypassing manifest intent-filter
        // matching. The query's percent-escapes decode to a location name containing a space and
        // an apostrophe.
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse(scheme + "://table?locationId=loc-stpauls&locationName=St%20Paul%27s&table=12"))
                .setClass(driver.app(), DeepLinkCatcherActivity.class);
        driver.launch(link);
        // nextStarted is the intent the catcher started, read without launching that activity.
        Intent next = driver.nextStarted();
        assertEquals(StartOrderActivity.class.getName(), next.getComponent().getClassName());
        // Only the location id is checked; the table number and the name are not asserted.
        assertEquals("loc-stpauls", next.getStringExtra("data"));
    }

    @Test
    public void anNfcTableOrderTagStartsTheOrder() throws Exception {
        AppDriver driver = new AppDriver();
        driver.useServer(server);
        driver.signedInBefore("ada@blueowl.example", "flatwhite1");
        String scheme = driver.app().getString(R.string.app_appURLScheme);
        // the tag on St Paul's table 3 holds an order link
        android.nfc.NdefMessage tag = new android.nfc.NdefMessage(android.nfc.NdefRecord.createUri(
                scheme + "://order?locationId=loc-stpauls&locationName=Blue%20Owl%20St%20Paul%27s&deliveryLocation=3"));
        // The message goes in EXTRA_NDEF_MESSAGES as a Parcelable array, the shape that NFC
        // dispatch delivers.
        driver.launch(new Intent(android.nfc.NfcAdapter.ACTION_NDEF_DISCOVERED)
                .putExtra(android.nfc.NfcAdapter.EXTRA_NDEF_MESSAGES, new android.os.Parcelable[]{tag})
                .setClass(driver.app(), DeepLinkCatcherActivity.class));
        // Moves to the screen the catcher opened, where the confirmation's buttonOne is then
        // tapped.
        driver.follow();
        // the user confirms the order to the table: St Paul's menu opens
        driver.tap("buttonOne");
        assertEquals(PreOrderOC2Activity.class, driver.follow().getClass());
        List<String> shown = AppDriver.texts(driver.current());
        assertTrue(shown.toString(), shown.contains("Blue Owl St Paul's") && shown.contains("Flat white"));
    }
}
