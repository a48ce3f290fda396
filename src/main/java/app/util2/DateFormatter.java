/*
 * Turns Date and Calendar values into display strings: long and short dates with optional
 * localized ordinal suffixes, clock times with the app's own am/pm words, ISO stamps, relative day
 * labels and "time ago" text, plus age and same-day checks. Suffixed formats put a quoted %s
 * literal into the SimpleDateFormat pattern, format the date, then fill that slot through
 * String.format with getDayOfMonthSuffix. Static entry points reach the instance methods through
 * INSTANCE, which the static initializer sets once. All patterns except the two ISO ones follow
 * the device's default locale, and comparisons against "now" use the default time zone.
 */
package app.util2;

import android.annotation.SuppressLint;
import android.content.res.Resources;

import com.elnono.tenants.blueowlcoffee.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import app.strings.StringPlaceholderData;

public final class DateFormatter {
    public static final DateFormatter INSTANCE;

    public static final String formatDateWithSuffix(Date date, boolean z, Resources resources) {

        // Without the suffix the pattern has no placeholder, so no String.format pass is needed.
        if (!z) {
            String format = new SimpleDateFormat("MMMM d yyyy", Locale.getDefault()).format(date);

            return format;
        }

        // The calendar only feeds getDayOfMonthSuffix; it reads the day from the same instant the
        // formatter prints, both in the default time zone.
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        gregorianCalendar.setTime(date);

        // '%s' is filled in with the day-of-month suffix after formatting
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMMM d'%s' yyyy", Locale.getDefault());
        String sdf = simpleDateFormat.format(date);
        // Example in an English locale: 3 March 2024 formats as "March 3%s 2024", and the %s
        // becomes the resource for days ending in 3 other than 13.
        sdf = String.format(sdf, INSTANCE.getDayOfMonthSuffix(gregorianCalendar, resources));
        return sdf;
    }

    public static final String formatDateTimeLong(Date date, Resources resources) {
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        gregorianCalendar.setTime(date);

        // Same suffix approach as formatDateWithSuffix with the time added; 'at' is quoted so the
        // formatter does not read its letters as pattern fields.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMMM d'%s' yyyy 'at' h:mm:ss a", Locale.getDefault());
        String formatted = simpleDateFormat.format(date);
        formatted = String.format(formatted, INSTANCE.getDayOfMonthSuffix(gregorianCalendar, resources));


        String string = resources.getString(R.string.time_am);

        // String.replace swaps only exact "a.m." and "p.m." text, so locales whose marker is
        // written differently, such as "AM", keep their own marker.
        String am = formatted.replace("a.m.", string);
        String string2 = resources.getString(R.string.time_pm);

        return am.replace("p.m.", string2);
    }

    public static final String formatTime(Date date, Resources resources, boolean z) {

        new GregorianCalendar().setTime(date);

        // The flag only decides whether seconds appear: true gives e.g. "3:05:09 p.m." before the
        // marker swap, false gives "3:05 p.m.".
        String str = z ? "h:mm:ss a" : "h:mm a";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(str, Locale.getDefault());
        String format = simpleDateFormat.format(date);

        // Replace the locale's am/pm markers with the app's own strings
        String string = resources.getString(R.string.time_am);

        String am = format.replace("a.m.", string);
        String string2 = resources.getString(R.string.time_pm);

        return am.replace("p.m.", string2);
    }

    public static final String formatIsoDateTime(Date date) {

        // Locale.US keeps digits and separators fixed whatever the device locale; SSS adds
        // milliseconds and Z writes the default zone's offset, e.g. +0100.
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(date);
    }

