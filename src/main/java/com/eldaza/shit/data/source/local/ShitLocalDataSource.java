/*
 * Reads and writes Shit records in the single injected Realm. Writes run inside a transaction on
 * the calling thread or, in saveShitAsync, on a background Realm, with the outcome reported
 * through Callback. The list queries run asynchronously and report once: each registers a change
 * listener that forwards the first loaded result to the callback and then unregisters itself. The
 * synchronous methods use the Realm directly, so they have to run on the thread that owns it.
 */
package com.eldaza.shit.data.source.local;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.eldaza.shit.data.model.Shit;
import com.eldaza.shit.data.source.Callback;
import com.orhanobut.logger.Logger;

import hugo.weaving.DebugLog;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.collections4.CollectionUtils;

@Singleton
public class ShitLocalDataSource {

    private final static String TAG = "ShitLocalDataSource";

    private final Realm realm;

    @Inject
    public ShitLocalDataSource(Realm realm) {
        Log.d(TAG, "ShitLocalDataSource");
        this.realm = realm;
    }

    @DebugLog
    public void saveShit(final Shit shit) {
        // A thrown exception cancels the transaction, so the Realm is not left in a write.
        realm.beginTransaction();
        try {
            realm.copyToRealm(shit);
            realm.commitTransaction();
        } catch (RuntimeException e) {
            realm.cancelTransaction();
            throw e;
        }
    }

    @DebugLog
    public void saveShitAsync(final Shit shit, final Callback<Shit> callback) {
        // The record is copied in on a background Realm, and the success or error callback is
        // delivered afterwards; onFail receives only the error message, not the Throwable.
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm bgRealm) {
                bgRealm.copyToRealm(shit);
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                callback.onSuccess(shit);
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                callback.onFail(error.getMessage());
            }
        });
    }

    @DebugLog
    public void queryAll(int year, int month, @NonNull final Callback<List<Shit>> callback) {
        // Matches records whose year and month fields equal the arguments; the query runs in the
        // background, so the results are empty until the listener fires.
        final RealmResults<Shit> results = realm.where(Shit.class)
                .equalTo("year", year)
                .equalTo("month", month)
                .findAllAsync();
        results.addChangeListener(new RealmChangeListener<RealmResults<Shit>>() {
            @Override
            public void onChange(RealmResults<Shit> element) {
                // subList over the whole range hands the callback a List view of the managed
                // results; removing the listener right after means later data changes do not call
                // back again.
                callback.onSuccess(element.subList(0, results.size()));
                results.removeChangeListener(this);
            }
        });
    }


    @DebugLog
    public void queryAllSort(final int page, final int pageSize, @NonNull final Callback<List<Shit>> callback) {
        final RealmResults<Shit> results = realm.where(Shit.class)
                .findAllSortedAsync("startTime", Sort.DESCENDING);
        results.addChangeListener(new RealmChangeListener<RealmResults<Shit>>() {
            @Override
            public void onChange(RealmResults<Shit> element) {
                // Pages are zero-based: page 2 with pageSize 10 starts at index 20. With 25
                // records this returns items 20 to 24 (min(10, 25 - 20) = 5); with 20 or fewer
                // records it returns an empty list.
                int index = page * pageSize;
                Logger.d("size: " + element.size() + ", index: " + index
                        + ", page: " + page);
                if(element.size() > index){
                    callback.onSuccess(element.subList(index, index +
                            Math.min(pageSize, element.size() - index)));
                }else{
                    callback.onSuccess(new ArrayList<Shit>());
                }
                results.removeChangeListener(this);
            }
        });
    }

    @DebugLog
    public void deleteAll(){
        realm.beginTransaction();
        // Removes every Shit record in one transaction.
        realm.where(Shit.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
    }

    @Nullable
    @DebugLog
    public Shit getLastShit(){
        // Sorted ascending by startTime, so last() is the record with the latest start; an empty
        // table gives null.
        RealmResults<Shit> shits = realm.where(Shit.class).findAllSorted("startTime");
        return CollectionUtils.isEmpty(shits)? null: shits.last();
    }

    @DebugLog
    public void update(Shit shit) {
        realm.beginTransaction();
        // Realm matches on the primary key here, overwriting the stored record or inserting when
        // none matches.
        realm.copyToRealmOrUpdate(shit);
        realm.commitTransaction();
    }

    @DebugLog
    public void delete(Shit shit) {
        realm.beginTransaction();
        // deleteFromRealm works only on a managed object, such as one returned by these queries,
        // and has to run inside the open transaction.
        shit.deleteFromRealm();
        realm.commitTransaction();
    }
}
