/*
 * Plays a referral from both sides against one test server. The referrer's session is opened
 * directly on ApiClient to read stamps and create a code, the token is cleared, and a new user
 * opens the code as a deep link and signs up through the app. Both sides share the ApiClient
 * singleton and its access token, so adasStamps logs the referrer in again at the end to read the
 * stamp card that the claim added to.
 */
package loyalty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.dorvono.peppersdk.model.awards.Award;
import com.elnono.tenants.tenantname.features.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import client.ApiClient;
import io.reactivex.Single;
import start.AppDriver;
import start.ShadowAppResources;
import stubs.server.StandInServer;

/** A referral link that a new user opens: the code goes with the user into sign-up and is claimed once the account is active, which the new user's history shows. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAppResources.class)
public class ReferralLinkTest {
    private StandInServer server;
    private final AppDriver driver = new AppDriver();

    @Before
    public void setUp() throws Exception {
        // No one is signed in here, so the new user starts without an account.
        server = StandInServer.start(0);
        driver.useServer(server);
    }

    @After
    public void tearDown() {
        server.stop();
        AppDriver.endProcess();
    }

    /**
     * Subscribes once per call with test(), then waits as LoyaltyJobsTest's await does: up to 500
     * looper idles of 10 ms each, failing on an error or when no value arrives.
     */
    private static <T> T await(Single<T> single) throws InterruptedException {
        io.reactivex.observers.TestObserver<T> observer = single.test();
        for (int i = 0; i < 500 && observer.valueCount() == 0 && observer.errorCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        observer.assertNoErrors();
        return observer.values().get(0);
    }

    /** The stamps on Ada's coffee card, as her own app reads them (the referral's code comes from her app too). */
    private int adasStamps() throws Exception {
        ApiClient.setAccessToken(await(ApiClient.getInstance().loginWithEmail("ada@blueowl.example", "flatwhite1", null)).getId());
        int stamps = 0;
        // Gives 0 when there is no stamp card; with several stamp cards, the last one's count is
        // kept.
        for (Award award : await(ApiClient.getInstance().getAwards()).getAwards()) {
            if ("STAMP_CARD".equals(award.getAwardType().name())) stamps = award.getPointsAvailable();
        }
        return stamps;
    }

    @Test
    public void aNewUserOpensAReferralLinkSignsUpAndTheCodeIsClaimed() throws Exception {
        // The client may not exist yet, because no screen has started, so it is made here once
        // with a size argument of 1024 * 1024 = 1048576.
        if (ApiClient.instance == null) ApiClient.initialize(driver.app().getPackageName(), driver.app().getCacheDir(), 1024 * 1024);
        assertEquals(0, adasStamps());
        // Created under the referrer's token, so the code is the referrer's.
        int code = await(ApiClient.getInstance().createReferal()).getCode();
        // Cleared so the new user's session does not run under the referrer's token.
        ApiClient.setAccessToken(null);

        // the link that the referral message holds, opened on the phone of someone who has no account yet
        driver.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("blueowlcoffee://refer?code=" + code)).setClass(driver.app(), MainActivity.class));
        driver.follow(); // past the home's request for the location permission
        driver.follow();
        driver.tap("signUp");
        driver.follow();
        driver.signUp(server, "Grace", "Hopper", "grace@new.example", "flatwhite2");
        driver.follow();
        driver.tap("avatar");
        driver.tapText("History");
        // the new user's history holds the claimed referral
        assertTrue(AppDriver.texts(driver.current()).toString(), AppDriver.texts(driver.current())
                .contains(driver.app().getString(com.elnono.tenants.blueowlcoffee.R.string.action_type_referral_claimed_referee)));

        // The claim gives the referrer one stamp: 0 before, 1 after.
        assertEquals(1, adasStamps());
    }
}
