// Stand-in for Realm Java's io.realm.Realm (whose native library only runs on Android): an
// in-memory, single-process object store with the calls the app makes.
package io.realm;

import android.content.Context;
import java.io.Closeable;
import java.util.Collection;

/**
 * A Realm is a handle on the store named by its configuration; handles are cheap and any number
 * may be open at once, so close() has nothing to release. Writes apply at once, inside a
 * transaction or not; a transaction only keeps other threads' queries and writes out while its
 * block runs, and does not roll back when the block throws.
 */
public class Realm implements Closeable {

    /** The block run by {@link #executeTransaction}. */
    public interface Transaction {
        void execute(Realm realm);
    }

    private static volatile RealmConfiguration defaultConfiguration;

    private static Context application;

    private final Store store;

    private Realm(Store store) {
        this.store = store;
    }

    /**
     * Sets the default configuration to the store named "default.realm" unless one is set. The
     * stores live in memory, so another application (a new process) starts with none.
     */
    public static void init(Context context) {
        synchronized (Store.LOCK) {
            if (context.getApplicationContext() != application) {
                application = context.getApplicationContext();
                Store.clearAll();
                defaultConfiguration = null;
            }
            if (defaultConfiguration == null) {
                defaultConfiguration = new RealmConfiguration.Builder().build();
            }
        }
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = defaultConfiguration;
        if (configuration == null) {
            throw new IllegalStateException("Call Realm.init(Context) before getDefaultInstance()");
        }
        return getInstance(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm(Store.named(configuration.getName()));
    }

    /** A query over the stored objects of this class. */
    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(() -> store.all(clazz), null);
    }

    /**
     * Makes an object of this class with the given primary key and stores it at once. Throws
     * IllegalArgumentException when an object with that key is already stored.
     */
    public <E extends RealmObject> E createObject(Class<E> clazz, Object primaryKeyValue) {
        return store.create(clazz, primaryKeyValue);
    }

    /**
     * Stores the object itself, with the objects it links to; an object with a primary key takes
     * the place of the stored object with the same key.
     */
    public void insertOrUpdate(RealmObject object) {
        store.insertOrUpdate(object);
    }

    public void insertOrUpdate(Collection<? extends RealmObject> objects) {
        synchronized (Store.LOCK) {
            for (RealmObject object : objects) {
                store.insertOrUpdate(object);
            }
        }
    }

    /** As insertOrUpdate; returns the stored object, which is {@code object} itself. */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        // Realm throws IllegalArgumentException for a class without a primary key; this stub
        // appends such an object instead.
        store.insertOrUpdate(object);
        return object;
    }

    public void executeTransaction(Transaction transaction) {
        synchronized (Store.LOCK) {
            transaction.execute(this);
        }
    }

    /** Deletes every object of every class from this realm's store. */
    public void deleteAll() {
        store.deleteAll();
    }

    /**
     * An empty body, so the handle stays usable; Realm throws IllegalStateException on calls to a
     * closed instance.
     */
    @Override
    public void close() {
    }
}
