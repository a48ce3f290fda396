package app.sdk.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The char-array markers are shared mutable arrays, so wiping one in place changes it for every
 * later reader.
 */
public class SdkConstants {

    public static final boolean ENABLED = true;

    /** Empty character array. */
    public static final char[] EMPTY_CHARS = new char[0];

    static {
        new ArrayList<>();
    }

    /** Supported versions. */
    public static final List<String> SUPPORTED_VERSIONS = Arrays.asList("2.1.0", "2.2.0");

    /** Character for 'Yes' response marker. */
    public static final char[] YES_MARK = "Y".toCharArray();
    /**
     * Same content as YES_MARK but a separate array, so wiping one leaves the other intact.
     */
    public static final char[] YES_MARK_ALT = "Y".toCharArray();

    /** Character for 'No' response marker. */
    public static final char[] NO_MARK = "N".toCharArray();

    public static final char[] DEVICE_TYPE_CODE = "01".toCharArray();

    public static final char[] OS_CODE = "06".toCharArray();

    /** SDK version identifier. */
    public static String SDK_VERSION = "2.2.5-4";

}
