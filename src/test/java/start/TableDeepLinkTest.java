package start;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.features.deeplinks.DeepLinkCatcherActivity;
import com.elnono.tenants.tenantname.features.start_order.start.main.StartOrderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.StandInServer;

/** A table link (from a browser or an NFC tag) reaches the start of paying at that table. */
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
        String scheme = driver.app().getString(R.string.app_appURLScheme);
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse(scheme + "://table?locationId=loc-stpauls&locationName=St%20Paul%27s&table=12"))
                .setClass(driver.app(), DeepLinkCatcherActivity.class);
        driver.launch(link);
        Intent next = driver.nextStarted();
        assertEquals(StartOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("loc-stpauls", next.getStringExtra("data"));
    }
}
