/*
 * Runs ShitLocalDataSource over a real default Realm under Robolectric. Records are saved
 * directly, then queried by month and by page. Query answers arrive on the main looper, so each
 * test idles the looper before reading answers, which holds copies in call order.
 */
package com.eldaza.shit.data.source.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.eldaza.shit.data.model.Shit;
import com.eldaza.shit.data.source.Callback;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShitLocalDataSourceTest {

    /**
     * Field initialisers run once per test instance, so each test opens the default Realm on the
     * Robolectric application before using the source.
     */
    private final ShitLocalDataSource source = newSource();
    private final List<List<Shit>> answers = new ArrayList<>();
    private final Callback<List<Shit>> callback = new Callback<List<Shit>>() {
        @Override
        public void onSuccess(List<Shit> shits) {
            // The list is copied as it arrives, so the asserts do not depend on the source's list
            // after the callback returns.
            answers.add(new ArrayList<>(shits));
        }

        @Override
        public void onFail(String errorMessage) {
        }
    };

    private static ShitLocalDataSource newSource() {
        Realm.init(RuntimeEnvironment.getApplication());
        return new ShitLocalDataSource(Realm.getDefaultInstance());
    }

    /**
     * Each saved record lasts three minutes from the given start.
     */
    private void save(DateTime start) {
        Shit shit = new Shit();
        shit.update(start, start.plusMinutes(3));
        source.saveShit(shit);
    }

    @Test
    public void monthQueryLeavesOutOtherMonthsAndYears() {
        // Of these four, only 2016-01-31 and 2016-01-02 fall in January 2016. The 2016-02-01 and
        // 2015-01-10 records must be left out, giving 2 results.
        save(new DateTime(2016, 1, 31, 8, 0));
        save(new DateTime(2016, 2, 1, 8, 0));
        save(new DateTime(2015, 1, 10, 8, 0));
        save(new DateTime(2016, 1, 2, 8, 0));

        source.queryAll(2016, 1, callback);
        // No answer exists before the looper runs, which shows the callback is posted and not
        // called inline.
        assertEquals(0, answers.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, answers.size());
        assertEquals(2, answers.get(0).size());
        for (Shit shit : answers.get(0)) {
            assertEquals(2016, shit.getYear());
            assertEquals(1, shit.getMonth());
        }
    }

    @Test
    public void pagesAreNewestFirstWithAShortLastPageAndNothingPastTheEnd() {
        DateTime first = new DateTime(2016, 1, 1, 8, 0);
        // This saves 25 records an hour apart, from hour 0 to hour 24.
        for (int i = 0; i < 25; i++) {
            save(first.plusHours(i));
        }
        // Pages count from 0, newest first, 10 per page: page 0 holds hours 24 to 15, page 1 hours
        // 14 to 5, page 2 hours 4 to 0 (only 5), and page 3 is empty.
        source.queryAllSort(2, 10, callback);
        source.queryAllSort(3, 10, callback);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, answers.get(0).size());
        assertEquals(first.plusHours(4).getMillis(), answers.get(0).get(0).getStartTime());
        assertEquals(first.getMillis(), answers.get(0).get(4).getStartTime());
        assertEquals(0, answers.get(1).size());

        // The last record is the one with the latest start, hour 24. After deleteAll there is
        // none, and getLastShit returns null.
        assertEquals(first.plusHours(24).getMillis(), source.getLastShit().getStartTime());
        source.deleteAll();
        assertNull(source.getLastShit());
    }
}
