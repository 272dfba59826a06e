/*
 * Realm model for one recorded session: start and end times in epoch milliseconds plus derived
 * fields for the duration and the calendar parts of the start, kept as separate fields. update is
 * the one method that sets them together from two DateTimes. Every public getter and setter goes
 * through the realmGet$/realmSet$ accessors, which on an unmanaged object simply read and write
 * the private fields below.
 */
package com.eldaza.shit.data.model;

import io.realm.RealmObject;
import io.realm.ShitRealmProxyInterface;

import org.joda.time.DateTime;

public class Shit extends RealmObject implements ShitRealmProxyInterface {

    private long startTime;

    private long endTime;

    private long during;

    private int dayOfYear;

    private int year;

    private int month;

    private int day;

    private int hour;

    private int minute;

    private long duringOfMinute;

    /**
     * Getters call the realmGet$ accessor instead of reading the field, so when the accessor is
     * overridden the value comes from there rather than from the field.
     */
    public long getStartTime() {
        return realmGet$startTime();
    }

    public void setStartTime(long startTime) {
        realmSet$startTime(startTime);
    }

    public long getEndTime() {
        return realmGet$endTime();
    }

    public void setEndTime(long endTime) {
        realmSet$endTime(endTime);
    }

    public long getDuring() {
        return realmGet$during();
    }

    public void setDuring(long during) {
        realmSet$during(during);
    }

    public int getDayOfYear() {
        return realmGet$dayOfYear();
    }

    public void setDayOfYear(int dayOfYear) {
        realmSet$dayOfYear(dayOfYear);
    }

    public int getYear() {
        return realmGet$year();
    }

    public void setYear(int year) {
        realmSet$year(year);
    }

    public int getMonth() {
        return realmGet$month();
    }

    public void setMonth(int month) {
        realmSet$month(month);
    }

    public int getDay() {
        return realmGet$day();
    }

    public void setDay(int day) {
        realmSet$day(day);
    }

    public int getHour() {
        return realmGet$hour();
    }

    public void setHour(int hour) {
        realmSet$hour(hour);
    }

    public int getMinute() {
        return realmGet$minute();
    }

    public void setMinute(int minute) {
        realmSet$minute(minute);
    }

    public long getDuringOfMinute() {
        return realmGet$duringOfMinute();
    }

    public void setDuringOfMinute(long duringOfMinute) {
        realmSet$duringOfMinute(duringOfMinute);
    }

    /**
     * Derives every stored field from the two instants. Example: start 10:00:00, end 10:05:30
     * gives during 330000 ms and duringOfMinute 330000/1000/60 = 5, because integer division drops
     * the remaining 30 seconds.
     */
    public void update(DateTime startDateTime, DateTime endDateTime) {
        setStartTime(startDateTime.getMillis());
        setEndTime(endDateTime.getMillis());
        // If end precedes start, during is negative and the minute count truncates toward zero;
        // for example -90000 ms becomes -1.
        setDuring(endDateTime.getMillis() - startDateTime.getMillis());
        // Year, month, day, hour, minute and day of year all come from the start time in its zone;
        // Joda months run 1 to 12, not 0 to 11 as in java.util.Calendar.
        setYear(startDateTime.getYear());
        setMonth(startDateTime.getMonthOfYear());
        setDay(startDateTime.getDayOfMonth());
        setHour(startDateTime.getHourOfDay());
        setMinute(startDateTime.getMinuteOfHour());
        setDayOfYear(startDateTime.getDayOfYear());

        // Reads back through getDuring, so the minute count is computed from the value just stored
        // by setDuring.
        setDuringOfMinute(getDuring()/1000/60);
    }

    // Realm proxy accessors; managed proxies override these
    @Override
    public int realmGet$day() {
        return day;
    }

    @Override
    public int realmGet$dayOfYear() {
        return dayOfYear;
    }

    @Override
    public long realmGet$during() {
        return during;
    }

    @Override
    public long realmGet$duringOfMinute() {
        return duringOfMinute;
    }

    @Override
    public long realmGet$endTime() {
        return endTime;
    }

    @Override
    public int realmGet$hour() {
        return hour;
    }

    @Override
    public int realmGet$minute() {
        return minute;
    }

    @Override
    public int realmGet$month() {
        return month;
    }

    @Override
    public long realmGet$startTime() {
        return startTime;
    }

    @Override
    public int realmGet$year() {
        return year;
    }

    @Override
    public void realmSet$day(int day) {
        this.day = day;
    }

    @Override
    public void realmSet$dayOfYear(int dayOfYear) {
        this.dayOfYear = dayOfYear;
    }

    @Override
    public void realmSet$during(long during) {
        this.during = during;
    }

    @Override
    public void realmSet$duringOfMinute(long duringOfMinute) {
        this.duringOfMinute = duringOfMinute;
    }

    @Override
    public void realmSet$endTime(long endTime) {
        this.endTime = endTime;
    }

    @Override
    public void realmSet$hour(int hour) {
        this.hour = hour;
    }

    @Override
    public void realmSet$minute(int minute) {
        this.minute = minute;
    }

    @Override
    public void realmSet$month(int month) {
        this.month = month;
    }

    @Override
    public void realmSet$startTime(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public void realmSet$year(int year) {
        this.year = year;
    }
}
