/*
 * Checks that 330000 ms, 5 min 30 s, reads as whole minutes in one form and with seconds in the
 * other.
 */
package com.eldaza.shit.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TimeUtilTest {

    @Test
    public void minutesDropTheSecondsThatTheOtherFormShows() {
        assertEquals("5min", TimeUtil.getDuringDesc(330000));
        assertEquals("5min 30s", TimeUtil.getDuringDescWithSecond(330000));
    }
}
