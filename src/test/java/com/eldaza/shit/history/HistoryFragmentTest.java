/*
 * Drives the history screen inside MainActivity under Robolectric, using the app's own Repository.
 * It saves records, opens the history entry from the navigation drawer, and then scrolls, swipes
 * and taps as a user would. After each step it idles the main looper and checks the list, its
 * status footer, the app bar and the stored records.
 */
package com.eldaza.shit.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.eldaza.shit.App;
import com.eldaza.shit.R;
import com.eldaza.shit.data.model.Shit;
import com.eldaza.shit.data.source.Repository;
import com.eldaza.shit.extra.recycler.ItemData;
import com.eldaza.shit.extra.recycler.LoadMoreAdapter;
import com.eldaza.shit.record.MainActivity;

import java.time.Duration;
import java.util.ArrayList;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HistoryFragmentTest {

    /**
     * Each saved record starts at this time plus one day per index and lasts five minutes.
     */
    private static final DateTime FIRST = new DateTime(2026, 1, 1, 8, 0);

    /**
     * The repository comes from the App's component, the same one the activity uses, so records
     * saved here appear in the list.
     */
    private final Repository repository = ((App) RuntimeEnvironment.getApplication()).getRepositoryComponent().getRepository();
    private MainActivity activity;
    private RecyclerView list;

    private void saveRecords(int count) {
        for (int i = 0; i < count; i++) {
            Shit shit = new Shit();
            shit.update(FIRST.plusDays(i), FIRST.plusDays(i).plusMinutes(5));
            repository.saveShit(shit);
        }
    }

    /**
     * The drawer action replaces the screen's content, so the list is looked up again after
     * idling, not kept from before.
     */
    private void select(int itemId) {
        ((NavigationView) activity.findViewById(R.id.navView)).getMenu().performIdentifierAction(itemId, 0);
        idle();
        list = (RecyclerView) activity.findViewById(R.id.recyclerView);
    }

    private void openHistory() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        select(R.id.nav_history);
    }

    private static void idle() {
        // Idling for one second also runs tasks posted with a delay, such as queued page loads and
        // animations.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private LoadMoreAdapter adapter() {
        return (LoadMoreAdapter) list.getAdapter();
    }

    private Shit row(int position) {
        return (Shit) ((ItemData) adapter().getData().get(position)).getContent();
    }

    private void scrollBy(int dy) {
        list.scrollBy(0, dy);
        idle();
    }

    /**
     * The status row is always the last adapter position. Its text is read from the progress view
     * while that is visible, and from the message view otherwise.
     */
    private String footer() {
        View status = list.getLayoutManager().findViewByPosition(adapter().getItemCount() - 1);
        TextView progress = (TextView) status.findViewById(R.id.progress);
        TextView text = (TextView) status.findViewById(R.id.tv_text);
        return (progress.getVisibility() == View.VISIBLE ? progress : text).getText().toString();
    }

    @Test
    public void listPagesNewestFirstWithAFooterAndLiftsTheAppBar() {
        // 45 records load as a first page of 20 plus the footer, making 21 rows, with day 44, the
        // newest, at the top.
        saveRecords(45);
        openHistory();
        assertEquals(21, adapter().getItemCount());
        assertEquals(FIRST.plusDays(44).getMillis(), row(0).getStartTime());

        // The scroll is not followed by an idle, so the next page is still pending. The footer
        // shows the loading text and the app bar is raised while the list is off the top.
        list.scrollBy(0, 100000);
        assertEquals("LOADING…", footer());
        assertEquals(10f, activity.findViewById(R.id.appbar).getElevation(), 0f);
        // Once the looper runs, the second page of 20 arrives: 40 rows plus the footer make 41.
        idle();
        assertEquals(41, adapter().getItemCount());
        // The third page is short, with 5 rows, so the count becomes 45 plus the footer, 46.
        scrollBy(100000);
        assertEquals(46, adapter().getItemCount());
        // Across all three pages the rows run strictly newest first, from day 44 down to day 0.
        for (int i = 0; i < 45; i++) {
            assertEquals(FIRST.plusDays(44 - i).getMillis(), row(i).getStartTime());
        }
        // Past the end, no load starts: the count stays 46 and the footer shows the end message.
        scrollBy(100000);
        assertEquals(46, adapter().getItemCount());
        assertEquals("END", footer());
        // The footer can be set directly: after showProgress and then showError, the error text
        // shows.
        adapter().showProgress();
        idle();
        adapter().showError();
        idle();
        assertEquals("ERROR", footer());

        // Scrolling back to the top lowers the app bar to elevation 0.
        scrollBy(-1000000);
        assertEquals(0f, activity.findViewById(R.id.appbar).getElevation(), 0f);
    }

    @Test
    public void emptyHistoryShowsTheEmptyView() {
        // With no records, the empty text is visible and the list is GONE.
        openHistory();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvEmpty).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    /**
     * Fakes a drag from near the row's right edge, leftward across its full width in 10 moves 10
     * ms apart, then lifts the finger. The idle lets the swipe animation and its deletion finish.
     */
    private void swipeLeft(int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getRight() - 10;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * row.getWidth() / 10f, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x - row.getWidth(), y, 0));
        idle();
    }

    @Test
    public void swipeLeftDeletesTheRecordAndItsRow() {
        // Two records are saved and the newest (day 1) is swiped. That leaves one row plus the
        // footer, and both the list and the repository now hold only the day-0 record.
        saveRecords(2);
        openHistory();
        swipeLeft(0);
        assertEquals(2, adapter().getItemCount());
        assertEquals(FIRST.getMillis(), row(0).getStartTime());
        assertEquals(FIRST.getMillis(), repository.getLastShit().getStartTime());

        // Swiping the last record empties the repository, and the list hands over to its empty
        // view.
        swipeLeft(0);
        assertNull(repository.getLastShit());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvEmpty).getVisibility());
    }

    /**
     * Finds views by content description "Edit" and returns the first match; this throws if none
     * is found.
     */
    private static View edit(View parent) {
        ArrayList<View> views = new ArrayList<>();
        parent.findViewsWithText(views, "Edit", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return views.get(0);
    }

    private String rowTime() {
        return ((TextView) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tvTime)).getText().toString();
    }

    @Test
    public void editButtonSavesTheNewTimesOverEventBus() {
        saveRecords(1);
        openHistory();
        // The row's edit control opens an AlertDialog, whose own edit control opens a
        // TimePickerDialog. The time is set to 7:30 and confirmed, then the outer dialog is
        // confirmed.
        edit(list.getLayoutManager().findViewByPosition(0)).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        edit(dialog.getWindow().getDecorView()).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(7, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // Only the start moves, to 07:30 on the same day. The end stays at 08:05, so the duration
        // becomes 35 minutes.
        assertEquals(FIRST.withTime(7, 30, 0, 0).getMillis(), repository.getLastShit().getStartTime());
        assertEquals(35, repository.getLastShit().getDuringOfMinute());
        assertEquals("2026.1.01 07:30", rowTime());
        // Leaving the history screen and coming back reloads the list, and the new time still
        // shows, so the edit was stored and not only drawn.
        select(R.id.nav_record);
        select(R.id.nav_history);
        assertEquals("2026.1.01 07:30", rowTime());
    }
}
