/*
 * Small TextView helpers: one wires a done or Enter editor action to a Runnable, the other
 * estimates how many lines a text needs at a given font size.
 */
package app.util2;

import android.graphics.Paint;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class TextViewUtils {
    public static final TextViewUtils INSTANCE = new TextViewUtils();
    private TextViewUtils() {
    }

    public static final void setOnDoneAction(EditText editText, Runnable onDoneAction) {
        Intrinsics.checkNotNullParameter(editText, "editText");
        Intrinsics.checkNotNullParameter(onDoneAction, "onDoneAction");
        editText.setOnEditorActionListener((view, actionId, event) -> handleEditorAction(onDoneAction, view, actionId, event));
    }

    // Runs the action for IME "done" (6) or an Enter key-down (keycode 66, action 0).
    public static final boolean handleEditorAction(Runnable onDoneAction, TextView view, int actionId, KeyEvent event) {
        Intrinsics.checkNotNullParameter(onDoneAction, "$onDoneAction");
        if (actionId != 6) {
            // For any other action, only an Enter key-down runs the action; Enter key-up and other
            // keys return false, so the event goes on to default handling.
            if (!(event != null && event.getKeyCode() == 66)) {
                return false;
            }
            if (event == null || event.getAction() != 0) {
                return false;
            }
        }
        onDoneAction.run();
        // Returning true consumes the event.
        return true;
    }

    public static final int measureLineCount(float fontSize, String text, int lineWidth) {
        Intrinsics.checkNotNullParameter(text, "text");
        Rect bounds = new Rect();
        Paint textPaint = new Paint();
        textPaint.setTextSize(fontSize);
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        // Measures the text as one unwrapped line and divides by the line width, rounding up, e.g.
        // 250 px in 100 px lines gives 3, and empty text gives 0; word wrapping is ignored, so
        // real line counts can be higher.
        return (int) Math.ceil((float) bounds.width() / (float) lineWidth);
    }
}