    public final int getAge(Calendar calendar) {

        // Calendar fields below are read by number: 1 is YEAR, 2 MONTH, 5 DAY_OF_MONTH and 6
        // DAY_OF_YEAR.
        Calendar instance = Calendar.getInstance();
        // A birth instant later than now throws; an equal instant passes and gives age 0.
        if (!(!calendar.after(instance))) {
            throw new IllegalArgumentException("Can't be born in the future".toString());
        }
        int i = instance.get(1) - calendar.get(1);
        // Starts from the plain year gap and subtracts one when the birthday counts as still
        // ahead: a birth day-of-year more than 3 past today's always does, otherwise month and
        // then day decide. Example: born 10 May 2000, today 8 May 2024, gap 24, day-of-year
        // difference 2, same month and 10 > 8, so 23 is returned.
        if (calendar.get(6) - instance.get(6) <= 3) {
            if (!(calendar.get(2) > instance.get(2))) {
                if (!(calendar.get(2) == instance.get(2)) || !(calendar.get(5) > instance.get(5))) {
                    return i;
                }
            }
        }
        return i - 1;
    }

    // Ordinal suffix for the day of month; 11, 12 and 13 take the default suffix
    public final String getDayOfMonthSuffix(Calendar calendar, Resources resources) {
        // Examples by last digit: 1, 21 and 31 take the first resource, 2 and 22 the second, 3 and
        // 23 the third; 11, 12, 13 and every day ending in 0 or 4 to 9 reach the fallback at the
        // end.
        int dayOfMonth = calendar.get(5);
        int i = dayOfMonth % 10;
        if (i != 1) {
            if (i != 2) {
                if (i == 3 && dayOfMonth != 13) {
                    String string = resources.getString(R.string.time_moth_suffix_div_3_n_13);

                    return string;
                }
            } else if (dayOfMonth != 12) {
                String string2 = resources.getString(R.string.time_moth_suffix_div_2_n_12);

                return string2;
            }
        } else if (dayOfMonth != 11) {
            String string3 = resources.getString(R.string.time_month_suffix_div_1_n_11);

            return string3;
        }
        String string4 = resources.getString(R.string.time_moth_suffix_other);

        return string4;
    }

    public final String formatDateShort(Date date, boolean z, Resources resources) {

        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        gregorianCalendar.setTime(date);

        // The year is only shown for dates outside the current year
        final SimpleDateFormat simpleDateFormat;
        // Only calendar years are compared, so a date from last December shows its year even a few
        // days later.
        if (Calendar.getInstance().get(1) == gregorianCalendar.get(1)) {
            if (z) {
                simpleDateFormat = new SimpleDateFormat("d'%s' MMM", Locale.getDefault());
            } else {
                simpleDateFormat = new SimpleDateFormat("d MMM", Locale.getDefault());
            }
        } else if (z) {
            simpleDateFormat = new SimpleDateFormat("d'%s' MMM yyyy", Locale.getDefault());
        } else {
            simpleDateFormat = new SimpleDateFormat("d MMM yyyy", Locale.getDefault());
        }
        // Only the suffixed patterns contain %s, so only they go through String.format; e.g. 5
        // June this year gives "5%s Jun", then 5 with the fallback suffix.
        if (z) {
            String sdf = simpleDateFormat.format(date);
            sdf = String.format(sdf, INSTANCE.getDayOfMonthSuffix(gregorianCalendar, resources));
            return sdf;
        } else {
            String sdf = simpleDateFormat.format(date);
            return sdf;
        }

    }


    public static final String formatDateRange(Date date, Date date2, boolean z, Resources resources) {
        // Both ends use the same seconds flag; nothing checks that the first time comes before the
        // second.
        return formatTime(date, resources, z) + " - " + formatTime(date2, resources, z);
    }

