/*
 * Stand-in for Realm's io.realm.Realm (Realm's served builds need Android's native libraries):
 * an in-memory store shared by every Realm of the process, with just the members the app calls.
 * Realm.init empties it, so each start of the app begins with no records. cancelTransaction puts
 * back the records held at beginTransaction. Async work runs on the caller's Looper after the call
 * has returned.
 */
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Realm {

    static final List<RealmObject> STORE = new ArrayList<>();

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    public static void init(Context context) {
        synchronized (STORE) {
            STORE.clear();
        }
    }

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    private List<RealmObject> before;

    public void beginTransaction() {
        synchronized (STORE) {
            before = new ArrayList<>(STORE);
        }
    }

    public void commitTransaction() {
    }

    public void cancelTransaction() {
        synchronized (STORE) {
            STORE.clear();
            STORE.addAll(before);
        }
    }

    public <E extends RealmObject> E copyToRealm(E object) {
        synchronized (STORE) {
            STORE.add(object);
        }
        return object;
    }

    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        synchronized (STORE) {
            if (!STORE.contains(object)) {
                STORE.add(object);
            }
        }
        return object;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    public void executeTransactionAsync(final Transaction transaction, final Transaction.OnSuccess onSuccess,
                                        final Transaction.OnError onError) {
        new Handler(Looper.myLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    transaction.execute(Realm.this);
                } catch (RuntimeException e) {
                    onError.onError(e);
                    return;
                }
                onSuccess.onSuccess();
            }
        });
    }
}
