/*
 * Breaks an event's time into a full timestamp plus calendar parts as sent by the server: day of
 * month, day of week, day part, month, week and year. Action uses only the timestamp, both in
 * getTimestamp and for sorting in compareTo.
 */
package com.dorvono.peppersdk.model.events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class When implements Serializable {
    /**
     * The calendar parts are primitive ints, so a key missing from the JSON reads as 0 rather than
     * null.
     */
    @Expose
    @SerializedName("dayofmonth")
    private int dayofmonth;

    @Expose
    @SerializedName("dayofweek")
    private int dayofweek;

    @Expose
    @SerializedName("daypart")
    private String daypart;

    @Expose
    @SerializedName("monthofyear")
    private int monthofyear;

    /**
     * How the JSON value becomes a Date depends on the date settings of the Gson instance that
     * parses it. The field stays null when the key is absent.
     */
    @Expose
    @SerializedName("timestamp")
    private Date timestamp;

    @Expose
    @SerializedName("weekofyear")
    private int weekofyear;

    @Expose
    @SerializedName("year")
    private int year;

    public int getDayOfMonth() {
        return dayofmonth;
    }

    public int getDayOfWeek() {
        return dayofweek;
    }

    public String getDayPart() {
        return daypart;
    }

    public int getMonthOfYear() {
        return monthofyear;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public int getWeekOfYear() {
        return weekofyear;
    }

    public int getYear() {
        return year;
    }

    public void setDayOfMonth(int dayofmonth) {
        this.dayofmonth = dayofmonth;
    }

    public void setDayOfWeek(int dayofweek) {
        this.dayofweek = dayofweek;
    }

    public void setDayPart(String daypart) {
        this.daypart = daypart;
    }

    public void setMonthOfYear(int monthofyear) {
        this.monthofyear = monthofyear;
    }

    /**
     * The setters store values without checks, and the calendar parts are neither derived from nor
     * checked against the timestamp.
     */
    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    public void setWeekOfYear(int weekofyear) {
        this.weekofyear = weekofyear;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
