/*
 * Stand-in for Realm's io.realm.RealmQuery: filters the in-memory store by field values (read from
 * the model's fields of those names) and sorts by one field. The async finders return empty
 * results that are filled, and their listeners told, on the caller's Looper after the call.
 */
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RealmQuery<E extends RealmObject> {

    private final Class<E> clazz;
    private final Map<String, Object> equalTo = new LinkedHashMap<>();

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    /**
     * The field name is checked only when a find runs over stored objects of this class, so a bad
     * name gives empty results when none are stored, where Realm throws at once; a null value
     * throws a NullPointerException in matches, where Realm matches null fields.
     */
    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        equalTo.put(fieldName, value);
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(find(null, Sort.ASCENDING));
    }

    public RealmResults<E> findAllSorted(String fieldName) {
        return new RealmResults<>(find(fieldName, Sort.ASCENDING));
    }

    public RealmResults<E> findAllAsync() {
        return findAsync(null, Sort.ASCENDING);
    }

    public RealmResults<E> findAllSortedAsync(String fieldName, Sort sortOrder) {
        return findAsync(fieldName, sortOrder);
    }

    private RealmResults<E> findAsync(final String sortField, final Sort sortOrder) {
        final RealmResults<E> results = new RealmResults<>(new ArrayList<E>());
        new Handler(Looper.myLooper()).post(new Runnable() {
            @Override
            public void run() {
                results.load(find(sortField, sortOrder));
            }
        });
        return results;
    }

    private List<E> find(final String sortField, final Sort sortOrder) {
        List<E> found = new ArrayList<>();
        synchronized (Realm.STORE) {
            for (RealmObject object : Realm.STORE) {
                if (clazz.isInstance(object) && matches(object)) {
                    found.add(clazz.cast(object));
                }
            }
        }
        if (sortField != null) {
            Collections.sort(found, new Comparator<E>() {
                @Override
                @SuppressWarnings("unchecked")
                public int compare(E a, E b) {
                    int order = ((Comparable<Object>) value(a, sortField)).compareTo(value(b, sortField));
                    return sortOrder == Sort.ASCENDING ? order : -order;
                }
            });
        }
        return found;
    }

    private boolean matches(RealmObject object) {
        for (Map.Entry<String, Object> condition : equalTo.entrySet()) {
            if (!condition.getValue().equals(value(object, condition.getKey()))) {
                return false;
            }
        }
        return true;
    }

    private static Object value(Object object, String fieldName) {
        try {
            Field field = object.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Invalid field name: " + fieldName, e);
        }
    }
}
