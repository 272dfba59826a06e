/*
 * Robolectric tests of the Test screen, reached before each test by selecting its drawer item,
 * with Joda's clock pinned to NOW. Start and End each open a date picker and, once a date is
 * confirmed, a time picker. End's pickers begin at the chosen start, and confirming the end time
 * saves a record. Show fills the bar chart with one month of records, and delete removes records
 * only after a confirming OK.
 */
package com.eldaza.shit.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.eldaza.shit.App;
import com.eldaza.shit.R;
import com.eldaza.shit.data.model.Shit;
import com.eldaza.shit.data.source.Repository;
import com.eldaza.shit.record.MainActivity;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDatePickerDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTimePickerDialog;

@RunWith(RobolectricTestRunner.class)
public class TestFragmentTest {

    /**
     * The pickers' defaults are checked against this instant: hour 10, minute 15, and picker month
     * 1 because months are zero-based there.
     */
    private static final DateTime NOW = new DateTime(2016, 2, 20, 10, 15);

    /**
     * The application's repository, which the screen saves to and clears.
     */
    private final Repository repository = ((App) RuntimeEnvironment.getApplication()).getRepositoryComponent().getRepository();
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        DateTimeUtils.setCurrentMillisFixed(NOW.getMillis());
        // Each test starts with the activity on the Test screen: the drawer item is selected here
        // and idle() lets the fragment change run.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        ((NavigationView) activity.findViewById(R.id.navView)).getMenu().performIdentifierAction(R.id.nav_test, 0);
        idle();
    }

    @After
    public void tearDown() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Months are zero-based here, as in DatePickerDialog.
     */
    private static void assertDatePicker(int year, int month, int day) {
        ShadowDatePickerDialog picker = shadowOf((DatePickerDialog) ShadowDialog.getLatestDialog());
        assertEquals(year, picker.getYear());
        assertEquals(month, picker.getMonthOfYear());
        assertEquals(day, picker.getDayOfMonth());
    }

    /**
     * Also requires the 24-hour clock.
     */
    private static void assertTimePicker(int hour, int minute) {
        ShadowTimePickerDialog picker = shadowOf((TimePickerDialog) ShadowDialog.getLatestDialog());
        assertEquals(hour, picker.getHourOfDay());
        assertEquals(minute, picker.getMinute());
        assertTrue(picker.getIs24HourView());
    }

    private static void pickDate(int year, int month, int day) {
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(year, month, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void pickTime(int hour, int minute) {
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Confirms a date and then the time picker that the date opens.
     */
    private static void pick(int year, int month, int day, int hour, int minute) {
        pickDate(year, month, day);
        pickTime(hour, minute);
    }

    @Test
    public void startPicksADateThenATimeFromNow() {
        click(R.id.btnEnd);
        // End pressed before any start opens no dialog.
        assertNull(ShadowDialog.getLatestDialog());
        click(R.id.btnStart);
        assertDatePicker(2016, 1, 20);
        pickDate(2016, 0, 5);
        // The time picker opens only after the date is confirmed, and it starts at NOW's time.
        assertTimePicker(10, 15);
        pickTime(14, 30);

        click(R.id.btnEnd);
        // End's pickers start from the chosen start: picker month 0, day 5, then 14:30.
        assertDatePicker(2016, 0, 5);
        pickDate(2016, 0, 5);
        assertTimePicker(14, 30);
    }

    @Test
    public void endSavesARecordWithFieldsFromTheStart() {
        click(R.id.btnStart);
        pick(2016, 0, 31, 23, 50);
        click(R.id.btnEnd);
        // The end falls after midnight and in the next month.
        pick(2016, 1, 1, 0, 15);

        Shit saved = repository.getLastShit();
        assertEquals(new DateTime(2016, 1, 31, 23, 50).getMillis(), saved.getStartTime());
        assertEquals(new DateTime(2016, 2, 1, 0, 15).getMillis(), saved.getEndTime());
        // 23:50 to 0:15 is 25 minutes: 25 × 60000 = 1500000 ms.
        assertEquals(1500000, saved.getDuring());
        assertEquals(25, saved.getDuringOfMinute());
        // The calendar fields come from the start: month 1, day 31, hour 23 and day 31 of the
        // year, although the end is on the next day.
        assertEquals(2016, saved.getYear());
        assertEquals(1, saved.getMonth());
        assertEquals(31, saved.getDay());
        assertEquals(23, saved.getHour());
        assertEquals(31, saved.getDayOfYear());
    }

    @Test
    public void showDrawsJanuary2016() {
        // Records on days 3 and 31 of month 1 and on day 3 of month 2, each 4 minutes long.
        for (DateTime start : new DateTime[]{new DateTime(2016, 1, 3, 8, 0), new DateTime(2016, 1, 31, 8, 0),
                new DateTime(2016, 2, 3, 8, 0)}) {
            Shit shit = new Shit();
            shit.update(start, start.plusMinutes(4));
            repository.saveShit(shit);
        }
        click(R.id.btnShow);
        BarData data = ((BarChart) activity.findViewById(R.id.barChart)).getData();
        // Month 1's 31 days are split over the two sets. The 240000 ms bars at indexes 2 and 30
        // are days 3 and 31, and the month 2 record is left out.
        assertEquals(31, data.getDataSetByIndex(0).getEntryCount() + data.getDataSetByIndex(1).getEntryCount());
        assertEquals(240000f, data.getDataSetByIndex(0).getEntryForIndex(2).getY(), 0f);
        assertEquals(240000f, data.getDataSetByIndex(0).getEntryForIndex(30).getY(), 0f);

        // A second show is left to finish after the activity is destroyed; the test passes only if
        // that raises nothing.
        activity.findViewById(R.id.btnShow).performClick();
        controller.pause().stop().destroy();
        idle();
    }

    @Test
    public void deleteAsksAndOnlyOkDeletesAll() {
        Shit shit = new Shit();
        shit.update(NOW, NOW.plusMinutes(4));
        repository.saveShit(shit);

        click(R.id.delete);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Delete All ?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Cancelling the confirmation deletes nothing.
        dialog.cancel();
        idle();
        assertNotNull(repository.getLastShit());

        click(R.id.delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(repository.getLastShit());
    }
}
