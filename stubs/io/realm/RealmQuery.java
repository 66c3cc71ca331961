// Stand-in for Realm Java's io.realm.RealmQuery: equality filters over the objects of one class in
// an in-memory store, or over the elements of a RealmList.
package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Supplier;

/**
 * Chained equalTo calls must all hold. Fields are read by name when findFirst or findAll runs.
 */
public class RealmQuery<E> {

    private final Supplier<List<E>> candidates;
    private final List<E> source;
    private final List<String> fieldNames = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    /**
     * @param candidates gives the objects to filter when the query runs
     * @param source the RealmList the query was made from, or null
     */
    RealmQuery(Supplier<List<E>> candidates, List<E> source) {
        this.candidates = candidates;
        this.source = source;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return condition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return condition(fieldName, value);
    }

    private RealmQuery<E> condition(String fieldName, Object value) {
        fieldNames.add(fieldName);
        values.add(value);
        return this;
    }

    /** The first matching object, or null. */
    public E findFirst() {
        List<E> matches = matches();
        return matches.isEmpty() ? null : matches.get(0);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(matches(), source);
    }

    private List<E> matches() {
        List<E> matches = new ArrayList<>();
        synchronized (Store.LOCK) {
            for (E candidate : candidates.get()) {
                if (candidate != null && matches(candidate)) {
                    matches.add(candidate);
                }
            }
        }
        return matches;
    }

    private boolean matches(E candidate) {
        for (int i = 0; i < fieldNames.size(); i++) {
            if (!Objects.equals(Schema.read(candidate, fieldNames.get(i)), values.get(i))) {
                return false;
            }
        }
        return true;
    }
}
