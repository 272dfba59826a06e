/*
 * Robolectric tests that drive the record screen through MainActivity, with Joda's clock pinned to
 * NOW so the times the app takes from Joda are known. Each test calls start() itself, after
 * seeding the repository if it needs to. It can end and restart the activity to check what
 * outlives it: the repository, a running record kept in the START_TIME preference, and the NIGHT
 * preference. Helpers tap views and dialog buttons and then drain the main looper, so views and
 * the latest dialog are read only after posted work has run. tearDown puts back the clock, the
 * static RecordFragment.MOCK flag and AppCompat's default night mode, which would otherwise carry
 * into later tests in the same process.
 */
package com.eldaza.shit.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.eldaza.shit.App;
import com.eldaza.shit.R;
import com.eldaza.shit.data.model.Shit;
import com.eldaza.shit.data.source.Repository;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;

import java.util.ArrayList;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RecordFragmentTest {

    /**
     * The dialogs, status line and chart indexes below are checked against this instant: hour 10,
     * day 18 of a 31-day month.
     */
    private static final DateTime NOW = new DateTime(2026, 12, 18, 10, 0);

    private App app;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        // Pinned before any activity exists, so the first screen already sees NOW.
        DateTimeUtils.setCurrentMillisFixed(NOW.getMillis());
        app = (App) RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        DateTimeUtils.setCurrentMillisSystem();
        RecordFragment.MOCK = false;
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    /**
     * The repository the screen saves to, reached through the application's component. Records
     * saved here show up after start(), and records saved by the screen can be read back.
     */
    private Repository repository() {
        return app.getRepositoryComponent().getRepository();
    }

    private static Shit shit(DateTime start, int minutes) {
        Shit shit = new Shit();
        shit.update(start, start.plusMinutes(minutes));
        return shit;
    }

    /**
     * Kept out of setUp so a test can seed data first. setup() runs create through resume, and
     * idle() lets the screen's posted loading finish before anything is read.
     */
    private void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private void tapRecord() {
        activity.findViewById(R.id.btnRecord).performClick();
        idle();
    }

    /**
     * Casts the newest dialog, so call it only while an AlertDialog is the latest one shown.
     */
    private static AlertDialog latestAlert() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        idle();
    }

    /**
     * Sets the newest TimePickerDialog and confirms it, which hands the chosen hour and minute to
     * the screen's listener.
     */
    private static void pickTime(int hour, int minute) {
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Collects views in the dialog's tree whose text or, with FIND_VIEWS_WITH_CONTENT_DESCRIPTION,
     * whose content description contains the given text, ignoring case.
     */
    private static ArrayList<View> find(Dialog dialog, String text, int flags) {
        ArrayList<View> views = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(views, text, flags);
        return views;
    }

    private BarData chartData() {
        return ((BarChart) activity.findViewById(R.id.barChart)).getData();
    }

    private Menu menu() {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
    }

    @Test
    public void statusLineSaysWhetherTodayHasARecord() {
        start();
        assertEquals("Not yet today", text(R.id.tvTitle));
        assertEquals("", text(R.id.tvContent));

        // The activity is ended before seeding, so the next start() shows the record saved at 8:05
        // today. The hour is shown without a leading zero.
        controller.pause().stop().destroy();
        repository().saveShit(shit(NOW.withTime(8, 5, 0, 0), 5));
        start();
        assertEquals("Done today", text(R.id.tvTitle));
        assertEquals("Last time: 12-18 8:05", text(R.id.tvContent));
    }

    @Test
    public void recordThenOkSavesAndShowsTheRecord() {
        start();
        tapRecord();
        assertEquals("Recording…", text(R.id.tvTitle));
        assertEquals("End", text(R.id.btnRecord));
        assertTrue(activity.findViewById(R.id.btnRecord).isSelected());

        // Moves the clock on by 5 min 30 s. The dialog shows 10:05 because times are shown to the
        // minute, yet the saved duration keeps the seconds: 5 × 60000 + 30000 = 330000 ms.
        DateTimeUtils.setCurrentMillisFixed(NOW.plusMinutes(5).plusSeconds(30).getMillis());
        tapRecord();
        AlertDialog dialog = latestAlert();
        assertEquals("2026.12.18", text(dialog, R.id.tvStartDate));
        assertEquals("10:00", text(dialog, R.id.tvStartTime));
        assertEquals("2026.12.18", text(dialog, R.id.tvEndDate));
        assertEquals("10:05", text(dialog, R.id.tvEndTime));

        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(330000, repository().getLastShit().getDuring());
        assertEquals("Done today", text(R.id.tvTitle));
        assertEquals("Last time: 12-18 10:00", text(R.id.tvContent));
        assertEquals("Start", text(R.id.btnRecord));
        assertFalse(activity.findViewById(R.id.btnRecord).isSelected());
        // With no day holding several records, set 0 is indexed by day minus one, so index 17 is
        // today's bar, day 18.
        assertEquals(330000f, chartData().getDataSetByIndex(0).getEntryForIndex(17).getY(), 0f);
    }

    @Test
    public void cancelSavesNothingAndContinueKeepsRecording() {
        start();
        tapRecord();
        tapRecord();
        // Neutral closes the dialog and keeps the same record running; the next tap opens it
        // again.
        click(latestAlert(), DialogInterface.BUTTON_NEUTRAL);
        assertTrue(activity.findViewById(R.id.btnRecord).isSelected());
        assertEquals("Recording…", text(R.id.tvTitle));

        tapRecord();
        // Negative drops the record: nothing is saved and the screen returns to its idle state.
        click(latestAlert(), DialogInterface.BUTTON_NEGATIVE);
        assertNull(repository().getLastShit());
        assertFalse(activity.findViewById(R.id.btnRecord).isSelected());
        assertEquals("Start", text(R.id.btnRecord));
        assertEquals("Not yet today", text(R.id.tvTitle));
    }

    @Test
    public void detailTimePickersChangeTheRecordAndRefuseAnEndBeforeTheStart() {
        start();
        tapRecord();
        DateTimeUtils.setCurrentMillisFixed(NOW.plusMinutes(20).getMillis());
        tapRecord();
        AlertDialog dialog = latestAlert();
        // The edit buttons are found by content description. In tree order, the first edits the
        // start time and the second the end time.
        ArrayList<View> edits = find(dialog, "Edit", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);

        edits.get(0).performClick();
        pickTime(10, 5);
        assertEquals("10:05", text(dialog, R.id.tvStartTime));
        // Moving the start to 10:05 against an end of 10:20 gives 15 minutes, shown with seconds.
        assertEquals(1, find(dialog, "15min 0s", View.FIND_VIEWS_WITH_TEXT).size());

        edits.get(1).performClick();
        // 10:01 is before the new start of 10:05, so a toast is shown and the end stays 10:20.
        pickTime(10, 1);
        assertEquals("The end can't be before the start", ShadowToast.getTextOfLatestToast());
        assertEquals("10:20", text(dialog, R.id.tvEndTime));

        edits.get(1).performClick();
        pickTime(10, 35);
        assertEquals("10:35", text(dialog, R.id.tvEndTime));
        assertEquals(1, find(dialog, "30min 0s", View.FIND_VIEWS_WITH_TEXT).size());

        // The saved record keeps both edits: start 10:05 and 10:35 − 10:05 = 30 minutes.
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        Shit saved = repository().getLastShit();
        assertEquals(NOW.withTime(10, 5, 0, 0).getMillis(), saved.getStartTime());
        assertEquals(30, saved.getDuringOfMinute());
    }

    @Test
    public void runningRecordSurvivesTheFragmentAndIsForgottenOnceDone() {
        start();
        tapRecord();
        controller.pause().stop().destroy();
        // Destroying the activity mid-record stores the start in the START_TIME preference, which
        // the next start() reads to resume recording.
        assertEquals(NOW.getMillis(), PreferenceManager.getDefaultSharedPreferences(app).getLong("START_TIME", 0));

        start();
        assertTrue(activity.findViewById(R.id.btnRecord).isSelected());
        assertEquals("Recording…", text(R.id.tvTitle));
        tapRecord();
        click(latestAlert(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(NOW.getMillis(), repository().getLastShit().getStartTime());
        controller.pause().stop().destroy();
        // Once a record is confirmed the key is removed, so a later start begins idle.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).contains("START_TIME"));

        DateTimeUtils.setCurrentMillisFixed(NOW.plusHours(1).getMillis());
        start();
        tapRecord();
        tapRecord();
        // No idle() follows this click, so any work it posts runs only after the activity is
        // destroyed. The record must still be saved, with the start one hour after NOW.
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        controller.pause().stop().destroy();
        idle();
        assertEquals(NOW.plusHours(1).getMillis(), repository().getLastShit().getStartTime());
    }

    @Test
    public void chartShowsOneBarADayWithSeveralRecordsApart() {
        // Two records on day 3, one on day 5, and one on day 4 of the month before. The month of
        // NOW has 31 days.
        repository().saveShit(shit(NOW.withDayOfMonth(3), 5));
        repository().saveShit(shit(NOW.withDayOfMonth(3).plusHours(1), 2));
        repository().saveShit(shit(NOW.withDayOfMonth(5), 7));
        repository().saveShit(shit(NOW.minusMonths(1).withDayOfMonth(4), 9));
        start();

        BarDataSet once = chartData().getDataSetByIndex(0);
        BarDataSet more = chartData().getDataSetByIndex(1);
        // Day 3 moves to set 1, leaving 30 single bars. Set 0's index 2 is therefore day 4, whose
        // only record is in another month and is not counted.
        assertEquals(30, once.getEntryCount());
        assertEquals(1, more.getEntryCount());
        assertEquals(3f, more.getEntryForIndex(0).getX(), 0f);
        // Day 3 sums 5 and 2 minutes: 7 × 60000 = 420000 ms.
        assertEquals(420000f, more.getEntryForIndex(0).getY(), 0f);
        assertEquals(4f, once.getEntryForIndex(2).getX(), 0f);
        // A zero bar gets no value text, while day 5's 420000 ms is written in whole minutes.
        assertEquals("", once.getValueFormatter().getFormattedValue(0f, once.getEntryForIndex(2), 0, null));
        assertEquals(5f, once.getEntryForIndex(3).getX(), 0f);
        assertEquals("7min", once.getValueFormatter().getFormattedValue(once.getEntryForIndex(3).getY(),
                once.getEntryForIndex(3), 0, null));

        XAxis xAxis = ((BarChart) activity.findViewById(R.id.barChart)).getXAxis();
        StringBuilder labels = new StringBuilder();
        // Formats x from 0 to 32, past both ends of the month. Only day 1 and every fifth day get
        // a label; the rest are blank and collapse away.
        for (int x = 0; x <= 32; x++) {
            labels.append(xAxis.getValueFormatter().getFormattedValue(x, xAxis)).append(' ');
        }
        assertEquals("1 5 10 15 20 25 30", labels.toString().trim().replaceAll(" +", " "));
    }

    @Test
    public void nightSwitchStoresNightAndRecreatesInNightMode() {
        start();
        Switch night = (Switch) menu().findItem(R.id.action_night).getActionView().findViewById(R.id.switch_night);
        assertFalse(night.isChecked());
        night.performClick();
        idle();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("NIGHT", false));
        // Switching recreates the activity: the controller now holds a different instance whose
        // configuration is in night mode.
        assertTrue(controller.get() != activity);
        assertEquals(Configuration.UI_MODE_NIGHT_YES,
                controller.get().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);

        // Resets the default and reruns the application's onCreate, which must restore night mode
        // from the stored preference.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        app.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void mockFlipsTheTitleAndTheChartSource() {
        start();
        menu().performIdentifierAction(R.id.action_mock, 0);
        idle();
        // The item title reflects the current mode: MOCK when on, !MOCK when off.
        assertEquals("MOCK", menu().findItem(R.id.action_mock).getTitle());
        BarDataSet once = chartData().getDataSetByIndex(0);
        // With MOCK on, set 0 has 31 bars: index 29 is at least 600000 ms and index 30 is 0.
        assertEquals(31, once.getEntryCount());
        assertTrue(once.getEntryForIndex(29).getY() >= 600000);
        assertEquals(0f, once.getEntryForIndex(30).getY(), 0f);

        menu().performIdentifierAction(R.id.action_mock, 0);
        idle();
        assertEquals("!MOCK", menu().findItem(R.id.action_mock).getTitle());
        // Switched back off, the first bar is 0 again, as nothing has been saved.
        assertEquals(0f, chartData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0f);
    }

    @Test
    public void addPicksAPastDayAndSavesATenMinuteRecord() {
        start();
        menu().performIdentifierAction(R.id.action_add, 0);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The date picker cannot go past NOW.
        assertEquals(NOW.getMillis(), picker.getDatePicker().getMaxDate());
        // Months are zero-based in the picker, so 10 shows as 11 in the detail dialog.
        picker.updateDate(2026, 10, 2);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        AlertDialog dialog = latestAlert();
        assertEquals("2026.11.02", text(dialog, R.id.tvStartDate));
        // The added record ends at the current time of day, 10:00, on the picked day, and starts
        // ten minutes earlier.
        assertEquals("09:50", text(dialog, R.id.tvStartTime));
        assertEquals("10:00", text(dialog, R.id.tvEndTime));
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        Shit saved = repository().getLastShit();
        assertEquals(new DateTime(2026, 11, 2, 9, 50).getMillis(), saved.getStartTime());
        assertEquals(10, saved.getDuringOfMinute());
    }

    /**
     * Adds a record on day 2 of NOW's month (picker month 11) and answers its detail dialog with
     * the given button.
     */
    private void addOnTheSecond(int which) {
        menu().performIdentifierAction(R.id.action_add, 0);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2026, 11, 2);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        click(latestAlert(), which);
    }

    @Test
    public void addWhileRecordingKeepsTheRecordRunning() {
        start();
        tapRecord();
        addOnTheSecond(DialogInterface.BUTTON_NEGATIVE);
        // Cancelling an added record leaves the running one untouched.
        assertTrue(activity.findViewById(R.id.btnRecord).isSelected());
        assertEquals("Recording…", text(R.id.tvTitle));

        addOnTheSecond(DialogInterface.BUTTON_POSITIVE);
        assertEquals(new DateTime(2026, 12, 2, 9, 50).getMillis(), repository().getLastShit().getStartTime());
        assertTrue(activity.findViewById(R.id.btnRecord).isSelected());
        assertEquals("Recording…", text(R.id.tvTitle));
        tapRecord();
        // The running record still starts at 10:00, not at the added record's 9:50.
        assertEquals("10:00", text(latestAlert(), R.id.tvStartTime));
    }
}
