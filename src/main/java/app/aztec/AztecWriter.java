package app.aztec;

import com.google.zxing.Writer;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import com.google.zxing.aztec.encoder.AztecCode;
import com.google.zxing.aztec.encoder.Encoder;
import com.google.zxing.common.BitMatrix;

/**
 * This object renders an Aztec code as a {@link BitMatrix}.
 */
public final class AztecWriter implements Writer {

    /**
     * default Aztec 2D code charset
     */
    private static final Charset DEFAULT_CHARSET = StandardCharsets.ISO_8859_1;
    /**
     * default Aztec 2D code error correction level (%)
     */
    private static final int DEFAULT_EC_PERCENT = 33;
    /**
     * default Aztec 2D code layers
     */
    private static final int DEFAULT_LAYERS = 0;

    /**
     * Converts the contents into bytes with the given charset, encodes them and renders the result.
     *
     * @param contents          The contents to encode in the barcode
     * @param format            The barcode format to generate, must be AZTEC
     * @param width             The preferred width in pixels
     * @param height            The preferred height in pixels
     * @param charset           character set used to convert the contents into bytes
     * @param eccPercent        error correction level (in percents) to use
     * @param layers            number of layers to use
     * @return the rendered code
     */
    public static BitMatrix encodeBytes(String contents,
                                        BarcodeFormat format,
                                        int width,
                                        int height,
                                        Charset charset,
                                        int eccPercent,
                                        int layers) {
        // Any format other than AZTEC is rejected here, before the contents are converted or
        // encoded.
        if (format != BarcodeFormat.AZTEC) {
            throw new IllegalArgumentException("Can only encode AZTEC, but got " + format);
        }

        // String.getBytes replaces characters the charset cannot represent with the charset's
        // replacement bytes instead of failing. Null contents throw NullPointerException.
        return renderMatrix(Encoder.encode(contents.getBytes(charset), eccPercent, layers), width, height);
    }

    /**
     * Scales the matrix of the encoded code by a whole multiple to fit the requested size
     * and centres it in the output.
     *
     * @param code   The encoded code
     * @param width  The preferred width in pixels
     * @param height The preferred height in pixels
     */
    public static BitMatrix renderMatrix(AztecCode code, int width, int height) {
        BitMatrix input = code.getMatrix();
        // A code without a matrix cannot be rendered, so this fails instead of returning an empty
        // image.
        if (input == null) {
            throw new IllegalStateException();
        }
        int inputWidth = input.getWidth();
        int inputHeight = input.getHeight();
        // A requested size below the code's size is raised to it, so the scale factor is at least
        // 1. For example, width 10 with a 23-module code gives an output 23 wide.
        int outputWidth = Math.max(width, inputWidth);
        int outputHeight = Math.max(height, inputHeight);

        // One factor for both axes keeps modules square. For example, a 23x23 code in 100x80 gives
        // min(4, 3) = 3.
        int multiple = Math.min(outputWidth / inputWidth, outputHeight / inputHeight);
        // Leftover pixels are split in half and the odd pixel goes to the right or bottom. For
        // example, 100 - 69 = 31 gives 15 on the left and 16 on the right.
        int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;
        int topPadding = (outputHeight - (inputHeight * multiple)) / 2;

        BitMatrix output = new BitMatrix(outputWidth, outputHeight);

        // Each module becomes a multiple-by-multiple block. Only set modules are written, so the
        // padding and unset modules stay as the new matrix has them.
        for (int inputY = 0, outputY = topPadding; inputY < inputHeight; inputY++, outputY += multiple) {
            // Write the contents of this row of the barcode
            for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {
                if (input.get(inputX, inputY)) {
                    output.setRegion(outputX, outputY, multiple, multiple);
                }
            }
        }

        return output;
    }

    /**
     * Encodes with no hints: the default charset, error correction and layers.
     */
    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
        return encode(contents, format, width, height, null);
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) {

        // These defaults apply when hints is null or lacks the key.
        Charset charset = DEFAULT_CHARSET;

        int eccPercent = DEFAULT_EC_PERCENT;
        int layers = DEFAULT_LAYERS;

        if (hints != null) {
            if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
                // The hint's toString is used, so a Charset or its name both work. Unknown names
                // throw UnsupportedCharsetException.
                charset = Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString());
            }
            if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                // An Integer or a numeric string is accepted. Anything else throws
                // NumberFormatException.
                eccPercent = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
            }
            if (hints.containsKey(EncodeHintType.AZTEC_LAYERS)) {
                layers = Integer.parseInt(hints.get(EncodeHintType.AZTEC_LAYERS).toString());
            }
        }

        return encodeBytes(contents, format, width, height, charset, eccPercent, layers);
    }
}
