// Stand-in for com.yalantis:ucrop's crop screen (see UCrop): reads the picture, crops it, centred, to the
// asked aspect ratio, scales it to fit the largest result size, writes it to the output URI in the asked format and returns RESULT_OK, or the error.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        Uri source = in.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri destination = in.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try (InputStream input = getContentResolver().openInputStream(source)) {
            Bitmap picture = BitmapFactory.decodeStream(input);
            if (picture == null) throw new IllegalArgumentException("not a picture: " + source);
            float ratioX = in.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0);
            float ratioY = in.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0);
            if (ratioX > 0 && ratioY > 0) {
                int width = Math.min(picture.getWidth(), Math.round(picture.getHeight() * ratioX / ratioY));
                int height = Math.min(picture.getHeight(), Math.round(picture.getWidth() * ratioY / ratioX));
                picture = Bitmap.createBitmap(picture, (picture.getWidth() - width) / 2, (picture.getHeight() - height) / 2,
                        Math.max(1, width), Math.max(1, height));
            }
            int maxWidth = in.getIntExtra(UCrop.EXTRA_MAX_WIDTH, picture.getWidth());
            int maxHeight = in.getIntExtra(UCrop.EXTRA_MAX_HEIGHT, picture.getHeight());
            float scale = Math.min(1f, Math.min(maxWidth / (float) picture.getWidth(), maxHeight / (float) picture.getHeight()));
            Bitmap result = Bitmap.createScaledBitmap(picture, Math.max(1, Math.round(picture.getWidth() * scale)),
                    Math.max(1, Math.round(picture.getHeight() * scale)), true);
            String format = in.getStringExtra(UCrop.EXTRA_FORMAT);
            try (OutputStream output = getContentResolver().openOutputStream(destination)) {
                result.compress(format == null ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.valueOf(format), 90, output);
            }
            // Only the output URI goes back in this stub's result intent. The library's crop
            // screen also puts the crop's aspect ratio and the result's width and height into it.
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, destination));
        } catch (Exception e) {
            setResult(96, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }
}
