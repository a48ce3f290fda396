package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dorvono.peppersdk.model.users.UserLoginResponse;
import com.elnono.tenants.tenantname.TenantApplication;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import app.activity.feed.PreferencesStore;
import client.ApiClient;

/**
 * The host's part of a start under Robolectric: it launches the activity that the manifest names as
 * the launcher, lets the main looper and the app's background threads run until the screen settles,
 * follows each activity that the app starts, and reads back what a screen shows. Everything shown is
 * the app's own work; the driver only plays Android and the user.
 */
public final class AppDriver {

    /** The activities reached so far, in order; the last one is in front. */
    public final List<Activity> screens = new ArrayList<>();

    /**
     * Points the app at a stand-in server on another port than the one its settings name (a free one,
     * so that tests may run side by side), as the application's start points it at its settings.
     */
    public void useServer(stubs.server.StandInServer server) {
        String base = server.getBaseUrl();
        ApiClient.setBaseUrl(base);
        versioning.VersioningModule.setBaseUrl(base + "versions/");
        addon.AddOnServiceFactory.setBaseUrl(base + "addons/");
        com.elnono.tenants.tenantname.managers.MarkdownDocumentLoader.setBaseUrl(base + "media/");
        com.dorvono.peppersdk.model.awards.Award.setMediaUrl(base + "media/");
        com.elnono.tenants.tenantname.managers.AvatarManager.setMediaUrl(base + "media/");
        app.util2.LocationBannerUrlKt.setBannerMediaUrl(base + "media/");
        app.checkin2.CheckInPresenter.setSecretDjUrl(base + "secretdj/");
        com.elnono.secretdj.ui.SecretDjUriResolver.setBaseUrl(base + "secretdj/media");
    }

    /**
     * After a test: the app sets Picasso's one instance when it starts, once a process; under
     * Robolectric the next test's application starts again in the same process.
     */
    public static void endProcess() {
        org.robolectric.util.ReflectionHelpers.setStaticField(com.squareup.picasso.Picasso.class, "singleton", null);
    }

