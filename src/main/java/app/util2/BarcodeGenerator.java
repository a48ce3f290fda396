/*
 * Builds a PDF_417 barcode bitmap for the signed-in user. renderBarcode gets its text from
 * barcodeContent and its format from barcodeFormat, encodes it with ZXing at a size taken from a
 * dimension resource times the caller's scale, and copies the bit matrix into a new ARGB_8888
 * Bitmap.
 */
package app.util2;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.elnono.tenants.blueowlcoffee.R;

import app.activity.feed.PreferencesStore;
import app.payment.LocalizedResources;

public final class BarcodeGenerator {
    public final LocalizedResources resourceManager;
    public final PreferencesStore storageHelper;

    public BarcodeGenerator(LocalizedResources resourceManager, PreferencesStore storageHelper) {
        this.resourceManager = resourceManager;
        this.storageHelper = storageHelper;
    }

    public final Bitmap renderBarcode(int scale) {
        // The dimension is cast to int before scaling; for example, 120 px at scale 2 gives a
        // height of 240.
        int barcodeHeight = ((int) this.resourceManager.getDimensionPixelSize(R.dimen.barcode_image_height)) * scale;
        // Width is 16:9 relative to the height
        BitMatrix bitMatrix;
        try {
            // With height 240 the requested width is (int)(240 * 1.7777778f) = 426; the bitmap is
            // sized from the matrix's own width and height, read back below.
            bitMatrix = new com.google.zxing.MultiFormatWriter().encode(barcodeContent(), barcodeFormat(), (int) (((float) barcodeHeight) * 1.7777778f), barcodeHeight);
        } catch (com.google.zxing.WriterException e) {
            // ZXing's checked WriterException is rethrown unchecked, so callers only see
            // IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
        int width = bitMatrix.getWidth();
        int height = bitMatrix.getHeight();
        int[] it = new int[(width * height)];
        if (height > 0) {
            int y = 0;
            do {
                int row = y;
                y++;
                // Pixels are stored row-major; with width 426, matrix cell (3, 2) lands at index 2
                // * 426 + 3 = 855.
                int offset = row * width;
                if (width > 0) {
                    int x = 0;
                    do {
                        int x2 = x;
                        x++;
                        it[offset + x2] = bitMatrix.get(x2, row) ? -16777216 : -1;
                    } while (x < width);
                }
            } while (y < height);
        }
        Bitmap $this$apply = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The stride equals the width because the array holds the full image with no row padding.
        $this$apply.setPixels(it, 0, width, 0, 0, width, height);
        return $this$apply;
    }

    public final BarcodeFormat barcodeFormat() {
        return BarcodeFormat.PDF_417;
    }

    public final String barcodeContent() {
        // The localized prefix is followed by the user id, but only while PreferencesStore reports
        // a login.
        return this.storageHelper.isLoggedIn() ? this.resourceManager.getString(R.string.offline_checkin_prefix) + this.storageHelper.getUserId() : "";
    }
}
