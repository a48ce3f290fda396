package start;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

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
 * <p>The pictures are drawn by the host from the app's laid-out views (their places, colours and
 * texts), so they come out the same on every machine.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi", shadows = {ShadowAppResources.class, ShadowRetrofitPlatform.class},
        instrumentedPackages = "retrofit2")
public class StartApp {

    @Test
    public void start() throws Exception {
        System.setProperty("java.awt.headless", "true");
        StandInServer server = StandInServer.start(Integer.getInteger("start.port", 8787));
        System.out.println("Stand-in server: " + server.getBaseUrl());
        try {
            AppDriver driver = new AppDriver();
            driver.useServer(server);
            System.out.println("Application: " + driver.app().getClass().getName());
            String user = System.getProperty("start.user");
            if (user != null && user.contains(":")) {
                driver.signedInBefore(user.substring(0, user.indexOf(':')), user.substring(user.indexOf(':') + 1));
                System.out.println("Signed in before as " + user.substring(0, user.indexOf(':')));
            }
            File dir = new File("target/start");
            dir.mkdirs();
            driver.launch(driver.launcherIntent());
            int shown = 0;
            while (shown < driver.screens.size()) {
                Activity screen = driver.screens.get(shown);
                shown++;
                show(shown, screen, dir);
                View agree = AppDriver.findByIdName(screen, "gdpr_use_data");
                if (agree != null) {
                    // the home first asks a user who has not agreed to share data: the user agrees, the home opens
                    System.out.println("  [agrees to share data]");
                    agree.performClick();
                    AppDriver.findByIdName(screen, "submit").performClick();
                    driver.settle();
                }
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
        File png = new File(dir, String.format("%02d-%s.png", number, name));
        ImageIO.write(draw(screen), "png", png);
        System.out.println("  [picture: " + png.getPath() + "]");
    }

    /** Draws the window and its dialogs from the laid-out views. */
    static BufferedImage draw(Activity activity) {
        View root = activity.getWindow().getDecorView();
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, width, height);
        paint(g, root);
        for (View dialog : AppDriver.dialogRoots(activity)) {
            g.setColor(new Color(0, 0, 0, 0x66));
            g.fillRect(0, 0, width, height);
            int[] at = new int[2];
            dialog.getLocationOnScreen(at);
            int w = dialog.getWidth(), h = dialog.getHeight();
            if (w == 0 || h == 0) {
                dialog.measure(View.MeasureSpec.makeMeasureSpec(width * 9 / 10, View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
                dialog.layout(0, 0, dialog.getMeasuredWidth(), dialog.getMeasuredHeight());
            }
            Graphics2D d = (Graphics2D) g.create((width - dialog.getWidth()) / 2, (height - dialog.getHeight()) / 2,
                    dialog.getWidth(), dialog.getHeight());
            d.setColor(Color.WHITE);
            d.fillRect(0, 0, dialog.getWidth(), dialog.getHeight());
            paint(d, dialog);
            d.dispose();
        }
        g.dispose();
        return image;
    }

    private static void paint(Graphics2D g, View view) {
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0 || view.getHeight() == 0) return;
        int w = view.getWidth(), h = view.getHeight();
        Integer fill = background(view);
        if (fill != null) {
            g.setColor(new Color(fill, true));
            g.fillRect(0, 0, w, h);
        }
        if (view instanceof Button || view instanceof EditText || view instanceof CardView) {
            g.setColor(new Color(0xFFBDBDBD, true));
            g.setStroke(new BasicStroke(1));
            g.drawRect(0, 0, w - 1, h - 1);
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            g.setColor(new Color(0xFFE0E0E0, true));
            g.fillRect(0, 0, w, h);
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence value = text.getText();
            if ((value == null || value.length() == 0) && text.getHint() != null) {
                value = text.getHint();
                g.setColor(new Color(text.getCurrentHintTextColor(), true));
            } else {
                g.setColor(new Color(text.getCurrentTextColor(), true));
            }
            if (value != null && value.length() > 0) {
                float size = Math.max(text.getTextSize(), 8f);
                g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, Math.round(size)));
                int left = text.getPaddingLeft();
                int y = text.getPaddingTop() + Math.round(size);
                for (String line : wrap(value.toString(), g, w - left - text.getPaddingRight())) {
                    if (y > h + size) break;
                    g.drawString(line, left, y);
                    y += Math.round(size * 1.25f);
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                Graphics2D c = (Graphics2D) g.create();
                c.translate(child.getLeft() - group.getScrollX() + Math.round(child.getTranslationX()),
                        child.getTop() - group.getScrollY() + Math.round(child.getTranslationY()));
                c.clipRect(0, 0, child.getWidth(), child.getHeight());
                paint(c, child);
                c.dispose();
            }
        }
    }

    private static Integer background(View view) {
        if (view instanceof CardView) {
            return ((CardView) view).getCardBackgroundColor().getDefaultColor();
        }
        Drawable background = view.getBackground();
        if (background instanceof ColorDrawable) {
            return ((ColorDrawable) background).getColor();
        }
        return null;
    }

    private static List<String> wrap(String text, Graphics2D g, int width) {
        List<String> lines = new java.util.ArrayList<>();
        for (String paragraph : text.split("\n")) {
            StringBuilder line = new StringBuilder();
            for (String word : paragraph.split(" ")) {
                String next = line.length() == 0 ? word : line + " " + word;
                if (line.length() > 0 && width > 0 && g.getFontMetrics().stringWidth(next) > width) {
                    lines.add(line.toString());
                    line = new StringBuilder(word);
                } else {
                    line = new StringBuilder(next);
                }
            }
            lines.add(line.toString());
        }
        return lines;
    }
}
