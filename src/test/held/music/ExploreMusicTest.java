package music;

import android.app.Activity;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import start.AppDriver;
import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ExploreMusicTest {
    static Activity launch(AppDriver d, Intent i) throws Exception {
        Class<? extends Activity> t = Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class);
        org.robolectric.android.controller.ActivityController<? extends Activity> c = org.robolectric.Robolectric.buildActivity(t, i);
        c.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        c.setup(); d.screens.add(c.get()); d.settle();
        System.out.println("SCREEN " + c.get().getClass().getSimpleName() + " " + AppDriver.texts(c.get()));
        return c.get();
    }
    static Activity follow(AppDriver d) throws Exception {
        Intent n;
        while ((n = d.nextStarted()) != null && n.getComponent() != null) launch(d, n);
        return d.current();
    }
    @Test
    public void explore() throws Exception {
        StandInServer server = StandInServer.start(8787);
        try {
            AppDriver d = new AppDriver();
            org.robolectric.Shadows.shadowOf(d.app()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
            d.signedInBefore("ada@blueowl.example", "flatwhite1");
            try { System.out.println("MOD " + client.ApiClient.getInstance().getModule("blueowlcoffee", "home-actions").blockingGet().getTitle()); } catch (Throwable t) { t.printStackTrace(System.out); }
            try { System.out.println("SCR " + client.ApiClient.getInstance().getScreens("blueowlcoffee").blockingGet()); } catch (Throwable t) { System.out.println("SCRERR " + t); }
            launch(d, d.launcherIntent());
            Activity a = follow(d);
            if (AppDriver.findByIdName(a, "gdpr_use_data") != null) {
                AppDriver.findByIdName(a, "gdpr_use_data").performClick();
                AppDriver.findByIdName(a, "submit").performClick();
                d.settle();
                a = follow(d);
            }
            Thread.sleep(2000); d.settle();
            System.out.println("TEXTS4 " + AppDriver.texts(a));
            dump(a.getWindow().getDecorView(), "");
        } finally { server.stop(); }
    }
    static void dump(android.view.View v, String ind) {
        String id = ""; try { if (v.getId() > 0) id = v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) {}
        System.out.println("V " + ind + v.getClass().getSimpleName() + " " + id + " vis=" + v.getVisibility() + (v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : "") + (v.hasOnClickListeners() ? " CLICK" : ""));
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), ind + "  ");
    }
}
