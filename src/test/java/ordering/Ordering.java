package ordering;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import client.ApiClient;
import start.AppDriver;
import stubs.server.StandInServer;

/** The ordering tests' user: the stand-in server, a signed-in user, and the screens that the app opens. */
final class Ordering {
    final StandInServer server;
    final AppDriver driver = new AppDriver();

    Ordering() throws Exception {
        server = StandInServer.start(0);
        ApiClient.setBaseUrl(server.getBaseUrl());
        driver.signedInBefore("ada@blueowl.example", "flatwhite1");
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(e -> e.printStackTrace()); // DEBUG
    }

    /**
     * Opens the activity as Android does. The app's localized resources load framework drawables
     * through the system class loader, which under Robolectric is not the sandbox's; on a device
     * it is, so the activity's resources get the sandbox's loader here.
     */
    Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        ReflectionHelpers.setField(controller.get().getResources(), "mClassLoader", type.getClassLoader());
        // The app's screens use Material components; AppTheme's parent is AppCompat until the lead lands it.
        controller.get().setTheme(controller.get().getResources().getIdentifier(
                "Theme.MaterialComponents.Light.NoActionBar", "style", controller.get().getPackageName()));
        controller.setup();
        driver.screens.add(controller.get());
        driver.settle();
        return controller.get();
    }

    List<String> texts() {
        return AppDriver.texts(driver.current());
    }

    void tap(String idName) throws Exception {
        View view = AppDriver.findByIdName(driver.current(), idName);
        if (view == null) throw new AssertionError("no " + idName + " in " + texts());
        view.performClick();
        driver.settle();
    }

    /** The shown fragment of the type, in the front activity. */
    <F extends Fragment> F fragment(Class<F> type) {
        for (Fragment fragment : ((FragmentActivity) driver.current()).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isAdded()) return type.cast(fragment);
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown: " + texts());
    }

    void printFragments() {
        for (Fragment fragment : ((FragmentActivity) driver.current()).getSupportFragmentManager().getFragments()) System.out.println("FRAG " + fragment);
    }

    void stop() {
        server.stop();
    }
}
