/*
 * Checks that Shit.update fills in every derived field from the start and end times, including
 * when the end is earlier than the start.
 */
package com.eldaza.shit.data.model;

import static org.junit.Assert.assertEquals;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShitTest {

    @Test
    public void updateDerivesEveryFieldFromTheStart() {
        Shit shit = new Shit();
        // The span 23:59:50 to 00:01:10 the next day is 80 s, or 80000 ms, which gives 1 whole
        // minute. The date fields come from the start: day 5, hour 23, and day of year 31 + 29 + 5
        // = 65 in the leap year 2016.
        shit.update(new DateTime(2016, 3, 5, 23, 59, 50), new DateTime(2016, 3, 6, 0, 1, 10));
        assertEquals(80000, shit.getDuring());
        assertEquals(1, shit.getDuringOfMinute());
        assertEquals(2016, shit.getYear());
        assertEquals(3, shit.getMonth());
        assertEquals(5, shit.getDay());
        assertEquals(23, shit.getHour());
        assertEquals(65, shit.getDayOfYear());

        // The end is 90 s before the start, so the duration is -90000 ms. -1.5 minutes truncates
        // toward zero, giving -1.
        shit.update(new DateTime(2016, 3, 5, 10, 1, 30), new DateTime(2016, 3, 5, 10, 0, 0));
        assertEquals(-90000, shit.getDuring());
        assertEquals(-1, shit.getDuringOfMinute());
    }
}
