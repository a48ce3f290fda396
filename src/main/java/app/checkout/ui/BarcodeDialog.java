/*
 * Shows a checkout code to the user, either as a generated barcode image or as plain text, in a
 * dialog fragment whose title, description, format and code all come from the arguments bundle
 * written by the nested factory. populateViews styles the views and picks the image path when a
 * format is present, falling back to the text view with an error string if encoding throws
 * WriterException. It also asks the brightness controller for full brightness and keeps that
 * subscription in disposables, which onDestroyView clears. The controller field is filled from
 * outside by BarcodeDialogInjector and must be set before populateViews runs.
 */
package app.checkout.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.injection3.BaseBindingDialogFragment;
import app.payment.BrightnessController;
import app.theme.UiDecorator;
import app.ui.binding.DialogBarcodeBinding;
import app.util.AppExtensionsKt;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BarcodeDialog extends BaseBindingDialogFragment<DialogBarcodeBinding> {
    /**
     * Holds the brightness subscription. onDestroyView clears it rather than disposing it, so the
     * same container can take a new subscription if the view is created again.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final String tag = "BarcodeDialog";
    public BrightnessController screenBrightnessManager;

    /**
     * Static handler for the finish button; it only dismisses the dialog.
     */
    public static void onCloseClick(BarcodeDialog barcodeDialog, View view) {
        barcodeDialog.dismissDialog();
    }

    @Override
    public void populateViews() {
        UiDecorator uiDecorator = this.getUiDecorator();

        uiDecorator.styleTitle(getBinding().title);
        uiDecorator.styleText(getBinding().description);
        uiDecorator.styleText(getBinding().codeText);
        uiDecorator.styleButton(getBinding().finishButton);
        getBinding().title.setText(this.getTitle());
        getBinding().description.setText(this.getDescription());
        // A missing format argument shows the raw code as text. Each branch below leaves exactly
        // one of codeText and codeImage visible.
        if (this.getBarcodeFormat() == null) {
            getBinding().codeText.setText(this.getCode());
            DefaultFontTextView textView = this.getBinding().codeText;
            AppExtensionsKt.setVisibleOrGone(textView, true);
            ImageView imageView = this.getBinding().codeImage;
            AppExtensionsKt.setVisibleOrGone(imageView, false);
        } else {
            // generateBarcodeImage throws WriterException for a null or unsupported format as well
            // as for encoding failures, so each of those cases ends in the error text instead of
            // an image.
            try {
                getBinding().codeImage.setImageBitmap(generateBarcodeImage());
                ImageView imageView = this.getBinding().codeImage;
                AppExtensionsKt.setVisibleOrGone(imageView, true);
                DefaultFontTextView textView = this.getBinding().codeText;
                AppExtensionsKt.setVisibleOrGone(textView, false);
            } catch (WriterException e) {
                getBinding().codeText.setText(R.string.error_generating_barcode);
                DefaultFontTextView textView = this.getBinding().codeText;
                AppExtensionsKt.setVisibleOrGone(textView, true);
                ImageView imageView = this.getBinding().codeImage;
                AppExtensionsKt.setVisibleOrGone(imageView, false);
            }
        }

        getBinding().finishButton.setOnClickListener((view) -> {
            onCloseClick(this, view);
        });

        // Requests brightness 1.0F while the code is on screen. The result is ignored, but the
        // subscription is tracked so onDestroyView can cancel it.
        this.disposables.add(
                AppExtensionsKt.subscribeIgnoringResult(this.getScreenBrightnessManager().increaseBrightnessRx(1.0F))
        );
    }

    /**
     * Encodes code into a black-and-white ARGB_8888 bitmap whose target height is the
     * barcode_image_height dimension. Any WriterException from the encoder is passed up unchanged.
     */
    public final Bitmap createBarcodeBitmap(String code, BarcodeFormat format, boolean square) throws WriterException {
        int height = this.getResources().getDimensionPixelSize(R.dimen.barcode_image_height);
        // Square output uses width equal to height; otherwise the box is wide, e.g. a 300 px
        // height gives (int) 533.33 = 533 px width.
        int width = square ? height : (int) Math.abs(height * 1.7777778F);
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();

        BitMatrix bitMatrix = multiFormatWriter.encode(code, format, width, height);
        // The pixel array and bitmap are sized from the returned matrix rather than from the
        // requested width and height, so the fill loop and setPixels always agree with what the
        // encoder produced.
        int w = bitMatrix.getWidth();
        int h = bitMatrix.getHeight();

        // Set modules are drawn black, the rest white
        int[] pixels = new int[w * h];
        // Row-major fill: module (x, y) lands at index y * w + x. The guard before each do-while
        // skips the loop when that dimension is zero.
        int y = 0;
        if (y < h) {
            do {
                int offset = y * w;
                int x = 0;
                if (x < w) {
                    do {
                        pixels[offset + x] = bitMatrix.get(x, y) ? -16777216 : -1;
                    } while (++x < w);
                }
            } while (++y < h);
        }

        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // Stride w matches the row length used when filling pixels.
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Maps the argument format to a bitmap: QR_CODE is drawn square, CODE_39 and PDF_417 in the
     * wide box. A null or any other format throws WriterException, which populateViews turns into
     * the error text.
     */
    public final Bitmap generateBarcodeImage() throws WriterException {
        BarcodeFormat barcodeFormat = this.getBarcodeFormat();
        if (barcodeFormat == null) throw new WriterException();
        return switch (barcodeFormat) {
            case QR_CODE -> createBarcodeBitmap(this.getCode(), BarcodeFormat.QR_CODE, true);
            case CODE_39 -> createBarcodeBitmap(this.getCode(), BarcodeFormat.CODE_39, false);
            case PDF_417 -> createBarcodeBitmap(this.getCode(), BarcodeFormat.PDF_417, false);
            default -> throw new WriterException();
        };

    }

    public final BarcodeFormat getBarcodeFormat() {
        // Reads the format the factory stored; requireArguments throws if the dialog has no
        // arguments at all.
        return (BarcodeFormat) this.requireArguments().getSerializable("barcodeFormat");
    }

    public final String getCode() {
        return this.requireArguments().getString("code");
    }

    public final String getDescription() {
        return this.requireArguments().getString("description");
    }

    public final BrightnessController getScreenBrightnessManager() {
        return this.screenBrightnessManager;
    }

    public final String getTitle() {
        return this.requireArguments().getString("title");
    }

    public final void dismissDialog() {
        this.dismiss();
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, DialogBarcodeBinding> getViewBindingInflater() {
        return BarcodeDialogInflater.INSTANCE;
    }

    @Override
    public void onDestroyView() {
        // Cancels the brightness request before the view is torn down.
        this.disposables.clear();
        super.onDestroyView();
    }

    @Override
    public String getFragmentTag() {
        return this.tag;
    }

    public static final DialogFactory factory = new DialogFactory(null);

    public static final class DialogFactory {
        public DialogFactory() {
        }

        public DialogFactory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Puts all four values into the arguments bundle under the keys the getters read, so they
         * survive fragment recreation.
         */
        public final BarcodeDialog create(
                @NonNull String title, @NonNull String description,
                @NonNull BarcodeFormat imageFormat, @NonNull String code) {
            BarcodeDialog newFragment = new BarcodeDialog();
            Bundle args = new Bundle(4);
            args.putString("title", title);
            args.putString("description", description);
            args.putSerializable("barcodeFormat", imageFormat);
            args.putString("code", code);
            newFragment.setArguments(args);
            return newFragment;
        }
    }
}
