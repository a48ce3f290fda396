/*
 * Holds a location's opening hours as one free-text string per weekday, mapped from JSON, and
 * decides whether the location is open at the current moment. isOpenNow checks today's text and
 * then yesterday's, so a range running past midnight still counts. Each check picks that day's
 * string, parses the first "start - end" range in it and builds Calendar bounds on that day's
 * date. A day with no range but the word "closed" signals closed through an exception carrying a
 * marker message, while other unparseable or failing text counts as open. A transient map of extra
 * properties is kept alongside and reset to empty after Java deserialization.
 */
package com.dorvono.peppersdk.model.locations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.util.Pair;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OpeningHours implements Serializable {

    /**
     * Matches ranges such as "9:30am - 5:00pm" or "22:00 - 02:00": groups 1 and 3 are the H:MM
     * times, and groups 2 and 4 are the optional lowercase am/pm suffix, which is null when
     * absent; exactly one space is required on each side of the dash.
     */
    private static final String OPENING_TIMES_REGEX = "([0-9]{1,2}:[0-9]{2})([ap]m)? - ([0-9]{1,2}:[0-9]{2})([ap]m)?";
    private static final Pattern OPENING_TIMES_PATTERN = Pattern.compile(OPENING_TIMES_REGEX);
    private static final boolean DEFAULT_OPEN_STATE = true;
    /**
     * Used as a marker message: checkIfTimeInBoundsForDay compares a caught exception's message
     * with it to tell a closed day from any other failure.
     */
    private static final String LOCATION_CLOSED_ERROR = "Location Closed";

    /**
     * Transient, so Java serialization skips it; readObject puts a new empty map back after
     * deserialization.
     */
    @SerializedName("additionalProperties")
    @Expose
    private transient Map<String, Object> additionalProperties = new HashMap<>();
    @SerializedName("friday")
    @Expose
    private String friday;
    @SerializedName("monday")
    @Expose
    private String monday;
    @SerializedName("saturday")
    @Expose
    private String saturday;
    @SerializedName("sunday")
    @Expose
    private String sunday;
    @SerializedName("thursday")
    @Expose
    private String thursday;
    @SerializedName("tuesday")
    @Expose
    private String tuesday;
    @SerializedName("wednesday")
    @Expose
    private String wednesday;

    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    public Object getAdditionalProperty(String name) {
        return additionalProperties.get(name);
    }

    public String getFriday() {
        return friday;
    }

    public String getMonday() {
        return monday;
    }

    public String getSaturday() {
        return saturday;
    }

    public String getSunday() {
        return sunday;
    }

    public String getThursday() {
        return thursday;
    }

    public String getTuesday() {
        return tuesday;
    }

    public String getWednesday() {
        return wednesday;
    }

    /**
     * Uses the device's current time and default time zone. Example: at Tuesday 01:00, with
     * Tuesday "09:00 - 17:00", the first check fails. Monday "22:00 - 02:00" spans Monday 22:00 to
     * Tuesday 02:00, so the second check returns true.
     */
    public boolean isOpenNow() {
        final Calendar now = Calendar.getInstance();
        if (checkIfTimeInBoundsForDay(now, now)) {
            return true;
        }
        // Yesterday's opening hours may run past midnight
        final Calendar yesterday = (Calendar) now.clone();
        // add, unlike roll, carries into month and year, so 1 March steps back to the last day of
        // February.
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        return checkIfTimeInBoundsForDay(now, yesterday);
    }

    /**
     * Returns true when now lies in [open, close) or when the day yields no bounds. Any exception
     * counts as open unless its message is the closed marker. So a day marked closed gives false,
     * while a null day string, which makes Pattern.matcher throw, gives true.
     */
    private boolean checkIfTimeInBoundsForDay(Calendar now, Calendar day) {
        try {
            final Pair<Calendar, Calendar> times = getBoundsForDay(day);
            // && binds tighter than ||, so this reads null || (open <= now && now < close); the
            // closing instant itself already counts as closed.
            return times == null
                    || (now.equals(times.first) || now.after(times.first))
                    && now.before(times.second);
        } catch (Exception e) {
            e.printStackTrace();
            return !LOCATION_CLOSED_ERROR.equals(e.getMessage());
        }
    }

    /**
     * Only the first range found in the text is used; a second range later in the same string is
     * ignored.
     */
    private Pair<Calendar, Calendar> getBoundsForDay(Calendar day) {
        String daysOpenings = getFieldForDayOfWeek(day.get(Calendar.DAY_OF_WEEK));
        Matcher matcher = OPENING_TIMES_PATTERN.matcher(daysOpenings);
        // find searches anywhere in the text, so words around the range, such as a label, do not
        // stop the match.
        if (matcher.find()) {
            // Any RuntimeException while building the two times falls through to return null,
            // which the caller treats as open.
            try {
                Calendar openingTime = createTimeFromCalendar(day, matcher.group(1), matcher.group(2));
                Calendar closingTime = createTimeFromCalendar(day, matcher.group(3), matcher.group(4));

                // A range that ends before it starts runs past midnight: "22:00 - 02:00" first
                // builds 22:00 and 02:00 on the same date, so the close moves one day forward to
                // 02:00 the next morning.
                if (closingTime.before(openingTime)) {
                    closingTime.add(Calendar.DAY_OF_WEEK, 1);
                }

                return Pair.create(openingTime, closingTime);
            } catch (RuntimeException ignore) { }
        } else if (daysOpenings.toLowerCase().contains("closed")) {
            // Reached only when no range matched; a case-insensitive "closed" anywhere in the text
            // raises the marker exception, while other text without a range returns null and so
            // counts as open.
            throw new IllegalArgumentException(LOCATION_CLOSED_ERROR);
        }
        return null;
    }

    /**
     * Maps Calendar's DAY_OF_WEEK constants, SUNDAY through SATURDAY, to the matching field; the
     * default branch fires only for values outside that set.
     */
    private String getFieldForDayOfWeek(int dayOfWeek) {
        switch (dayOfWeek) {
            case Calendar.SUNDAY:
                return sunday;
            case Calendar.MONDAY:
                return monday;
            case Calendar.TUESDAY:
                return tuesday;
            case Calendar.WEDNESDAY:
                return wednesday;
            case Calendar.THURSDAY:
                return thursday;
            case Calendar.FRIDAY:
                return friday;
            case Calendar.SATURDAY:
                return saturday;
            default:
                throw new IllegalArgumentException("Day of week invalid: " + dayOfWeek);
        }
    }

    /**
     * Starts from midnight of the given date in the default time zone and rolls each field up from
     * zero, so the roll amount becomes the field value. Example: "9:30" with "pm" rolls HOUR 0 to
     * 9, AM_PM by 1 to PM and MINUTE to 30, giving 21:30. "12:00am" gives midnight and "12:00pm"
     * noon, because HOUR wraps 12 to 0. Without a suffix the hour is read as 24-hour.
     */
    private static Calendar createTimeFromCalendar(Calendar day, String time, String dayTime) {
        Calendar now = new GregorianCalendar(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        final String[] split = time.split(":");
        if (dayTime == null) {
            now.roll(Calendar.HOUR_OF_DAY, Integer.parseInt(split[0]));
        } else {
            final int amOrPm = dayTime.equalsIgnoreCase("am") ?
                    Calendar.AM : Calendar.PM;
            now.roll(Calendar.HOUR, Integer.parseInt(split[0]));
            now.roll(Calendar.AM_PM, amOrPm);
        }
        now.roll(Calendar.MINUTE, Integer.parseInt(split[1]));

        return now;
    }

    public void setAdditionalProperty(String name, Object value) {
        additionalProperties.put(name, value);
    }

    /**
     * defaultReadObject must run first to consume the stream's fields; assigning the map
     * afterwards keeps getAdditionalProperty and setAdditionalProperty from hitting a null map.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        additionalProperties = new HashMap<>();
    }

    public void setFriday(String friday) {
        this.friday = friday;
    }

    public void setMonday(String monday) {
        this.monday = monday;
    }

    public void setSaturday(String saturday) {
        this.saturday = saturday;
    }

    public void setSunday(String sunday) {
        this.sunday = sunday;
    }

    public void setThursday(String thursday) {
        this.thursday = thursday;
    }

    public void setTuesday(String tuesday) {
        this.tuesday = tuesday;
    }

    public void setWednesday(String wednesday) {
        this.wednesday = wednesday;
    }
}
