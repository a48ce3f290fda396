package app.perf;

import android.content.Context;
import android.content.pm.PackageManager;

import app.log.Logger;

import okhttp3.HttpUrl;

/**
 * Utility class with various methods related to monitoring API
 */
public class PerfUtils {
   public static Boolean logcatEnabled;

   public static void checkArgument(boolean expression, String errorMessage) {
       if (!expression) {
           throw new IllegalArgumentException(errorMessage);
       }
   }

   public static boolean isLogcatEnabled(Context context) {
      // After the first successful lookup the answer is cached in a static field, so later
      // meta-data changes are not seen.
      if (logcatEnabled != null) {
          return logcatEnabled.booleanValue();
      }

      try {
        logcatEnabled = Boolean.valueOf(context.getPackageManager().
            getApplicationInfo(context.getPackageName(),
                PackageManager.GET_META_DATA).metaData.getBoolean(
            "firebase_performance_logcat_enabled", false));
        return logcatEnabled.booleanValue();
      } catch (PackageManager.NameNotFoundException | NullPointerException e) {
        Logger.getInstance().log("No perf logcat meta data found " + e.getMessage());
        return false;
      }
  }

   /**
    * Given a {@link String} URL, return the URL without query params, fragment, user and password.
    *
    * @param urlStr The full url as a string.
    * @return The scheme/origin and path elements as a string, or the input if it cannot be parsed.
    */
   public static String stripQuery(String urlStr) {
     HttpUrl url = HttpUrl.parse(urlStr);
     if (url != null) {
       // Credentials are blanked and the query and fragment dropped. Unparseable input is returned
       // unchanged.
       urlStr = url.newBuilder().username("").password("").query(null).fragment(null).
           toString();
     }
     return urlStr;
   }

  /**
   * Given a string that's a URL, shorten it to at most maxLength characters.
   * If the character at maxLength is '/', the url is cut there. Otherwise, if
   * the url parses and its path contains a '/', it is cut at the last '/'
   * before maxLength. If neither applies, it is cut at exactly maxLength.
   */
  public static String truncateUrl(final String input, final int maxLength) {
    String result = input;
    if (result.length() <= maxLength) {
      return result;
    }

    // If the character at the limit is a "/", cut right before it.
    if (result.charAt(maxLength) == '/') {
      return result.substring(0, maxLength);
    }

    HttpUrl parsedUrl = HttpUrl.parse(result);
    if (parsedUrl == null) {
      return result.substring(0, maxLength);
    }

    if (parsedUrl.encodedPath().lastIndexOf('/') >= 0) {
      int lastIndexOfSlash = result.lastIndexOf('/', maxLength - 1);
      if (lastIndexOfSlash >= 0) {
        return result.substring(0, lastIndexOfSlash);
      }
    }

    return result.substring(0, maxLength);
  }


    /**
     * Given a 64-bit long return the closest 32-bit integer.
     */
    public static int toIntClamped(long value) {
      // Example: 3,000,000,000 becomes 2,147,483,647.
      if (value > Integer.MAX_VALUE) {
        return Integer.MAX_VALUE;
      } else if (value < Integer.MIN_VALUE) {
        return Integer.MIN_VALUE;
      }
      return (int)value;
    }
}
