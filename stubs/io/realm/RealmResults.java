// Stand-in for Realm Java's io.realm.RealmResults: the read-only list a query returns.
package io.realm;

import java.util.AbstractList;
import java.util.List;

/**
 * A snapshot taken when the query ran (Realm's results are live; the app reads them at once).
 */
public class RealmResults<E> extends AbstractList<E> {

    private final List<E> rows;
    private final List<E> source;

    /**
     * @param source the RealmList the query was made from, or null
     */
    RealmResults(List<E> rows, List<E> source) {
        this.rows = rows;
        this.source = source;
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }

    /**
     * Deletes every object in these results from its store and from the RealmList the query was
     * made from; the results are empty afterwards. Returns false when there was nothing to delete.
     */
    public boolean deleteAllFromRealm() {
        // No write-transaction check; Realm throws IllegalStateException outside one.
        synchronized (Store.LOCK) {
            if (rows.isEmpty()) {
                return false;
            }
            for (E row : rows) {
                Store.forget(row);
                if (source != null) {
                    source.removeIf(element -> element == row);
                }
            }
            rows.clear();
            return true;
        }
    }
}
