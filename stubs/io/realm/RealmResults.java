/*
 * Stand-in for Realm's io.realm.RealmResults: a list of stored objects that change listeners can
 * watch while an async query fills it.
 */
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final List<E> objects = new ArrayList<>();
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new ArrayList<>();

    RealmResults(List<E> objects) {
        this.objects.addAll(objects);
    }

    void load(List<E> found) {
        objects.clear();
        objects.addAll(found);
        for (RealmChangeListener<RealmResults<E>> listener : new ArrayList<>(listeners)) {
            listener.onChange(this);
        }
    }

    @Override
    public E get(int location) {
        return objects.get(location);
    }

    @Override
    public int size() {
        return objects.size();
    }

    public E last() {
        return objects.get(objects.size() - 1);
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.add(listener);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.remove(listener);
    }

    /**
     * No write transaction is needed here, unlike Realm, which throws IllegalStateException when
     * deleting outside one.
     */
    public boolean deleteAllFromRealm() {
        synchronized (Realm.STORE) {
            Realm.STORE.removeAll(objects);
        }
        boolean deleted = !objects.isEmpty();
        objects.clear();
        return deleted;
    }
}
