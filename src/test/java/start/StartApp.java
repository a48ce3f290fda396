package start;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import com.elnono.secretdj.ShadowRetrofitPlatform;

import stubs.server.StandInServer;

/**
 * The start command (README, "Start"): starts the stand-in server on the port that the app's
 * settings name (res/values/network_settings.xml, 8787), then starts the app as Android does, from
 * its manifest (the Application, then the launcher activity), follows every screen that the app
 * opens, prints the texts that each one shows and writes a picture of it to target/start/.
 *
 * <p>Run: {@code mvn test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false}; add
 * {@code -Dstart.user=ada@blueowl.example:flatwhite1} to start as a user who logged in before.
 *
 * <p>The pictures are drawn by Android's own drawing code (Robolectric's native graphics): each is
 * what the screen shows, its dialogs over it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi", shadows = {ShadowAppResources.class, ShadowRetrofitPlatform.class},
        instrumentedPackages = "retrofit2")
public class StartApp {

    @Test
    public void start() throws Exception {
        // The start.port system property overrides the default 8787. Integer.getInteger returns
        // that default when the property is absent or not a number.
        StandInServer server = StandInServer.start(Integer.getInteger("start.port", 8787));
        System.out.println("Stand-in server: " + server.getBaseUrl());
        try {
            AppDriver driver = new AppDriver();
            driver.useServer(server);
            System.out.println("Application: " + driver.app().getClass().getName());
            String user = System.getProperty("start.user");
            // start.user is split at its first colon, so "a:b:c" gives user "a" and password
            // "b:c". A value with no colon is ignored, and the start is then as a new user.
            if (user != null && user.contains(":")) {
                driver.signedInBefore(user.substring(0, user.indexOf(':')), user.substring(user.indexOf(':') + 1));
                System.out.println("Signed in before as " + user.substring(0, user.indexOf(':')));
            }
            File dir = new File("target/start");
            // The result of mkdirs is not checked here; picture creates the parent directory again
            // before writing.
            dir.mkdirs();
            driver.launch(driver.launcherIntent());
            int shown = 0;
            // The loop ends when follow leaves current() unchanged. If follow opens nothing after
            // screen 3, current is still that screen, equal to last, and the walk stops.
            for (Activity screen = driver.current(), last = null; screen != last; last = screen, screen = driver.current()) {
                show(++shown, screen, dir);
                // Found by resource id name; null means the screen has no consent form.
                View agree = AppDriver.findByIdName(screen, "gdpr_use_data");
                if (agree != null) {
                    // the home first asks a user who has not agreed to share data: the user agrees, the home opens
                    System.out.println("  [agrees to share data]");
                    agree.performClick();
                    // submit is taken to be present whenever the consent checkbox is. If it is
                    // missing, this throws a NullPointerException and the finally block still
                    // stops the server.
                    AppDriver.findByIdName(screen, "submit").performClick();
                    driver.settle();
                }
                // The return value is unused; the loop condition reads driver.current() afresh.
                driver.follow();
            }
        } finally {
            server.stop();
            AppDriver.endProcess();
        }
    }

    private static void show(int number, Activity screen, File dir) throws Exception {
        String name = screen.getClass().getSimpleName();
        System.out.println();
        System.out.println("== Screen " + number + ": " + name + " ==");
        for (String text : AppDriver.texts(screen)) {
            System.out.println("  " + text.replace("\n", "\n  "));
        }
        // %02d keeps the files in walk order when they are sorted by name: screen 3, a
        // BootActivity, becomes 03-BootActivity.png.
        File png = new File(dir, String.format("%02d-%s.png", number, name));
        picture(screen, png);
        System.out.println("  [picture: " + png.getPath() + "]");
    }

    /**
     * Draws what the activity shows with Android's own drawing (Robolectric's native graphics: the
     * calling test class carries {@code @GraphicsMode(GraphicsMode.Mode.NATIVE)}): the window, then each
     * shown dialog's window over it, dimmed behind, where the window manager placed it; writes a PNG.
     */
    public static void picture(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A view not yet laid out has width or height 0, which createBitmap rejects, so each side
        // is at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White first, so that transparent parts of the window come out white rather than clear in
        // the PNG.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        for (View dialog : AppDriver.dialogRoots(activity)) {
            // Each dialog darkens everything drawn so far with semi-transparent black before it is
            // drawn itself. With two dialogs, the window is dimmed twice and the first dialog
            // once.
            canvas.drawColor(0x66000000);
            int[] at = new int[2];
            // Dialogs have their own windows, so each one's screen position moves the canvas. save
            // and restore undo that move before the next dialog.
            dialog.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            dialog.draw(canvas);
            canvas.restore();
        }
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 doesn't change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