    public Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The launcher intent of the app's manifest (MAIN/LAUNCHER). */
    public Intent launcherIntent() {
        Application app = app();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            throw new IllegalStateException("the manifest names no launcher activity");
        }
        return intent;
    }

    /** Starts the activity that the intent names, as Android would, and lets it settle. */
    public Activity launch(Intent intent) throws Exception {
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (Activity earlier : screens) earlier.finish(); // Android ends the task's activities first
            screens.clear();
        }
        // Android pauses the activity in front before it starts the next one over it
        if (controllers.get(current()) != null) controllers.get(current()).pause();
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(controller.get());
        controllers.put(controller.get(), controller);
        settle();
        return controller.get();
    }

    private final java.util.Map<Activity, ActivityController<? extends Activity>> controllers = new java.util.HashMap<>();

    /**
     * The user presses back on the activity in front; when that finishes it, Android brings the
     * activity under it to the front again.
     */
    public Activity back() throws Exception {
        Activity front = current();
        front.onBackPressed();
        settle();
        if (front.isFinishing()) finished(front);
        return current();
    }

    /** The activity in front has finished: the one under it, paused since it started that screen, comes to the front again (it resumes). */
    public void finished(Activity front) throws Exception {
        screens.remove(front);
        ActivityController<? extends Activity> under = controllers.get(current());
        if (under != null) under.resume();
        settle();
    }

    /** The user turns the phone: Android makes the activity in front again, in the other orientation, with the fragments and dialogs that it showed. */
    public Activity turn() throws Exception {
        Activity front = current();
        ActivityController<? extends Activity> controller = controllers.remove(front);
        RuntimeEnvironment.setQualifiers(front.getResources().getConfiguration().orientation
                == android.content.res.Configuration.ORIENTATION_LANDSCAPE ? "+port" : "+land");
        controller.configurationChange().visible(); // recreate() leaves the new window not visible
        screens.set(screens.size() - 1, controller.get());
        controllers.put(controller.get(), controller);
        settle();
        return controller.get();
    }

    /** The activity in front. */
    public Activity current() {
        return screens.isEmpty() ? null : screens.get(screens.size() - 1);
    }

    /** The next activity that the app asked to start, or null. */
    public Intent nextStarted() {
        Intent next = null;
        for (int i = screens.size() - 1; i >= 0 && next == null; i--) {
            next = shadowOf(screens.get(i)).getNextStartedActivity();
        }
        if (next == null) next = shadowOf(app()).getNextStartedActivity();
        return next;
    }

    /** Follows the activities that the app starts until one stays in front; returns it. */
    public Activity follow() throws Exception {
        Intent next;
        while ((next = nextStarted()) != null && next.getComponent() != null) {
            launch(next);
        }
        return current();
    }

    /**
     * Runs the main looper while the app's background work (network calls on Rx threads) goes on,
     * until the shown texts stay the same for a while or an activity is started.
     */
    public void settle() throws InterruptedException {
        String last = null;
        long stableSince = System.currentTimeMillis();
        long end = System.currentTimeMillis() + Long.getLong("start.settleMillis", 20000L);
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
            // a frame: drawing moves on the scrolls under way (a pager's page change), as the display does
            if (current() != null) frame(current().getWindow().getDecorView());
            String now = current() == null ? "" : String.join("\n", texts(current()));
            if (!now.equals(last)) {
                last = now;
                stableSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - stableSince > 1500) {
                return;
            }
            Thread.sleep(25);
        }
    }

    /**
     * Draws a frame of the window and, as the window's frame does on a device (ViewRootImpl.draw, which
     * Robolectric's windows skip for want of a surface), tells the scroll listeners of a scroll since the last.
     */
    private static void frame(View decor) {
        decor.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888)));
        Object attachInfo = ReflectionHelpers.getField(decor, "mAttachInfo");
        if (attachInfo != null && ReflectionHelpers.<Boolean>getField(attachInfo, "mViewScrollChanged")) {
            ReflectionHelpers.setField(attachInfo, "mViewScrollChanged", false);
            ReflectionHelpers.callInstanceMethod(decor.getViewTreeObserver(), "dispatchOnScrollChanged");
        }
    }

    /** The texts that the activity's window and its open dialogs show, top to bottom. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        for (View dialogRoot : dialogRoots(activity)) {
            collect(dialogRoot, out);
        }
        return out;
    }

    /** The root views of the dialogs that the activity's fragments show. */
    public static List<View> dialogRoots(Activity activity) {
        List<View> roots = new ArrayList<>();
        if (activity instanceof FragmentActivity) {
            addDialogs(((FragmentActivity) activity).getSupportFragmentManager(), roots);
        }
        return roots;
    }

    private static void addDialogs(FragmentManager manager, List<View> roots) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof DialogFragment) {
                Dialog dialog = ((DialogFragment) fragment).getDialog();
                if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
                    roots.add(dialog.getWindow().getDecorView());
                }
            }
            if (fragment.isAdded()) addDialogs(fragment.getChildFragmentManager(), roots);
        }
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && seen(view)) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) out.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** Finds the first shown view whose id has the resource name, in the window or its dialogs. */
    public static View findByIdName(Activity activity, String idName) {
        View found = find(activity.getWindow().getDecorView(), idName);
        for (View root : dialogRoots(activity)) {
            if (found == null) found = find(root, idName);
        }
        return found;
    }

    private static View find(View view, String idName) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view.getId() != View.NO_ID && seen(view)) {
            try {
                if (idName.equals(view.getResources().getResourceEntryName(view.getId()))) return view;
            } catch (RuntimeException ignored) {
                // an id made in code has no resource name
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), idName);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * A user who logged in on an earlier run: the stand-in server logs the user in and the session
     * is kept in the app's own preferences, as the app's login keeps it.
     */
    public void signedInBefore(String email, String password) throws Exception {
        if (ApiClient.instance == null) {
            ApiClient.initialize(app().getPackageName(), app().getCacheDir(), 1024 * 1024);
        }
        io.reactivex.observers.TestObserver<UserLoginResponse> login =
                ApiClient.getInstance().loginWithEmail(email, password, null).test();
        for (int i = 0; i < 2000 && login.valueCount() == 0 && login.errorCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        login.assertNoErrors();
        UserLoginResponse response = login.values().get(0);
        PreferencesStore session = ((TenantApplication) app()).getStorageHelper();
        session.saveLoggedInAsync(true);
        session.saveTokenAsync(response.getId());
        session.saveUserIdAsync(response.getUser().getId());
        session.saveUser(response.getUser());
        shadowOf(Looper.getMainLooper()).idle();
        ApiClient.setAccessToken(response.getId());
    }

    /**
     * A new user on the sign-up form: fills it in, agrees to share data, sends it, and enters the
     * activation code that the server sent.
     */
    public void signUp(stubs.server.StandInServer server, String firstName, String lastName, String email, String password) throws Exception {
        type("firstNameEt", firstName);
        type("lastNameEt", lastName);
        type("credentialEt", email);
        type("passwordEt", password);
        type("repeatPasswordEt", password);
        tap("gdpr_use_data");
        tap("submitBtn");
        type("activationCode", server.state().activationCode(email));
        tap("continueButton");
    }

    /** The view of the activity in front with the id's name; fails when it shows none. */
    public View view(String idName) {
        View found = findByIdName(current(), idName);
        if (found == null) throw new AssertionError("no " + idName + " in " + texts(current()));
        return found;
    }

    public void type(String idName, String text) {
        ((TextView) view(idName)).setText(text);
    }

    /** Taps the view with the id's name and lets the app settle. */
    public void tap(String idName) throws Exception {
        scrollTo(view(idName)).performClick();
        settle();
    }

    /**
     * The app's start from the launcher for a user who logged in before: the boot, then the home,
     * which asks the seeded user for the data-sharing consent first; the user agrees and it starts again.
     */
    public Activity home() throws Exception {
        launch(launcherIntent());
        follow();
        tap("gdpr_use_data");
        tap("submit");
        return follow();
    }

    /** Taps the shown text (its first line), as the user taps the row or button that holds it, and follows what it starts. */
    public Activity tapText(String text) throws Exception {
        View view = findText(current().getWindow().getDecorView(), text);
        for (View root : dialogRoots(current())) if (view == null) view = findText(root, text);
        if (view == null) throw new AssertionError("no " + text + " in " + texts(current()));
        while (!view.isClickable()) view = (View) view.getParent();
        scrollTo(view).performClick();
        settle();
        return follow();
    }

    /** The first shown text view under the view whose text begins with the text. */
    public static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text) && seen(view)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Whether a user sees the view: shown, with a width and a height, and inside the window and each
     * parent that holds it, once the user has scrolled the lists and scroll views that it stands in.
     */
    public static boolean seen(View view) {
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) return false;
        android.graphics.RectF rect = new android.graphics.RectF(0, 0, view.getWidth(), view.getHeight());
        View child = view;
        while (child.getParent() instanceof View) {
            View parent = (View) child.getParent();
            child.getMatrix().mapRect(rect);
            rect.offset(child.getLeft() - parent.getScrollX(), child.getTop() - parent.getScrollY());
            boolean scrolls = parent instanceof android.widget.HorizontalScrollView
                    || parent.canScrollVertically(1) || parent.canScrollVertically(-1);
            if (scrolls) rect.set(0, 0, parent.getWidth(), parent.getHeight()); // the user scrolls it into view
            else if (!rect.intersect(0, 0, parent.getWidth(), parent.getHeight())) return false;
            child = parent;
        }
        return true;
    }

    /** Scrolls the lists and scroll views that hold the view until it is on the screen, as a user does. */
    private static View scrollTo(View view) {
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }
}