    public final String formatIsoDate(Date date) {
        // No time or offset is written, so the day is the one in the default time zone; Locale.US
        // keeps the digits fixed.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }


    /**
     * Today gives the "today" string; a later date in the same year with a day-of-year gap under 7
     * gives a weekday name. Past days in the same year give the short date.
     */
    public static final String formatRelativeDay(Calendar calendar, Resources resources, boolean shortFormat) {

        Calendar now = Calendar.getInstance();
        String pattern;
        String formatted;

        // isSameDay compares day-of-year and year, so "today" follows the default time zone's
        // calendar day.
        if (INSTANCE.isSameDay(calendar, now)) {
            return resources.getString(R.string.preorder_timeslot_today);
        } else {
            if (now.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) {
                // Within the coming week only the weekday name is shown
                if (calendar.get(Calendar.DAY_OF_YEAR) - now.get(Calendar.DAY_OF_YEAR) < 7
                        && calendar.get(Calendar.DAY_OF_YEAR) > now.get(Calendar.DAY_OF_YEAR)) {
                    pattern = shortFormat ? "E" : "EEEE";
                    formatted = new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(calendar.getTimeInMillis()));
                    return formatted;
                } else {
                    // Without the suffix formatDateShort never reads resources.
                    formatted = INSTANCE.formatDateShort(new Date(calendar.getTimeInMillis()), false, resources);
                    return formatted;
                }
            } else {
                formatted = INSTANCE.formatDateShort(new Date(calendar.getTimeInMillis()), false, resources);
                return formatted;

            }

        }


    }

    public static final String formatRelativeDate(Date date, Resources resources, boolean shortFormat) {

        // Wraps the Date in a default-zone Calendar so formatRelativeDay can read its fields.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return formatRelativeDay(calendar, resources, shortFormat);
    }

    @SuppressLint("StringFormatMatches")
    public static final String formatTimeAgo(Date date, Resources resources) {

        String str;
        Date date2 = new Date();

        // Any future date reads as "just now" instead of a negative span.
        if (date.after(date2)) {
            String string = resources.getString(R.string.time_just_now);

            return string;
        }

        long time = date2.getTime() - date.getTime();

        // Use the largest unit that fits at least once (year = 336 days, month = 28 days)
        long j = time / 29030400000L;
        // Each branch divides the elapsed milliseconds by one unit (336 days, 28 days =
        // 2419200000, 7 days, 1 day, 1 hour, 1 minute) and takes the first quotient above zero,
        // truncated. Example: 90 minutes is 5400000 ms, which gives 0 days but 1 hour, so the hour
        // plural for quantity 1 and count 1.
        if (j > 0) {
            str = resources.getQuantityString(R.plurals.time_unit_year_plural, (int) j);

        } else if (time / 2419200000L > 0) {
            j = time / 2419200000L;
            str = resources.getQuantityString(R.plurals.time_unit_month_plural, (int) j);

        } else if (time / 604800000L > 0) {
            j = time / 604800000L;
            str = resources.getQuantityString(R.plurals.time_unit_week_plural, (int) j);

        } else if (time / 86400000L > 0) {
            j = time / 86400000L;
            str = resources.getQuantityString(R.plurals.time_unit_day_plural, (int) j);

        } else if (time / 3600000L > 0) {
            j = time / 3600000L;
            str = resources.getQuantityString(R.plurals.time_unit_hour_plural, (int) j);

        } else if (time / 60000L > 0) {
            j = time / 60000L;
            str = resources.getQuantityString(R.plurals.time_unit_minute_plural, (int) j);

        } else {
            // Under one minute falls to seconds, and under one second yields a count of 0.
            j = time / 1000;
            str = resources.getQuantityString(R.plurals.time_unit_second_plural, (int) j);

        }

        // Count and unit name are handed to the time_ago_placeholder string as its format
        // arguments.
        Object[] objArr = {StringPlaceholderData.FACTORY.withCount(String.valueOf(j)), StringPlaceholderData.FACTORY.withUnitName(str)};
        String string2 = resources.getString(R.string.time_ago_placeholder, objArr);

        return string2;

    }

    public static final boolean isSameDay(Calendar calendar, Calendar calendar2) {

        // Fields are read in each calendar's own time zone, so two instants match when their local
        // day-of-year and year are equal.
        return calendar.get(6) == calendar2.get(6) && calendar.get(1) == calendar2.get(1);
    }

    public final boolean isSameDate(Date date, Date date2) {

        // Both dates go through default-zone Calendars, so the day boundary is the device's local
        // midnight.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(date2);
        return isSameDay(calendar, calendar2);
    }

    static {
        // Runs at class load, so INSTANCE is set before any static method uses it.
        DateFormatter dateFormatterKt = new DateFormatter();
        INSTANCE = dateFormatterKt;
    }
}
