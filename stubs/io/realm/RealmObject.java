/*
 * Stand-in for Realm's io.realm.RealmObject: the base of stored models; deleteFromRealm removes
 * this object from the in-memory store of Realm.
 */
package io.realm;

public abstract class RealmObject {

    public void deleteFromRealm() {
        synchronized (Realm.STORE) {
            if (!Realm.STORE.remove(this)) {
                throw new IllegalStateException("Object is not managed by Realm");
            }
        }
    }
}
