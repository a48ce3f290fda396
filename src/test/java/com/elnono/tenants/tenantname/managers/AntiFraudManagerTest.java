/*
 * Tests AntiFraudManager's login lockout by pushing 401 RestErrors through loginErrorTransformer.
 * It then reads back the ban-lift timestamp, the fail count and banCheckCompletable. clearBanState
 * runs before each test, so every test starts with no failures and no ban. The timing checks
 * compare against the wall clock and allow five seconds of slack.
 */
package com.elnono.tenants.tenantname.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.dorvono.peppersdk.model.error.RestError;
import com.dorvono.peppersdk.model.users.UserLoginResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.payment.LocalizedResources;
import io.reactivex.Single;

/**
 * The login lockout: wrong passwords are counted, the third locks logins for a minute, the fourth
 * for two, the fifth and later for five; a pending account is no failed attempt, and a successful login clears the count.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AntiFraudManagerTest {

    private AntiFraudManager manager;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        manager = new AntiFraudManager(context, new LocalizedResources(context));
        manager.clearBanState();
    }

    /**
     * Makes a Single that fails with a 401 carrying the given message and runs it through the
     * transformer. It returns the error that comes out: either the RestError itself or a
     * LoginRestrictedException.
     */
    private Throwable failLogin(String message) {
        return Single.<UserLoginResponse>error(new RestError(401, message))
                .compose(manager.loginErrorTransformer())
                .test()
                .errors().get(0);
    }

    @Test
    public void theThirdWrongPasswordLocksLoginForAMinuteTheFourthForTwoAndTheFifthForFive() {
        assertTrue(failLogin("The email or password is not correct") instanceof RestError);
        assertTrue(failLogin("The email or password is not correct") instanceof RestError);
        // Two failures set no ban yet, so the check completes.
        manager.banCheckCompletable().test().assertComplete();

        Throwable third = failLogin("The email or password is not correct");
        assertTrue(third instanceof AntiFraudManager.LoginRestrictedException);
        assertTrue(third.getMessage(), third.getMessage().startsWith("Too many attempts"));
        // Time left on the ban. Requiring 55,000 to 60,000 ms allows up to 5 s between the ban
        // being set and this read.
        long left = manager.getLoginBanLiftTimestamp().getTime() - System.currentTimeMillis();
        assertTrue(left > 55_000 && left <= 60_000);
        manager.banCheckCompletable().test().assertError(e -> e.getMessage().startsWith("Too many attempts"));

        failLogin("The email or password is not correct");
        left = manager.getLoginBanLiftTimestamp().getTime() - System.currentTimeMillis();
        assertTrue(left > 115_000 && left <= 120_000);

        failLogin("The email or password is not correct");
        left = manager.getLoginBanLiftTimestamp().getTime() - System.currentTimeMillis();
        assertTrue(left > 295_000 && left <= 300_000);
    }

    @Test
    public void aPendingAccountIsNoFailedAttemptAndASuccessClearsTheCount() {
        failLogin("The email or password is not correct");
        failLogin("The account is pending activation");
        failLogin("The account is pending activation");
        // Only the wrong-password failure counts; the two pending-activation errors leave the
        // count at 1.
        assertEquals(1, manager.getFailCount());

        UserLoginResponse response = new UserLoginResponse();
        // A successful response passes through unchanged, and the fail count drops to 0.
        Single.just(response).compose(manager.loginErrorTransformer()).test().assertValue(response);
        assertEquals(0, manager.getFailCount());
        assertNotNull(manager.banCheckCompletable().test().assertComplete());
    }
}
