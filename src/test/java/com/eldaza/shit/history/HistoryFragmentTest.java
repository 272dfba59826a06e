package com.eldaza.shit.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

    private static final DateTime FIRST = new DateTime(2026, 1, 1, 8, 0);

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

    private void openHistory() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) activity.findViewById(R.id.navView)).getMenu().performIdentifierAction(R.id.nav_history, 0);
        idle();
        list = (RecyclerView) activity.findViewById(R.id.recyclerView);
    }

    private static void idle() {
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

    private String footer() {
        View status = list.getLayoutManager().findViewByPosition(adapter().getItemCount() - 1);
        TextView progress = (TextView) status.findViewById(R.id.progress);
        TextView text = (TextView) status.findViewById(R.id.tv_text);
        return (progress.getVisibility() == View.VISIBLE ? progress : text).getText().toString();
    }

    @Test
    public void listPagesNewestFirstWithAFooterAndLiftsTheAppBar() {
        saveRecords(45);
        openHistory();
        assertEquals(21, adapter().getItemCount());
        assertEquals(FIRST.plusDays(44).getMillis(), row(0).getStartTime());

        list.scrollBy(0, 100000);
        assertEquals("LOADING…", footer());
        assertEquals(10f, activity.findViewById(R.id.appbar).getElevation(), 0f);
        idle();
        assertEquals(41, adapter().getItemCount());
        scrollBy(100000);
        assertEquals(46, adapter().getItemCount());
        for (int i = 0; i < 45; i++) {
            assertEquals(FIRST.plusDays(44 - i).getMillis(), row(i).getStartTime());
        }
        scrollBy(100000);
        assertEquals(46, adapter().getItemCount());
        assertEquals("END", footer());

        scrollBy(-1000000);
        assertEquals(0f, activity.findViewById(R.id.appbar).getElevation(), 0f);
    }

    @Test
    public void emptyHistoryShowsTheEmptyView() {
        openHistory();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvEmpty).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }
}
