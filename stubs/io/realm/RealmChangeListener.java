/*
 * Stand-in for Realm's io.realm.RealmChangeListener: told when results it listens to are filled.
 */
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T element);
}
