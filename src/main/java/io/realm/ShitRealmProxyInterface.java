/*
 * Declares a getter and a setter, named realmGet$ and realmSet$ plus the field name, for each
 * field of the Shit record; times and durations are long and calendar parts are int.
 */
package io.realm;

public interface ShitRealmProxyInterface {
    /**
     * As TestFragment fills them, startTime, endTime and during hold milliseconds, while
     * duringOfMinute holds whole minutes.
     */
    public long realmGet$startTime();
    public void realmSet$startTime(long value);
    public long realmGet$endTime();
    public void realmSet$endTime(long value);
    public long realmGet$during();
    public void realmSet$during(long value);
    public long realmGet$duringOfMinute();
    public void realmSet$duringOfMinute(long value);
    public int realmGet$year();
    public void realmSet$year(int value);
    public int realmGet$month();
    public void realmSet$month(int value);
    public int realmGet$day();
    public void realmSet$day(int value);
    public int realmGet$hour();
    public void realmSet$hour(int value);
    public int realmGet$minute();
    public void realmSet$minute(int value);
    public int realmGet$dayOfYear();
    public void realmSet$dayOfYear(int value);
}
