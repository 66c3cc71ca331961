// Stand-in for Realm Java's io.realm.RealmList: the list type of the models' to-many fields, a plain
// mutable list (nulls allowed) that can also be queried and deleted from the store.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }

    /** A query over the current elements of this list. */
    public RealmQuery<E> where() {
        // Unlike this stub, Realm throws UnsupportedOperationException when unmanaged.
        return new RealmQuery<>(() -> new ArrayList<>(this), this);
    }

    /**
     * Deletes every element from its store and empties the list. Returns false when the list was
     * already empty.
     */
    public boolean deleteAllFromRealm() {
        synchronized (Store.LOCK) {
            if (isEmpty()) {
                return false;
            }
            for (E element : this) {
                Store.forget(element);
            }
            clear();
            return true;
        }
    }
}
