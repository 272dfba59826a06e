/*
 * Supplies fake records in place of Realm data for month queries: queryAll overrides the
 * Realm-backed lookup and hands back thirty generated entries at once. Every other operation is
 * inherited and still goes to the injected Realm.
 */
package com.eldaza.shit.data.source.local;

import android.support.annotation.NonNull;

import com.eldaza.shit.data.model.Shit;
import com.eldaza.shit.data.source.Callback;
import com.orhanobut.logger.Logger;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.joda.time.DateTime;

@Singleton
public class MockedDataSource extends ShitLocalDataSource {

    @Inject
    public MockedDataSource(Realm realm) {
        super(realm);
        Logger.d("MockedDataSource");
    }

    @Override
    public void queryAll(int year, int month, @NonNull Callback<List<Shit>> callback) {
        List<Shit> result = new ArrayList<>();
        // Builds one entry per day for days 1 to 30 of a month fixed in the code; the year and
        // month arguments do not change the result.
        for(int i = 0; i < 30; i++){
            DateTime startTime = new DateTime(2016, 9, i + 1, 0, 0, 0);
            // End is 10 to 19 whole minutes after midnight: Math.random() * 10 + 10 lies in [10,
            // 20) and the int cast truncates, e.g. 0.37 gives 13.
            DateTime endTime = new DateTime(2016, 9, i + 1, 0, (int) (Math.random() * 10 + 10), 0);

            Shit shit = new Shit();
            shit.setStartTime(startTime.getMillis());
            shit.setEndTime(endTime.getMillis());
            shit.setDuring(endTime.getMillis() - startTime.getMillis());
            shit.setYear(startTime.getYear());
            shit.setMonth(startTime.getMonthOfYear());
            shit.setDay(startTime.getDayOfMonth());
            shit.setHour(startTime.getHourOfDay());
            shit.setDayOfYear(startTime.getDayOfYear());
            // Integer division of the millisecond span, e.g. 780000 ms / 1000 / 60 = 13 minutes.
            shit.setDuringOfMinute(shit.getDuring() / 1000 / 60);

            result.add(shit);
        }

        // Called on the caller's thread before queryAll returns, unlike the Realm version, whose
        // callback fires later from a listener.
        callback.onSuccess(result);
    }
}
