/*
 * Turns a duration in milliseconds into short text for the chart and the edit screens.
 */
package com.eldaza.shit.util;

public class TimeUtil {

    /**
     * Whole minutes only: 330000 ms gives "5min".
     */
    public static String getDuringDesc(long during) {
        return during / 1000 / 60 + "min";
    }

    /**
     * Minutes and the seconds left over: 330000 ms gives "5min 30s".
     */
    public static String getDuringDescWithSecond(long during) {
        return getDuringDesc(during) + " " + during / 1000 % 60 + "s";
    }
}
