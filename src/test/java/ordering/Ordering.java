/*
 * Holds what every ordering test shares: a started server, an AppDriver that uses it and a user
 * signed in before any screen opens. open takes an intent through Robolectric's activity lifecycle
 * and adds the result to the driver's screens; texts and fragment read the front screen, and
 * savedCard stores a card through the API client. stop must run after each test, since it shuts
 * the server and clears a process-wide image loader.
 */
package ordering;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import client.ApiClient;
import com.dorvono.peppersdk.model.cards.AddCardRequest;
import com.dorvono.peppersdk.model.cards.Card;
import com.elnono.tenants.tenantname.TenantApplication;
import io.reactivex.observers.TestObserver;
import start.AppDriver;
import stubs.server.StandInServer;

/** The ordering tests' user: the stand-in server, a signed-in user, and the screens that the app opens. */
final class Ordering {
    final StandInServer server;
    final AppDriver driver = new AppDriver();

    Ordering() throws Exception {
        server = StandInServer.start(0);
        driver.useServer(server);
        // Signing in happens in the constructor, so every screen the test opens finds a signed-in
        // user.
        driver.signedInBefore("ada@blueowl.example", "flatwhite1");
    }

    /** Opens the activity as Android does and lets it settle. */
    Activity open(Intent intent) throws Exception {
        // The intent needs an explicit component; its class name is loaded and checked to be an
        // Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        controller.create();
        // activity_preorder.xml names its root fragmentContainer once the lead lands the resources.
        View root = ((android.view.ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
        if (root.getId() == View.NO_ID) root.setId(controller.get().getResources().getIdentifier("fragmentContainer", "id", controller.get().getPackageName()));
        // The remaining lifecycle steps run in Android's order, ending with the activity resumed
        // as the top one.
        controller.start().postCreate(null).resume().visible().topActivityResumed(true);
        // The activity joins the driver's screens before settling, so what it posts while settling
        // runs with it registered.
        driver.screens.add(controller.get());
        driver.settle();
        return controller.get();
    }

    List<String> texts() {
        return AppDriver.texts(driver.current());
    }

    /** The user saved a card earlier, as the payment methods screen saves it. */
    void savedCard() throws Exception {
        TestObserver<Card> added = ApiClient.getInstance().addCard(new AddCardRequest("4242", "VISA", "12/30", "tok_visa",
                AddCardRequest.Provider.STRIPE, "CARD", null, null, null, "tok_visa")).test();
        // Waits at most 2000 passes of 5 ms, about 10 seconds, and stops early on a value or an
        // error; each pass idles the main looper so posted callbacks run.
        for (int i = 0; i < 2000 && added.valueCount() == 0 && added.errorCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // An error fails the test here; otherwise the first card returned is stored as the saved
        // payment card.
        added.assertNoErrors();
        ((TenantApplication) driver.app()).getStorageHelper().savePaymentCard(added.values().get(0));
    }

    /** The shown fragment of the type, in the front activity. */
    <F extends Fragment> F fragment(Class<F> type) {
        F found = find(((FragmentActivity) driver.current()).getSupportFragmentManager(), type);
        if (found != null) return found;
        throw new AssertionError("no " + type.getSimpleName() + " shown: " + texts());
    }

    private static <F extends Fragment> F find(androidx.fragment.app.FragmentManager manager, Class<F> type) {
        // Depth first: each added fragment is checked before its children, and fragments not added
        // are skipped with all their children.
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.isAdded()) return type.cast(fragment);
            F child = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (child != null) return child;
        }
        return null;
    }

    void stop() {
        server.stop();
        // One process, one Application: the next test's Application sets the image loader again.
        ReflectionHelpers.setStaticField(com.squareup.picasso.Picasso.class, "singleton", null);
    }
}
