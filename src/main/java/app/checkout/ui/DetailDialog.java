/*
 * Shows a plain dialog with a progress bar, a title and body text, styled by the supplied
 * UiDecorator. Title and description may be set at any time. The setters store the value but only
 * bind it once onCreate has inflated the binding and set isContentReady. After that,
 * applyWindowLayout sizes the window, styles the views and binds both stored values. Null or blank
 * text hides its view.
 */
package app.checkout.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Window;
import android.widget.TextView;

import app.theme.UiDecorator;
import app.ui.binding.DialogProgressBinding;
import app.util.AppExtensionsKt;

import androidx.appcompat.app.AppCompatDialog;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DetailDialog extends AppCompatDialog {
    public final UiDecorator uiDecorator;
    /**
     * False until onCreate has set the content view; both bind methods return early while it is
     * false.
     */
    public boolean isContentReady;
    public String title;
    public String description;
    public DialogProgressBinding binding;

    /**
     * Cancelability and the cancel listener are applied right away, before the dialog is created.
     */
    public DetailDialog(@NotNull Context context, @NotNull UiDecorator uiDecorator, boolean cancelable,
                        @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context);
        this.uiDecorator = uiDecorator;
        this.setCancelable(cancelable);
        this.setOnCancelListener(cancelListener);
    }

    @Nullable
    public final String getDescription() {
        return this.description;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    public final void setDescription(@Nullable String value) {
        this.description = value;
        bindDescription();
    }

    public final void setTitle(@Nullable String value) {
        this.title = value;
        bindTitle();
    }

    public final void bindTitle() {
        // Before onCreate there is no view to update, so the value only stays in the field and
        // applyWindowLayout binds it later.
        if (!this.isContentReady) {
            return;
        }
        DialogProgressBinding dialogProgressBinding = this.binding;
        if (dialogProgressBinding == null) {
            return;
        }

        TextView titleTv = dialogProgressBinding.titleTv;
        if (titleTv != null) {
            titleTv.setText(this.getTitle());
            String value = this.getTitle();
            // The view is shown only for non-blank text; null or a value such as "  " hides it.
            AppExtensionsKt.setVisibleOrGone(titleTv, !((value == null || StringsKt.isBlank(value))));
        }
    }

    /**
     * Same guards and visibility rule as bindTitle, applied to the body text.
     */
    public final void bindDescription() {
        if (!this.isContentReady) {
            return;
        }
        DialogProgressBinding dialogProgressBinding = this.binding;
        if (dialogProgressBinding == null) {
            return;
        }

        TextView bodyTv = dialogProgressBinding.bodyTv;
        if (bodyTv != null) {
            bodyTv.setText(this.getDescription());
            String value = this.getDescription();
            AppExtensionsKt.setVisibleOrGone(bodyTv, !((value == null || StringsKt.isBlank(value))));
        }
    }

    public final void applyWindowLayout() {
        // Window width is the display width minus 32 dp in total. On a 1080 px display at density
        // 3 that is 1080 - 96 = 984 px.
        int widthPx = this.getContext().getResources().getDisplayMetrics().widthPixels;
        // 16dp margin on each side (unit 1 is dip)
        int appliedWidthMargin = (int) TypedValue.applyDimension(1, 16 * 2F,
                this.getContext().getResources().getDisplayMetrics());
        Window window = this.getWindow();
        if (window != null) {
            // -2 is WRAP_CONTENT
            window.setLayout(widthPx - appliedWidthMargin, -2);
        }

        DialogProgressBinding dialogProgressBinding = this.binding;
        if (dialogProgressBinding != null) {
            uiDecorator.styleBackground(dialogProgressBinding.container);
            uiDecorator.setLayoutCornerRadius(dialogProgressBinding.container);
            uiDecorator.styleProgressBar(dialogProgressBinding.progressBar);
            uiDecorator.styleTitle(dialogProgressBinding.titleTv);
            uiDecorator.styleText(dialogProgressBinding.bodyTv);
        }

        // Binds values that were set before the content existed.
        this.bindTitle();
        this.bindDescription();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature is requested before setContentView, since a window rejects feature
        // requests once content has been added.
        Window window = this.getWindow();
        if (window != null) {
            // 1 is Window.FEATURE_NO_TITLE
            window.requestFeature(1);
        }

        window = this.getWindow();
        if (window != null) {
            // Transparent window background, so only the styled, rounded container is visible.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        DialogProgressBinding dialogProgressBinding = DialogProgressBinding.inflate(this.getLayoutInflater());
        this.binding = dialogProgressBinding;

        this.setContentView(dialogProgressBinding.container);
        // Set before applyWindowLayout so its bind calls are no longer skipped.
        this.isContentReady = true;
        this.applyWindowLayout();
    }
}
