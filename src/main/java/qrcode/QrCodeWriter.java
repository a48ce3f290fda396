/*
 * Turns text into a QR code bit matrix scaled to a requested size. encode checks its arguments,
 * reads the error correction level and margin from the hints, and has the ZXing Encoder build the
 * module grid. renderMatrix then scales each dark module into a square block and centres the
 * result. The quiet zone only raises the minimum size and is never drawn separately.
 */
package qrcode;

import com.google.zxing.Writer;

import java.util.Map;

import com.google.zxing.common.BitMatrix;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;
import com.google.zxing.qrcode.encoder.QRCode;

public final class QrCodeWriter implements Writer {

    /**
     * Encodes with no hints: the default error correction and quiet zone.
     */
    @Override
    public BitMatrix encode(String contents, com.google.zxing.BarcodeFormat format, int width, int height) throws com.google.zxing.WriterException {
        return encode(contents, format, width, height, null);
    }

    @Override
    public BitMatrix encode(String contents, com.google.zxing.BarcodeFormat format, int width, int height,
                                   Map<com.google.zxing.EncodeHintType, ?> hints) throws com.google.zxing.WriterException {

        // A null contents string throws NullPointerException here instead.
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }

        if (format != com.google.zxing.BarcodeFormat.QR_CODE) {
            throw new IllegalArgumentException("Can only encode QR_CODE, but got " + format);
        }

        // Zero is allowed, because renderMatrix then grows the output to the code size plus the
        // quiet zone.
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Requested dimensions are too small: " + width + 'x' +
                    height);
        }

        ErrorCorrectionLevel errorCorrectionLevel = ErrorCorrectionLevel.L;
        int quietZone = 4;
        if (hints != null) {
            if (hints.containsKey(com.google.zxing.EncodeHintType.ERROR_CORRECTION)) {
                // The hint is read through toString, so either an ErrorCorrectionLevel or its name
                // works. An unknown name throws IllegalArgumentException from valueOf.
                errorCorrectionLevel = ErrorCorrectionLevel.valueOf(hints.get(com.google.zxing.EncodeHintType.ERROR_CORRECTION).toString());
            }
            // The margin hint is parsed from its string form, so an Integer or a digit string both
            // work. It counts modules, not pixels.
            if (hints.containsKey(com.google.zxing.EncodeHintType.MARGIN)) {
                quietZone =
                        Integer.parseInt(hints.get(com.google.zxing.EncodeHintType.MARGIN).toString());
            }
        }

        // The hints map, which may be null, is also passed on to the Encoder.
        QRCode code = Encoder.encode(contents, errorCorrectionLevel, hints);
        return renderMatrix(code, width, height, quietZone);
    }

    public static BitMatrix renderMatrix(QRCode code, int width,
                                                         int height, int quietZone) {
        ByteMatrix input = code.getMatrix();
        if (input == null) {
            throw new IllegalStateException();
        }

        int matrixWidth = input.getWidth();
        int matrixHeight = input.getHeight();
        // For example, a 21-module code with quiet zone 4 needs at least 29. A 100x100 request
        // stays 100, and a 0x0 request becomes 29x29.
        int outputWidth = Math.max(width, matrixWidth + (quietZone << 1));
        int outputHeight = Math.max(height, matrixHeight + (quietZone << 1));

        // Takes the largest whole scale that fits both axes, here 100 / 29 = 3, and leaves the
        // remainder to padding.
        int multiple = Math.min(outputWidth / (matrixWidth + (quietZone << 1)),
                outputHeight / (matrixHeight + (quietZone << 1)));

        // Centres the code alone: (100 - 21*3) / 2 = 18 pixels, which covers the 12-pixel scaled
        // quiet zone. An odd leftover pixel goes to the right or bottom.
        int leftPadding = (outputWidth - (matrixWidth * multiple)) / 2;
        int topPadding = (outputHeight - (matrixHeight * multiple)) / 2;

        BitMatrix output = new BitMatrix(outputWidth, outputHeight);

        for (int inputY = 0, outputY = topPadding; inputY < matrixHeight; inputY++, outputY += multiple) {
            for (int inputX = 0, outputX = leftPadding; inputX < matrixWidth; inputX++, outputX += multiple) {
                // Each module equal to 1 becomes a multiple-by-multiple dark square, and all other
                // modules stay unset.
                if (input.get(inputX, inputY) == 1) {
                    output.setRegion(outputX, outputY, multiple, multiple);
                }
            }
        }
        return output;
    }
}
