package venue;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.elnono.tenants.tenantname.TenantApplication;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import client.ApiClient;
import start.AppDriver;
import stubs.server.StandInServer;

/** Opens a screen of the app the way Android does, for a user who logged in before, against the stand-in server. */
public final class Venue {
    private Venue() {
    }

    public static AppDriver signedIn(StandInServer server) throws Exception {
        AppDriver driver = new AppDriver();
        ApiClient.setBaseUrl(server.getBaseUrl());
        driver.signedInBefore("ada@blueowl.example", "flatwhite1");
        ApiClient.setBaseUrl(server.getBaseUrl());
        // The start fetches the tenant's settings before the first screen, as the startup does.
        io.reactivex.observers.TestObserver<Void> settings =
                ((TenantApplication) driver.app()).configDataManager.fetchTenantSettings().test();
        for (int i = 0; i < 1000 && settings.completions() == 0 && settings.errorCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        settings.assertComplete();
        return driver;
    }

    public static <T extends Activity> T open(AppDriver driver, Class<T> type, Intent intent) throws Exception {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        // The screens set their own toolbar (the manifest's AppTheme is not yet a Material theme without action bar).
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        // The app's localized Resources are built with the system class loader, which on a device
        // loads the framework's drawables; under Robolectric the sandbox's loader does.
        ReflectionHelpers.setField(controller.get().getResources(), "mClassLoader", Resources.class.getClassLoader());
        controller.setup();
        driver.screens.add(controller.get());
        driver.settle();
        return controller.get();
    }
}
