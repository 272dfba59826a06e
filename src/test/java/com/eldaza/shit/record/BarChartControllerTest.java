/*
 * Robolectric tests of BarChartController.setData, which turns records into two bar data sets. Set
 * 0 gets one bar for each day with a single record or none. Set 1 gets the days with several
 * records, with their durations summed and their count kept as the entry's data. The day count
 * passed in bounds the days a record may fall on.
 */
package com.eldaza.shit.record;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.eldaza.shit.data.model.Shit;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BarChartControllerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final BarChartController controller = new BarChartController(context);
    private final BarChart chart = new BarChart(context);

    /**
     * Builds a record starting at 8:00 on the given day of one month, lasting the given number of
     * minutes.
     */
    private static Shit shit(int day, int minutes) {
        DateTime start = new DateTime(2016, 2, day, 8, 0);
        Shit shit = new Shit();
        shit.update(start, start.plusMinutes(minutes));
        return shit;
    }

    @Test
    public void daysSetTheBarsAndSeveralRecordsOfADayAddUp() {
        // Three records on day 29 (1+2+3 minutes) and one of 4 minutes on day 1. The 28 other days
        // land in set 0, whose first bar is day 1 at 240000 ms. Day 29 goes to set 1 at 360000 ms
        // with a count of 3.
        List<Shit> shits = new ArrayList<>(Arrays.asList(shit(29, 1), shit(29, 2), shit(29, 3), shit(1, 4)));
        controller.initChart(chart);
        controller.setData(context, chart, shits, 29);

        BarDataSet once = chart.getData().getDataSetByIndex(0);
        BarDataSet more = chart.getData().getDataSetByIndex(1);
        assertEquals(28, once.getEntryCount());
        assertEquals(240000f, once.getEntryForIndex(0).getY(), 0f);
        assertEquals(29f, more.getEntryForIndex(0).getX(), 0f);
        assertEquals(360000f, more.getEntryForIndex(0).getY(), 0f);
        assertEquals(3, more.getEntryForIndex(0).getData());
    }

    @Test(expected = IndexOutOfBoundsException.class)
    public void aDayPastTheLastBarIsRefused() {
        // Passing 28 days for a record on day 29 must throw rather than extend the chart.
        controller.setData(context, chart, Arrays.asList(shit(29, 1)), 28);
    }
}
