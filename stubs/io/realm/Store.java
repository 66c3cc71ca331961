// Part of the stand-in for Realm Java: the rows of one named realm, kept in memory for the life of
// the process instead of in a database file.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Rows are the stored objects themselves, so a query returns the instance that was stored and
 * edits made to it are what later queries see. One lock guards every store; a transaction holds it
 * for its whole block, so writers run one at a time, as they do in Realm.
 */
final class Store {

    static final Object LOCK = new Object();

    private static final Map<String, Store> STORES = new HashMap<>();

    private final Map<Class<?>, List<RealmObject>> rows = new HashMap<>();

    private Store() {
    }

    /** The store of the realm with this name; configurations with the same name share it. */
    static Store named(String name) {
        synchronized (LOCK) {
            return STORES.computeIfAbsent(name, n -> new Store());
        }
    }

    /** Drops every store, as a new process starts with none. */
    static void clearAll() {
        synchronized (LOCK) {
            STORES.clear();
        }
    }

    /** Removes a managed object from its store; an unmanaged one is left alone. */
    static void forget(Object object) {
        synchronized (LOCK) {
            if (object instanceof RealmObject realmObject && realmObject.realmStore != null) {
                realmObject.realmStore.delete(realmObject);
            }
        }
    }

    /** A snapshot of the stored objects of exactly this class. */
    @SuppressWarnings("unchecked")
    <E> List<E> all(Class<E> type) {
        synchronized (LOCK) {
            List<RealmObject> list = rows.get(type);
            return list == null ? new ArrayList<>() : new ArrayList<>((List<E>) list);
        }
    }

    /** Makes a new object with this primary key and stores it; throws if the key is taken. */
    <E extends RealmObject> E create(Class<E> type, Object primaryKeyValue) {
        Field key = Schema.of(type).primaryKey;
        if (key == null) {
            throw new IllegalArgumentException(type.getName() + " has no @PrimaryKey field");
        }
        synchronized (LOCK) {
            if (indexOf(rows.get(type), key, primaryKeyValue) >= 0) {
                throw new IllegalArgumentException(
                        "Primary key value already exists: " + primaryKeyValue + " (" + type.getName() + ")");
            }
            E object;
            try {
                object = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Cannot instantiate " + type.getName(), e);
            }
            Schema.write(key, object, primaryKeyValue);
            insertOrUpdate(object);
            return object;
        }
    }

    /**
     * Stores the object and every RealmObject it links to, directly or through a RealmList. An
     * object with a primary key takes the place of the stored one with an equal key; one without
     * is appended. Objects already in this store stay where they are.
     */
    void insertOrUpdate(RealmObject object) {
        synchronized (LOCK) {
            insertOrUpdate(object, Collections.newSetFromMap(new IdentityHashMap<>()));
        }
    }

    private void insertOrUpdate(RealmObject object, Set<RealmObject> visited) {
        if (!visited.add(object)) {
            return;
        }
        Schema schema = Schema.of(object.getClass());
        if (object.realmStore != this) {
            List<RealmObject> list = rows.computeIfAbsent(object.getClass(), c -> new ArrayList<>());
            int existing = schema.primaryKey == null
                    ? -1
                    : indexOf(list, schema.primaryKey, Schema.read(schema.primaryKey, object));
            if (existing >= 0) {
                list.set(existing, object).realmStore = null;
            } else {
                list.add(object);
            }
            object.realmStore = this;
        }
        for (Field field : schema.fields) {
            Object value = Schema.read(field, object);
            if (value instanceof RealmObject child) {
                insertOrUpdate(child, visited);
            } else if (value instanceof RealmList<?> children) {
                for (Object element : children) {
                    if (element instanceof RealmObject child) {
                        insertOrUpdate(child, visited);
                    }
                }
            }
        }
    }

    /** The position in {@code list} (which may be null) of the object whose key equals value, or -1. */
    private static int indexOf(List<RealmObject> list, Field key, Object value) {
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (Objects.equals(Schema.read(key, list.get(i)), value)) {
                    return i;
                }
            }
        }
        return -1;
    }

    void delete(RealmObject object) {
        synchronized (LOCK) {
            List<RealmObject> list = rows.get(object.getClass());
            if (list != null) {
                list.removeIf(stored -> stored == object);
            }
            object.realmStore = null;
        }
    }

    void deleteAll() {
        synchronized (LOCK) {
            for (List<RealmObject> list : rows.values()) {
                for (RealmObject object : list) {
                    object.realmStore = null;
                }
            }
            rows.clear();
        }
    }
}
