// Stand-in for Realm Java's io.realm.RealmObject: the base class of the app's DB* models, which the
// in-memory store keeps by identity.
package io.realm;

public abstract class RealmObject {

    /** The store holding this object, or null while it is unmanaged. Guarded by Store.LOCK. */
    Store realmStore;
}
