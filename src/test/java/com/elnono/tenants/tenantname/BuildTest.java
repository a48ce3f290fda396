/*
 * Checks under Robolectric that a string resource resolves for the app context, and that a boolean
 * written through one OtcPreferences is read back by a second instance built on the same context.
 */
package com.elnono.tenants.tenantname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.elnono.tenants.blueowlcoffee.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.prefs.OtcPreferences;

/** R, the resource package and the class path meet under Robolectric. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BuildTest {
    @Test
    public void appResourcesAndClassesLoad() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Blue Owl Coffee", context.getString(R.string.app_name));
        OtcPreferences prefs = new OtcPreferences(context);
        prefs.writeBoolean("seen", true);
        // A fresh OtcPreferences reads the flag here, so the assertion fails if the write only
        // lived in the first instance.
        assertTrue(new OtcPreferences(context).readBoolean("seen", false));
    }
}
