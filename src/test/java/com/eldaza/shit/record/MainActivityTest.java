/*
 * Robolectric tests of MainActivity's navigation drawer. Selecting an item of the NavigationView
 * menu swaps the fragment in the container and sets the action bar title. The about item instead
 * starts AboutActivity and leaves the shown fragment in place. The container is read only after
 * the main looper has run its pending work.
 */
package com.eldaza.shit.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;

import com.eldaza.shit.R;
import com.eldaza.shit.about.AboutActivity;
import com.eldaza.shit.history.HistoryFragment;
import com.eldaza.shit.test.TestFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * A fresh activity for each test, taken through create, start, resume and visible by setup().
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private Fragment shown() {
        // Runs pending main-looper work, such as a queued fragment change, before the container is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private void select(int itemId) {
        NavigationView navView = (NavigationView) activity.findViewById(R.id.navView);
        // Invokes the item as a tap would, so the drawer's selection listener runs.
        navView.getMenu().performIdentifierAction(itemId, 0);
    }

    @Test
    public void startShowsTheRecordScreen() {
        assertTrue(shown() instanceof RecordFragment);
        assertEquals("Record", activity.getSupportActionBar().getTitle());
    }

    @Test
    public void drawerSwitchesTheContainerAndTitle() {
        select(R.id.nav_history);
        assertTrue(shown() instanceof HistoryFragment);
        assertEquals("History", activity.getSupportActionBar().getTitle());

        select(R.id.nav_test);
        assertTrue(shown() instanceof TestFragment);
        assertEquals("Test", activity.getSupportActionBar().getTitle());

        select(R.id.nav_record);
        assertTrue(shown() instanceof RecordFragment);
        assertEquals("Record", activity.getSupportActionBar().getTitle());

        select(R.id.action_about);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), started.getComponent().getClassName());
        // About opens a new activity without replacing the record screen in the container.
        assertTrue(shown() instanceof RecordFragment);
    }
}
