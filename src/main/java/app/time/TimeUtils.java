/*
 * Converts a Date to whole Unix seconds; 1999 ms gives 1.
 */
package app.time;

import java.util.Date;

public class TimeUtils {

    public static long toEpochSeconds(Date date) {
        return date.getTime() / 1000L;
    }

}
