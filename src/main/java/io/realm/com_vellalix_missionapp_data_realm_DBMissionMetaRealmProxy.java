/*
 * Maps the DBMissionMeta model onto a Realm table. Each managed instance is a proxy whose getters
 * and setters read and write one row through a ProxyState. Its three link-list fields (shots,
 * images and videos) resolve to OsList handles on that row. Static helpers move data in and out of
 * the table: JSON object and stream readers, copyOrUpdate, copy and update to turn unmanaged
 * objects into managed ones, insert and insertOrUpdate to write rows without building proxies, and
 * createDetachedCopy to build unmanaged copies down to a depth limit. Column numbers come from
 * DBMissionMetaColumnInfo, and the recursive walks share a caller-supplied identity cache so each
 * source object maps to exactly one row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.vellalix.missionapp.data.realm.DBImageMeta;
import com.vellalix.missionapp.data.realm.DBMissionMeta;
import com.vellalix.missionapp.data.realm.DBShotMeta;
import com.vellalix.missionapp.data.realm.DBVideoMeta;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the model class so a managed object can be used wherever DBMissionMeta is expected,
 * while every accessor below reaches the stored row instead of the superclass fields.
 */
public class com_vellalix_missionapp_data_realm_DBMissionMetaRealmProxy extends DBMissionMeta
    implements RealmObjectProxy, com_vellalix_missionapp_data_realm_DBMissionMetaRealmProxyInterface {

    /**
     * Holds the column number of each of the five persisted fields. The numbers are resolved by
     * name once per schema, so the accessors can address cells by number instead of by name.
     */
    static final class DBMissionMetaColumnInfo extends ColumnInfo {
        long shotsIndex;
        long imagesIndex;
        long videosIndex;
        long createdOnIndex;
        long idIndex;

        DBMissionMetaColumnInfo(OsSchemaInfo schemaInfo) {
            // The 5 is the count of columns this info registers, and it matches the five
            // addColumnDetails calls below.
            super(5);
            // All columns are looked up in the schema named "DBMissionMeta", the same name used by
            // createExpectedObjectSchemaInfo and ClassNameHelper; the three must stay in step for
            // the lookup to find the table.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DBMissionMeta");
            this.shotsIndex = addColumnDetails("shots", "shots", objectSchemaInfo);
            this.imagesIndex = addColumnDetails("images", "images", objectSchemaInfo);
            this.videosIndex = addColumnDetails("videos", "videos", objectSchemaInfo);
            this.createdOnIndex = addColumnDetails("createdOn", "createdOn", objectSchemaInfo);
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
        }

        /**
         * Backs copy(boolean). The base class records mutability first, then the five column
         * numbers are taken over from src.
         */
        DBMissionMetaColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new DBMissionMetaColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DBMissionMetaColumnInfo src = (DBMissionMetaColumnInfo) rawSrc;
            final DBMissionMetaColumnInfo dst = (DBMissionMetaColumnInfo) rawDst;
            dst.shotsIndex = src.shotsIndex;
            dst.imagesIndex = src.imagesIndex;
            dst.videosIndex = src.videosIndex;
            dst.createdOnIndex = src.createdOnIndex;
            dst.idIndex = src.idIndex;
        }
    }

    /**
     * Built once when the class loads; it describes the table layout this proxy expects: five
     * persisted properties, three of them link lists.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Filled by realm$injectObjectContext; every accessor uses it to turn a field into a column
     * number.
     */
    private DBMissionMetaColumnInfo columnInfo;
    /**
     * Holds the realm, the row and the construction flags of this managed object. It is null until
     * realm$injectObjectContext runs, and nearly every method dereferences it.
     */
    private ProxyState<DBMissionMeta> proxyState;
    /**
     * Lazily created wrapper around the shots OsList, reused by later realmGet$shots calls so they
     * all return the same list instance.
     */
    private RealmList<DBShotMeta> shotsRealmList;
    private RealmList<DBImageMeta> imagesRealmList;
    private RealmList<DBVideoMeta> videosRealmList;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have filled it
     * when this body runs. Marking construction finished switches the setters from their
     * during-construction branch to the normal checked branch.
     */
    com_vellalix_missionapp_data_realm_DBMissionMetaRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A repeated call is a no-op, so a binding made once is never replaced by whatever the
        // context holds later.
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (DBMissionMetaColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<DBMissionMeta>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public RealmList<DBShotMeta> realmGet$shots() {
        // The realm is validated even when a cached list exists, so a stale proxy fails here
        // rather than on a later list operation.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (shotsRealmList != null) {
            return shotsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.shotsIndex);
            // Cached so that repeated calls hand out one list wrapping one OsList, instead of a
            // new wrapper each time.
            shotsRealmList = new RealmList<DBShotMeta>(DBShotMeta.class, osList, proxyState.getRealm$realm());
            return shotsRealmList;
        }
    }

    /**
     * Replaces all stored shots links with the items of value, keeping their order. Each item must
     * be a managed proxy, because its row number is read through RealmObjectProxy.
     */
    public void realmSet$shots(RealmList<DBShotMeta> value) {
        if (proxyState.isUnderConstruction()) {
            // During construction a rejected default is dropped: with acceptDefaultValue false, or
            // with "shots" among the excluded fields, nothing is written and the caller fills the
            // list later.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("shots")) {
                return;
            }
            // An unmanaged list can't be linked as it is. A new list is built in the same order:
            // null items and already-managed items are kept, and each unmanaged item is first
            // copied into the realm with copyToRealm.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<DBShotMeta> original = value;
                value = new RealmList<DBShotMeta>();
                for (DBShotMeta item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.shotsIndex);
        // Equal sizes overwrite each slot with setRow and avoid removing and re-adding links. For
        // example, 3 stored links and a 3-item value give three setRow calls, while a 2-item value
        // clears the list and adds two rows.
        if (value != null && value.size() == osList.size()) {
            // Lists of equal length: set each element in place.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Every item is checked before its row number is read, so an item that fails the
                // check stops the loop after the earlier slots have already been written.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // The sizes differ or value is null, so every existing link is removed first. A null
            // value therefore leaves an empty list, not an unset field.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @SuppressWarnings("cast")
    public RealmList<DBImageMeta> realmGet$images() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (imagesRealmList != null) {
            return imagesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.imagesIndex);
            imagesRealmList = new RealmList<DBImageMeta>(DBImageMeta.class, osList, proxyState.getRealm$realm());
            return imagesRealmList;
        }
    }

    /**
     * Follows the same rules as realmSet$shots for the images column: during construction it can
     * be skipped or have unmanaged items copied in first, and it then overwrites in place on equal
     * size or rebuilds otherwise.
     */
    public void realmSet$images(RealmList<DBImageMeta> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("images")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<DBImageMeta> original = value;
                value = new RealmList<DBImageMeta>();
                for (DBImageMeta item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.imagesIndex);
        // Equal length keeps the link count and rewrites each position; any other length, or null,
        // rebuilds the list from empty.
        if (value != null && value.size() == osList.size()) {
            // Lists of equal length: set each element in place.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // A null value ends here with all image links removed.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @SuppressWarnings("cast")
    public RealmList<DBVideoMeta> realmGet$videos() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (videosRealmList != null) {
            return videosRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.videosIndex);
            videosRealmList = new RealmList<DBVideoMeta>(DBVideoMeta.class, osList, proxyState.getRealm$realm());
            return videosRealmList;
        }
    }

    /**
     * Follows the same rules as realmSet$shots for the videos column, including skipping the write
     * during construction when defaults are refused or "videos" is excluded.
     */
    public void realmSet$videos(RealmList<DBVideoMeta> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("videos")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<DBVideoMeta> original = value;
                value = new RealmList<DBVideoMeta>();
                for (DBVideoMeta item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.videosIndex);
        // Equal length rewrites each slot in place; a different length or null empties the stored
        // list first.
        if (value != null && value.size() == osList.size()) {
            // Lists of equal length: set each element in place.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // A null value ends here with all video links removed.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$createdOn() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.createdOnIndex);
    }

    /**
     * createdOn is a required column, so null is rejected with IllegalArgumentException on both
     * the during-construction branch and the normal branch.
     */
    public void realmSet$createdOn(String value) {
        if (proxyState.isUnderConstruction()) {
            // During construction the value is dropped when defaults are not accepted, leaving the
            // cell as the row was created.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'createdOn' to null.");
            }
            // During construction the write goes through the table with a trailing flag of true,
            // rather than through the row setter used once the object is finished.
            row.getTable().setString(columnInfo.createdOnIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'createdOn' to null.");
            }
            // Once construction is done the realm is validated first, so writes on an unusable
            // realm fail before the null check is reached.
            proxyState.getRow$realm().setString(columnInfo.createdOnIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    /**
     * id is the primary key. During construction the call is ignored because the key was fixed
     * when the row was created; afterwards every call, even one with the current value, throws
     * RealmException after the realm check.
     */
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used.
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Names the table "DBMissionMeta" and declares 5 persisted properties and 0 computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DBMissionMeta", 5, 0);
        // Each list field is a link list whose third argument names the target table, so shots
        // rows live in the DBShotMeta table.
        builder.addPersistedLinkProperty("shots", RealmFieldType.LIST, "DBShotMeta");
        builder.addPersistedLinkProperty("images", RealmFieldType.LIST, "DBImageMeta");
        builder.addPersistedLinkProperty("videos", RealmFieldType.LIST, "DBVideoMeta");
        // The flags mark createdOn as required only, without primary-key or index status, which
        // matches its setter refusing null.
        builder.addPersistedProperty("createdOn", RealmFieldType.STRING, false, false, true);
        // id is primary key, indexed and required; every findFirstString lookup in the static
        // helpers searches this column.
        builder.addPersistedProperty("id", RealmFieldType.STRING, true, true, true);
        return builder.build();
    }

    /**
     * Returns the single instance built at class load instead of building a new schema each time.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column numbers against a live schema; the result is what realm$injectObjectContext
     * later casts from the object context.
     */
    public static DBMissionMetaColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DBMissionMetaColumnInfo(schemaInfo);
    }

    /**
     * Returns the same table name used in the schema and column lookups.
     */
    public static String getSimpleClassName() {
        return "DBMissionMeta";
    }

    /**
     * Exposes the internal table name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "DBMissionMeta";
    }

    /**
     * Builds or updates a managed object from a JSONObject. With update true and a non-null "id",
     * an existing row with that key is reused; otherwise a new row is created with the key from
     * the JSON. Fields absent from the JSON keep their stored or default values, and lists present
     * in the JSON are replaced entirely.
     */
    public static DBMissionMeta createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Collects the names of list fields present in the JSON. They are passed to
        // createObjectInternal so those fields are excluded from defaults, since the JSON fills
        // them below. The capacity of 3 matches the three list fields.
        final List<String> excludeFields = new ArrayList<String>(3);
        DBMissionMeta obj = null;
        if (update) {
            Table table = realm.getTable(DBMissionMeta.class);
            long pkColumnIndex = ((DBMissionMetaColumnInfo) realm.getSchema().getColumnInfo(DBMissionMeta.class)).idIndex;
            // -1 means no row was found. It also remains when "id" is JSON null, so a null key
            // with update true still goes on to create a new row.
            long rowIndex = -1L;
            if (!json.isNull("id")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
            }
            if (rowIndex != -1L) {
                // The object context is set only for the constructor, which reads it through
                // realm$injectObjectContext. Clearing it in finally keeps a failed construction
                // from leaving a stale row for the next proxy built on this thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(DBMissionMeta.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_vellalix_missionapp_data_realm_DBMissionMetaRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched the key, so a new row must be created
        // with the key taken from the JSON.
        if (obj == null) {
            if (json.has("shots")) {
                excludeFields.add("shots");
            }
            if (json.has("images")) {
                excludeFields.add("images");
            }
            if (json.has("videos")) {
                excludeFields.add("videos");
            }
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // A JSON null key creates the row with a null primary key.
                    obj = (io.realm.com_vellalix_missionapp_data_realm_DBMissionMetaRealmProxy) realm.createObjectInternal(DBMissionMeta.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_vellalix_missionapp_data_realm_DBMissionMetaRealmProxy) realm.createObjectInternal(DBMissionMeta.class, json.getString("id"), true, excludeFields);
                }
            } else {
                // Without an "id" entry no row can be created. For example, {"createdOn":"x"}
                // fails here even with update false.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // From here the same code fills both a reused row and a new one.
        final com_vellalix_missionapp_data_realm_DBMissionMetaRealmProxyInterface objProxy = (com_vellalix_missionapp_data_realm_DBMissionMetaRealmProxyInterface) obj;
        if (json.has("shots")) {
            if (json.isNull("shots")) {
                // A JSON null removes every shots link.
                objProxy.realmSet$shots(null);
            } else {
                // The stored list is emptied first, so the result holds only the JSON array's
                // items, each created or updated recursively with the same update flag. For
                // example, 4 stored links and a JSON array of 2 end with 2 links.
                objProxy.realmGet$shots().clear();
                JSONArray array = json.getJSONArray("shots");
                for (int i = 0; i < array.length(); i++) {
                    DBShotMeta item = com_vellalix_missionapp_data_realm_DBShotMetaRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$shots().add(item);
                }
            }
        }
        if (json.has("images")) {
            if (json.isNull("images")) {
                // A JSON null removes every image link.
                objProxy.realmSet$images(null);
            } else {
                // Cleared, then refilled from the JSON array; each element is resolved by the
                // DBImageMeta proxy with the same update flag.
                objProxy.realmGet$images().clear();
                JSONArray array = json.getJSONArray("images");
                for (int i = 0; i < array.length(); i++) {
                    DBImageMeta item = com_vellalix_missionapp_data_realm_DBImageMetaRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$images().add(item);
                }
            }
        }
        if (json.has("videos")) {
            if (json.isNull("videos")) {
                // A JSON null removes every video link.
                objProxy.realmSet$videos(null);
            } else {
                // Cleared, then refilled from the JSON array; each element is resolved by the
                // DBVideoMeta proxy with the same update flag.
                objProxy.realmGet$videos().clear();
                JSONArray array = json.getJSONArray("videos");
                for (int i = 0; i < array.length(); i++) {
                    DBVideoMeta item = com_vellalix_missionapp_data_realm_DBVideoMetaRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$videos().add(item);
                }
            }
        }
        if (json.has("createdOn")) {
            if (json.isNull("createdOn")) {
                // A JSON null for createdOn reaches the setter, which throws
                // IllegalArgumentException because the field is required; the lists above have
                // already been written by then.
                objProxy.realmSet$createdOn(null);
            } else {
                objProxy.realmSet$createdOn((String) json.getString("createdOn"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from a stream into an unmanaged DBMissionMeta, then copies the whole
     * graph into the realm. Unknown names are skipped, and the whole object is consumed before the
     * key check.
     */
    public static DBMissionMeta createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        boolean jsonHasPrimaryKey = false;
        final DBMissionMeta obj = new DBMissionMeta();
        final com_vellalix_missionapp_data_realm_DBMissionMetaRealmProxyInterface objProxy = (com_vellalix_missionapp_data_realm_DBMissionMetaRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("shots")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$shots(null);
                } else {
                    // A fresh unmanaged list is set before any item is read, so each parsed child
                    // can be appended through the getter.
                    objProxy.realmSet$shots(new RealmList<DBShotMeta>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each child is parsed recursively from the same reader, which moves past
                        // that element before the next hasNext check.
                        DBShotMeta item = com_vellalix_missionapp_data_realm_DBShotMetaRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$shots().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("images")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$images(null);
                } else {
                    // Same pattern as shots: a fresh list is set, then every array element is
                    // parsed and appended.
                    objProxy.realmSet$images(new RealmList<DBImageMeta>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        DBImageMeta item = com_vellalix_missionapp_data_realm_DBImageMetaRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$images().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("videos")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$videos(null);
                } else {
                    // Same pattern as shots: a fresh list is set, then every array element is
                    // parsed and appended.
                    objProxy.realmSet$videos(new RealmList<DBVideoMeta>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        DBVideoMeta item = com_vellalix_missionapp_data_realm_DBVideoMetaRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$videos().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("createdOn")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$createdOn((String) reader.nextString());
                } else {
                    // The null token is consumed before the setter is called, keeping the reader
                    // in step with the object's names.
                    reader.skipValue();
                    objProxy.realmSet$createdOn(null);
                }
            } else if (name.equals("id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                // The flag is set even for a JSON null id, so {"id":null} passes the check below.
                jsonHasPrimaryKey = true;
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // Raised only after the whole object has been read, so the reader is already past its
        // closing brace.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // The unmanaged object, together with its nested unmanaged children, becomes managed in
        // one call.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed counterpart of object in this realm. Objects already managed by the same
     * realm file come back unchanged, and objects from another thread throw. With update true and
     * a stored row for the same id, that row is overwritten through update(); every other case
     * creates a new row through copy().
     */
    public static DBMissionMeta copyOrUpdate(Realm realm, DBMissionMeta object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // This is checked before the path comparison, so a proxy of the same file held on
                // another thread is still rejected.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file and same thread means the object is already managed here, so there is
                // nothing to copy. A proxy from a different file on the same thread falls through
                // and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A cache hit means this source was already turned into a managed object earlier in the
        // same walk, for example when links loop back or two parents share a child.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DBMissionMeta) cachedRealmObject;
        }

        DBMissionMeta realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(DBMissionMeta.class);
            final long pkColumnIndex = ((DBMissionMetaColumnInfo) realm.getSchema().getColumnInfo(DBMissionMeta.class)).idIndex;
            final String value = ((com_vellalix_missionapp_data_realm_DBMissionMetaRealmProxyInterface) object).realmGet$id();
            // Only the id column is searched; the other field values play no part in choosing an
            // existing row.
            final long rowIndex = table.findFirstString(pkColumnIndex, value);
            if (rowIndex == -1L) {
                // No stored row has this key, so the method falls back to creating one. The update
                // flag is still handed to copy so that nested objects can be updated.
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(DBMissionMeta.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_vellalix_missionapp_data_realm_DBMissionMetaRealmProxy();
                    // Cached before update() runs, so nested objects that link back to this one
                    // resolve to the same managed proxy instead of recursing again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    @SuppressWarnings("cast")
    public static DBMissionMeta copy(Realm realm, DBMissionMeta newValue, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newValue);
        if (cachedRealmObject != null) {
            return (DBMissionMeta) cachedRealmObject;
        }

        final com_vellalix_missionapp_data_realm_DBMissionMetaRealmProxyInterface unmanagedSource = (com_vellalix_missionapp_data_realm_DBMissionMetaRealmProxyInterface) newValue;

        // The key is fixed at creation. The false flag, where the JSON path passes true, turns off
        // default values, so fields are set only from the source below.
        DBMissionMeta realmObject = realm.createObjectInternal(DBMissionMeta.class, unmanagedSource.realmGet$id(), false, Collections.<String>emptyList());
        cache.put(newValue, (RealmObjectProxy) realmObject);

        final com_vellalix_missionapp_data_realm_DBMissionMetaRealmProxyInterface managedCopy = (com_vellalix_missionapp_data_realm_DBMissionMetaRealmProxyInterface) realmObject;

        RealmList<DBShotMeta> shotsList = unmanagedSource.realmGet$shots();
        // A null source list leaves the new row's list as it was created, while an empty source
        // list clears it.
        if (shotsList != null) {
            RealmList<DBShotMeta> managedshotsList = managedCopy.realmGet$shots();
            managedshotsList.clear();
            for (int i = 0; i < shotsList.size(); i++) {
                DBShotMeta shotsItem = shotsList.get(i);
                // A child already mapped in this walk is linked directly; otherwise it is copied
                // or updated recursively, which also records it in the cache.
                DBShotMeta cacheshots = (DBShotMeta) cache.get(shotsItem);
                if (cacheshots != null) {
                    managedshotsList.add(cacheshots);
                } else {
                    managedshotsList.add(com_vellalix_missionapp_data_realm_DBShotMetaRealmProxy.copyOrUpdate(realm, shotsItem, update, cache));
                }
            }
        }

        RealmList<DBImageMeta> imagesList = unmanagedSource.realmGet$images();
        // Same steps for images: clear the managed list, then link each item through the cache or
        // copyOrUpdate in source order.
        if (imagesList != null) {
            RealmList<DBImageMeta> managedimagesList = managedCopy.realmGet$images();
            managedimagesList.clear();
            for (int i = 0; i < imagesList.size(); i++) {
                DBImageMeta imagesItem = imagesList.get(i);
                DBImageMeta cacheimages = (DBImageMeta) cache.get(imagesItem);
                if (cacheimages != null) {
                    managedimagesList.add(cacheimages);
                } else {
                    managedimagesList.add(com_vellalix_missionapp_data_realm_DBImageMetaRealmProxy.copyOrUpdate(realm, imagesItem, update, cache));
                }
            }
        }

        RealmList<DBVideoMeta> videosList = unmanagedSource.realmGet$videos();
        // Same steps for videos: clear the managed list, then link each item through the cache or
        // copyOrUpdate in source order.
        if (videosList != null) {
            RealmList<DBVideoMeta> managedvideosList = managedCopy.realmGet$videos();
            managedvideosList.clear();
            for (int i = 0; i < videosList.size(); i++) {
                DBVideoMeta videosItem = videosList.get(i);
                DBVideoMeta cachevideos = (DBVideoMeta) cache.get(videosItem);
                if (cachevideos != null) {
                    managedvideosList.add(cachevideos);
                } else {
                    managedvideosList.add(com_vellalix_missionapp_data_realm_DBVideoMetaRealmProxy.copyOrUpdate(realm, videosItem, update, cache));
                }
            }
        }

        // createdOn is copied last, so a null value throws from the required-field setter after
        // the row and its lists have already been written.
        managedCopy.realmSet$createdOn(unmanagedSource.realmGet$createdOn());
        return realmObject;
    }

    /**
     * Writes object as a new row and returns its row number without building a proxy. A proxy
     * already managed by this realm file returns its own row number instead. A stored row with the
     * same id raises a duplicate-key error through throwDuplicatePrimaryKeyException.
     */
    public static long insert(Realm realm, DBMissionMeta object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objProxy = (RealmObjectProxy)object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(DBMissionMeta.class);
        long tableNativePtr = table.getNativePtr();
        DBMissionMetaColumnInfo columnInfo = (DBMissionMetaColumnInfo) realm.getSchema().getColumnInfo(DBMissionMeta.class);
        long pkColumnIndex = columnInfo.idIndex;
        String primaryKeyValue = ((com_vellalix_missionapp_data_realm_DBMissionMetaRealmProxyInterface) object).realmGet$id();
        long rowIndex = -1L;
        // A null key skips the search, so rowIndex stays -1 and a row is created with a null key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the lists are written, so a child that links back to this object finds its
        // row number instead of inserting the object again.
        cache.put(object, rowIndex);
        RealmList<DBShotMeta> shotsList = ((com_vellalix_missionapp_data_realm_DBMissionMetaRealmProxyInterface) object).realmGet$shots();
        if (shotsList != null) {
            // Links are only appended, because the row is new and its lists start empty. A null
            // source list is left untouched.
            OsList shotsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.shotsIndex);
            for (DBShotMeta shotsItem : shotsList) {
                Long cacheItemIndexshots = cache.get(shotsItem);
                if (cacheItemIndexshots == null) {
                    // An uncached child is inserted recursively and returns its row number, and
                    // duplicate keys among children raise the same error.
                    cacheItemIndexshots = com_vellalix_missionapp_data_realm_DBShotMetaRealmProxy.insert(realm, shotsItem, cache);
                }
                shotsOsList.addRow(cacheItemIndexshots);
            }
        }

        // Same append-only handling for images as for shots above.
        RealmList<DBImageMeta> imagesList = ((com_vellalix_missionapp_data_realm_DBMissionMetaRealmProxyInterface) object).realmGet$images();
        if (imagesList != null) {
            OsList imagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.imagesIndex);
            for (DBImageMeta imagesItem : imagesList) {
                Long cacheItemIndeximages = cache.get(imagesItem);
                if (cacheItemIndeximages == null) {
                    cacheItemIndeximages = com_vellalix_missionapp_data_realm_DBImageMetaRealmProxy.insert(realm, imagesItem, cache);
                }
                imagesOsList.addRow(cacheItemIndeximages);
            }
        }

        // Same append-only handling for videos as for shots above.
        RealmList<DBVideoMeta> videosList = ((com_vellalix_missionapp_data_realm_DBMissionMetaRealmProxyInterface) object).realmGet$videos();
        if (videosList != null) {
            OsList videosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.videosIndex);
            for (DBVideoMeta videosItem : videosList) {
                Long cacheItemIndexvideos = cache.get(videosItem);
                if (cacheItemIndexvideos == null) {
                    cacheItemIndexvideos = com_vellalix_missionapp_data_realm_DBVideoMetaRealmProxy.insert(realm, videosItem, cache);
                }
                videosOsList.addRow(cacheItemIndexvideos);
            }
        }

        String realmGet$createdOn = ((com_vellalix_missionapp_data_realm_DBMissionMetaRealmProxyInterface) object).realmGet$createdOn();
        // A null createdOn is skipped here, leaving the cell as the row was created rather than
        // throwing as the setter would.
        if (realmGet$createdOn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdOnIndex, rowIndex, realmGet$createdOn, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. It runs the same steps per object, but looks up the table, column info
     * and key column only once for the whole iterator. Objects already in the cache are skipped,
     * and managed objects from this file are only recorded with their row number.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DBMissionMeta.class);
        long tableNativePtr = table.getNativePtr();
        DBMissionMetaColumnInfo columnInfo = (DBMissionMetaColumnInfo) realm.getSchema().getColumnInfo(DBMissionMeta.class);
        long pkColumnIndex = columnInfo.idIndex;
        DBMissionMeta object = null;
        while (objects.hasNext()) {
            object = (DBMissionMeta) objects.next();
            // Skipping cached objects means one object appearing twice in the iterator, or already
            // inserted as someone's child, is written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objProxy = (RealmObjectProxy)object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // Recorded so that later links to this object reuse its existing row.
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                String primaryKeyValue = ((com_vellalix_missionapp_data_realm_DBMissionMetaRealmProxyInterface) object).realmGet$id();
                long rowIndex = -1L;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // A second stored row with the same key is an error in insert; the
                    // insertOrUpdate forms reuse that row instead.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                RealmList<DBShotMeta> shotsList = ((com_vellalix_missionapp_data_realm_DBMissionMetaRealmProxyInterface) object).realmGet$shots();
                if (shotsList != null) {
                    OsList shotsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.shotsIndex);
                    for (DBShotMeta shotsItem : shotsList) {
                        Long cacheItemIndexshots = cache.get(shotsItem);
                        if (cacheItemIndexshots == null) {
                            cacheItemIndexshots = com_vellalix_missionapp_data_realm_DBShotMetaRealmProxy.insert(realm, shotsItem, cache);
                        }
                        shotsOsList.addRow(cacheItemIndexshots);
                    }
                }

                RealmList<DBImageMeta> imagesList = ((com_vellalix_missionapp_data_realm_DBMissionMetaRealmProxyInterface) object).realmGet$images();
                if (imagesList != null) {
                    OsList imagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.imagesIndex);
                    for (DBImageMeta imagesItem : imagesList) {
                        Long cacheItemIndeximages = cache.get(imagesItem);
                        if (cacheItemIndeximages == null) {
                            cacheItemIndeximages = com_vellalix_missionapp_data_realm_DBImageMetaRealmProxy.insert(realm, imagesItem, cache);
                        }
                        imagesOsList.addRow(cacheItemIndeximages);
                    }
                }

                RealmList<DBVideoMeta> videosList = ((com_vellalix_missionapp_data_realm_DBMissionMetaRealmProxyInterface) object).realmGet$videos();
                if (videosList != null) {
                    OsList videosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.videosIndex);
                    for (DBVideoMeta videosItem : videosList) {
                        Long cacheItemIndexvideos = cache.get(videosItem);
                        if (cacheItemIndexvideos == null) {
                            cacheItemIndexvideos = com_vellalix_missionapp_data_realm_DBVideoMetaRealmProxy.insert(realm, videosItem, cache);
                        }
                        videosOsList.addRow(cacheItemIndexvideos);
                    }
                }

                String realmGet$createdOn = ((com_vellalix_missionapp_data_realm_DBMissionMetaRealmProxyInterface) object).realmGet$createdOn();
                if (realmGet$createdOn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.createdOnIndex, rowIndex, realmGet$createdOn, false);
                }
            }
        }
    }

    /**
     * Works like insert, but an existing row with the same id is reused and overwritten instead of
     * raising a duplicate-key error. Every field is rewritten, including null ones, and children
     * go through insertOrUpdate as well.
     */
    public static long insertOrUpdate(Realm realm, DBMissionMeta object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objProxy = (RealmObjectProxy)object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(DBMissionMeta.class);
        long tableNativePtr = table.getNativePtr();
        DBMissionMetaColumnInfo columnInfo = (DBMissionMetaColumnInfo) realm.getSchema().getColumnInfo(DBMissionMeta.class);
        long pkColumnIndex = columnInfo.idIndex;
        String primaryKeyValue = ((com_vellalix_missionapp_data_realm_DBMissionMetaRealmProxyInterface) object).realmGet$id();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        // The OsList is opened before the source list is read, because its current size decides
        // between replacing in place and rebuilding.
        OsList shotsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.shotsIndex);
        RealmList<DBShotMeta> shotsList = ((com_vellalix_missionapp_data_realm_DBMissionMetaRealmProxyInterface) object).realmGet$shots();
        // Equal sizes overwrite each slot with setRow. For example, 2 stored links and 2 new items
        // give two writes and no removals.
        if (shotsList != null && shotsList.size() == shotsOsList.size()) {
            // Lists of equal length: set each element in place.
            int objects = shotsList.size();
            for (int i = 0; i < objects; i++) {
                DBShotMeta shotsItem = shotsList.get(i);
                Long cacheItemIndexshots = cache.get(shotsItem);
                if (cacheItemIndexshots == null) {
                    cacheItemIndexshots = com_vellalix_missionapp_data_realm_DBShotMetaRealmProxy.insertOrUpdate(realm, shotsItem, cache);
                }
                shotsOsList.setRow(i, cacheItemIndexshots);
            }
        } else {
            // A different size or a null source removes all stored links first, so a null list
            // ends up empty rather than unchanged.
            shotsOsList.removeAll();
            if (shotsList != null) {
                for (DBShotMeta shotsItem : shotsList) {
                    Long cacheItemIndexshots = cache.get(shotsItem);
                    if (cacheItemIndexshots == null) {
                        cacheItemIndexshots = com_vellalix_missionapp_data_realm_DBShotMetaRealmProxy.insertOrUpdate(realm, shotsItem, cache);
                    }
                    shotsOsList.addRow(cacheItemIndexshots);
                }
            }
        }

        // Same replace-in-place or rebuild choice for images, keyed on the stored list's current
        // size.
        OsList imagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.imagesIndex);
        RealmList<DBImageMeta> imagesList = ((com_vellalix_missionapp_data_realm_DBMissionMetaRealmProxyInterface) object).realmGet$images();
        if (imagesList != null && imagesList.size() == imagesOsList.size()) {
            // Lists of equal length: set each element in place.
            int objects = imagesList.size();
            for (int i = 0; i < objects; i++) {
                DBImageMeta imagesItem = imagesList.get(i);
                Long cacheItemIndeximages = cache.get(imagesItem);
                if (cacheItemIndeximages == null) {
                    cacheItemIndeximages = com_vellalix_missionapp_data_realm_DBImageMetaRealmProxy.insertOrUpdate(realm, imagesItem, cache);
                }
                imagesOsList.setRow(i, cacheItemIndeximages);
            }
        } else {
            imagesOsList.removeAll();
            if (imagesList != null) {
                for (DBImageMeta imagesItem : imagesList) {
                    Long cacheItemIndeximages = cache.get(imagesItem);
                    if (cacheItemIndeximages == null) {
                        cacheItemIndeximages = com_vellalix_missionapp_data_realm_DBImageMetaRealmProxy.insertOrUpdate(realm, imagesItem, cache);
                    }
                    imagesOsList.addRow(cacheItemIndeximages);
                }
            }
        }

        // Same replace-in-place or rebuild choice for videos, keyed on the stored list's current
        // size.
        OsList videosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.videosIndex);
        RealmList<DBVideoMeta> videosList = ((com_vellalix_missionapp_data_realm_DBMissionMetaRealmProxyInterface) object).realmGet$videos();
        if (videosList != null && videosList.size() == videosOsList.size()) {
            // Lists of equal length: set each element in place.
            int objects = videosList.size();
            for (int i = 0; i < objects; i++) {
                DBVideoMeta videosItem = videosList.get(i);
                Long cacheItemIndexvideos = cache.get(videosItem);
                if (cacheItemIndexvideos == null) {
                    cacheItemIndexvideos = com_vellalix_missionapp_data_realm_DBVideoMetaRealmProxy.insertOrUpdate(realm, videosItem, cache);
                }
                videosOsList.setRow(i, cacheItemIndexvideos);
            }
        } else {
            videosOsList.removeAll();
            if (videosList != null) {
                for (DBVideoMeta videosItem : videosList) {
                    Long cacheItemIndexvideos = cache.get(videosItem);
                    if (cacheItemIndexvideos == null) {
                        cacheItemIndexvideos = com_vellalix_missionapp_data_realm_DBVideoMetaRealmProxy.insertOrUpdate(realm, videosItem, cache);
                    }
                    videosOsList.addRow(cacheItemIndexvideos);
                }
            }
        }

        String realmGet$createdOn = ((com_vellalix_missionapp_data_realm_DBMissionMetaRealmProxyInterface) object).realmGet$createdOn();
        if (realmGet$createdOn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdOnIndex, rowIndex, realmGet$createdOn, false);
        } else {
            // Unlike insert, a null createdOn is written as null, clearing any value stored
            // earlier in a reused row.
            Table.nativeSetNull(tableNativePtr, columnInfo.createdOnIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. It looks up the table and columns once, skips objects already
     * cached, records managed objects from this file by row number, and upserts the rest field by
     * field.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DBMissionMeta.class);
        long tableNativePtr = table.getNativePtr();
        DBMissionMetaColumnInfo columnInfo = (DBMissionMetaColumnInfo) realm.getSchema().getColumnInfo(DBMissionMeta.class);
        long pkColumnIndex = columnInfo.idIndex;
        DBMissionMeta object = null;
        while (objects.hasNext()) {
            object = (DBMissionMeta) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objProxy = (RealmObjectProxy)object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                String primaryKeyValue = ((com_vellalix_missionapp_data_realm_DBMissionMetaRealmProxyInterface) object).realmGet$id();
                long rowIndex = -1L;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // Creates a row only when no row with this key exists; otherwise the found row is
                // reused and overwritten below.
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                OsList shotsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.shotsIndex);
                RealmList<DBShotMeta> shotsList = ((com_vellalix_missionapp_data_realm_DBMissionMetaRealmProxyInterface) object).realmGet$shots();
                // The stored list size decides the path: equal length rewrites slots, any other
                // length or null clears the list and re-adds.
                if (shotsList != null && shotsList.size() == shotsOsList.size()) {
                    // Lists of equal length: set each element in place.
                    int objectCount = shotsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        DBShotMeta shotsItem = shotsList.get(i);
                        Long cacheItemIndexshots = cache.get(shotsItem);
                        if (cacheItemIndexshots == null) {
                            cacheItemIndexshots = com_vellalix_missionapp_data_realm_DBShotMetaRealmProxy.insertOrUpdate(realm, shotsItem, cache);
                        }
                        shotsOsList.setRow(i, cacheItemIndexshots);
                    }
                } else {
                    shotsOsList.removeAll();
                    if (shotsList != null) {
                        for (DBShotMeta shotsItem : shotsList) {
                            Long cacheItemIndexshots = cache.get(shotsItem);
                            if (cacheItemIndexshots == null) {
                                cacheItemIndexshots = com_vellalix_missionapp_data_realm_DBShotMetaRealmProxy.insertOrUpdate(realm, shotsItem, cache);
                            }
                            shotsOsList.addRow(cacheItemIndexshots);
                        }
                    }
                }

                OsList imagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.imagesIndex);
                RealmList<DBImageMeta> imagesList = ((com_vellalix_missionapp_data_realm_DBMissionMetaRealmProxyInterface) object).realmGet$images();
                // Same size-based choice for images as for shots above.
                if (imagesList != null && imagesList.size() == imagesOsList.size()) {
                    // Lists of equal length: set each element in place.
                    int objectCount = imagesList.size();
                    for (int i = 0; i < objectCount; i++) {
                        DBImageMeta imagesItem = imagesList.get(i);
                        Long cacheItemIndeximages = cache.get(imagesItem);
                        if (cacheItemIndeximages == null) {
                            cacheItemIndeximages = com_vellalix_missionapp_data_realm_DBImageMetaRealmProxy.insertOrUpdate(realm, imagesItem, cache);
                        }
                        imagesOsList.setRow(i, cacheItemIndeximages);
                    }
                } else {
                    imagesOsList.removeAll();
                    if (imagesList != null) {
                        for (DBImageMeta imagesItem : imagesList) {
                            Long cacheItemIndeximages = cache.get(imagesItem);
                            if (cacheItemIndeximages == null) {
                                cacheItemIndeximages = com_vellalix_missionapp_data_realm_DBImageMetaRealmProxy.insertOrUpdate(realm, imagesItem, cache);
                            }
                            imagesOsList.addRow(cacheItemIndeximages);
                        }
                    }
                }

                OsList videosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.videosIndex);
                RealmList<DBVideoMeta> videosList = ((com_vellalix_missionapp_data_realm_DBMissionMetaRealmProxyInterface) object).realmGet$videos();
                // Same size-based choice for videos as for shots above.
                if (videosList != null && videosList.size() == videosOsList.size()) {
                    // Lists of equal length: set each element in place.
                    int objectCount = videosList.size();
                    for (int i = 0; i < objectCount; i++) {
                        DBVideoMeta videosItem = videosList.get(i);
                        Long cacheItemIndexvideos = cache.get(videosItem);
                        if (cacheItemIndexvideos == null) {
                            cacheItemIndexvideos = com_vellalix_missionapp_data_realm_DBVideoMetaRealmProxy.insertOrUpdate(realm, videosItem, cache);
                        }
                        videosOsList.setRow(i, cacheItemIndexvideos);
                    }
                } else {
                    videosOsList.removeAll();
                    if (videosList != null) {
                        for (DBVideoMeta videosItem : videosList) {
                            Long cacheItemIndexvideos = cache.get(videosItem);
                            if (cacheItemIndexvideos == null) {
                                cacheItemIndexvideos = com_vellalix_missionapp_data_realm_DBVideoMetaRealmProxy.insertOrUpdate(realm, videosItem, cache);
                            }
                            videosOsList.addRow(cacheItemIndexvideos);
                        }
                    }
                }

                String realmGet$createdOn = ((com_vellalix_missionapp_data_realm_DBMissionMetaRealmProxyInterface) object).realmGet$createdOn();
                if (realmGet$createdOn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.createdOnIndex, rowIndex, realmGet$createdOn, false);
                } else {
                    // Null is written through to clear an earlier value.
                    Table.nativeSetNull(tableNativePtr, columnInfo.createdOnIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following list links down to maxDepth. The
     * cache maps each managed object to its copy and the shallowest depth it was seen at, so
     * shared or looping objects are copied once.
     */
    public static DBMissionMeta createDetachedCopy(DBMissionMeta realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit, or given null, the method returns null, which then becomes a null
        // element in the parent's list.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DBMissionMeta unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new DBMissionMeta();
            // Cached before the lists are walked, so a loop back to this object returns this copy
            // instead of recursing forever.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already copied at this depth or a shallower one, so the earlier copy holds at
                // least as much and is returned as is.
                return (DBMissionMeta)cachedObject.object;
            }
            // Seen before only at a deeper level, so the same copy is refilled from this shallower
            // depth, which allows more nesting. For example, with maxDepth 2 an object first
            // reached at depth 2 had null lists; reached again at depth 1, they get filled.
            unmanagedObject = (DBMissionMeta) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_vellalix_missionapp_data_realm_DBMissionMetaRealmProxyInterface unmanagedCopy = (com_vellalix_missionapp_data_realm_DBMissionMetaRealmProxyInterface) unmanagedObject;
        com_vellalix_missionapp_data_realm_DBMissionMetaRealmProxyInterface realmSource = (com_vellalix_missionapp_data_realm_DBMissionMetaRealmProxyInterface) realmObject;

        // Deep copy of shots
        if (currentDepth == maxDepth) {
            // At the last allowed depth the lists are set to null instead of being copied. For
            // example, with maxDepth 0 the root gets null shots, images and videos but keeps
            // createdOn and id.
            unmanagedCopy.realmSet$shots(null);
        } else {
            RealmList<DBShotMeta> managedshotsList = realmSource.realmGet$shots();
            RealmList<DBShotMeta> unmanagedshotsList = new RealmList<DBShotMeta>();
            unmanagedCopy.realmSet$shots(unmanagedshotsList);
            // Children are copied one level deeper, each through its own proxy's
            // createDetachedCopy with the shared cache.
            int nextDepth = currentDepth + 1;
            int size = managedshotsList.size();
            for (int i = 0; i < size; i++) {
                DBShotMeta item = com_vellalix_missionapp_data_realm_DBShotMetaRealmProxy.createDetachedCopy(managedshotsList.get(i), nextDepth, maxDepth, cache);
                unmanagedshotsList.add(item);
            }
        }

        // Deep copy of images
        if (currentDepth == maxDepth) {
            // Depth limit reached: no image copies.
            unmanagedCopy.realmSet$images(null);
        } else {
            RealmList<DBImageMeta> managedimagesList = realmSource.realmGet$images();
            RealmList<DBImageMeta> unmanagedimagesList = new RealmList<DBImageMeta>();
            unmanagedCopy.realmSet$images(unmanagedimagesList);
            int nextDepth = currentDepth + 1;
            int size = managedimagesList.size();
            for (int i = 0; i < size; i++) {
                DBImageMeta item = com_vellalix_missionapp_data_realm_DBImageMetaRealmProxy.createDetachedCopy(managedimagesList.get(i), nextDepth, maxDepth, cache);
                unmanagedimagesList.add(item);
            }
        }

        // Deep copy of videos
        if (currentDepth == maxDepth) {
            // Depth limit reached: no video copies.
            unmanagedCopy.realmSet$videos(null);
        } else {
            RealmList<DBVideoMeta> managedvideosList = realmSource.realmGet$videos();
            RealmList<DBVideoMeta> unmanagedvideosList = new RealmList<DBVideoMeta>();
            unmanagedCopy.realmSet$videos(unmanagedvideosList);
            int nextDepth = currentDepth + 1;
            int size = managedvideosList.size();
            for (int i = 0; i < size; i++) {
                DBVideoMeta item = com_vellalix_missionapp_data_realm_DBVideoMetaRealmProxy.createDetachedCopy(managedvideosList.get(i), nextDepth, maxDepth, cache);
                unmanagedvideosList.add(item);
            }
        }

        unmanagedCopy.realmSet$createdOn(realmSource.realmGet$createdOn());
        // The key is copied onto a plain DBMissionMeta, so the proxy's id setter, which refuses
        // changes, is not involved.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        return unmanagedObject;
    }

    /**
     * Overwrites the fields of an existing managed realmObject with those of newObject and returns
     * realmObject. The id is not written, because both already share the key. Children are
     * resolved through the cache or copyOrUpdate with update true, so nested rows with matching
     * keys are overwritten too.
     */
    static DBMissionMeta update(Realm realm, DBMissionMeta realmObject, DBMissionMeta newObject, Map<RealmModel, RealmObjectProxy> cache) {
        com_vellalix_missionapp_data_realm_DBMissionMetaRealmProxyInterface realmObjectTarget = (com_vellalix_missionapp_data_realm_DBMissionMetaRealmProxyInterface) realmObject;
        com_vellalix_missionapp_data_realm_DBMissionMetaRealmProxyInterface realmObjectSource = (com_vellalix_missionapp_data_realm_DBMissionMetaRealmProxyInterface) newObject;
        RealmList<DBShotMeta> shotsList = realmObjectSource.realmGet$shots();
        RealmList<DBShotMeta> shotsRealmList = realmObjectTarget.realmGet$shots();
        // Equal length replaces each slot with set; for example, 3 stored and 3 new items give
        // three set calls and no removals.
        if (shotsList != null && shotsList.size() == shotsRealmList.size()) {
            // Lists of equal length: set each element in place.
            int objects = shotsList.size();
            for (int i = 0; i < objects; i++) {
                DBShotMeta shotsItem = shotsList.get(i);
                DBShotMeta cacheshots = (DBShotMeta) cache.get(shotsItem);
                if (cacheshots != null) {
                    shotsRealmList.set(i, cacheshots);
                } else {
                    shotsRealmList.set(i, com_vellalix_missionapp_data_realm_DBShotMetaRealmProxy.copyOrUpdate(realm, shotsItem, true, cache));
                }
            }
        } else {
            // A different length or a null source clears the stored list, so a null source leaves
            // it empty.
            shotsRealmList.clear();
            if (shotsList != null) {
                for (int i = 0; i < shotsList.size(); i++) {
                    DBShotMeta shotsItem = shotsList.get(i);
                    DBShotMeta cacheshots = (DBShotMeta) cache.get(shotsItem);
                    if (cacheshots != null) {
                        shotsRealmList.add(cacheshots);
                    } else {
                        shotsRealmList.add(com_vellalix_missionapp_data_realm_DBShotMetaRealmProxy.copyOrUpdate(realm, shotsItem, true, cache));
                    }
                }
            }
        }

        RealmList<DBImageMeta> imagesList = realmObjectSource.realmGet$images();
        RealmList<DBImageMeta> imagesRealmList = realmObjectTarget.realmGet$images();
        // Same equal-length rule for images: slots are replaced with set, otherwise the list is
        // cleared and refilled.
        if (imagesList != null && imagesList.size() == imagesRealmList.size()) {
            // Lists of equal length: set each element in place.
            int objects = imagesList.size();
            for (int i = 0; i < objects; i++) {
                DBImageMeta imagesItem = imagesList.get(i);
                DBImageMeta cacheimages = (DBImageMeta) cache.get(imagesItem);
                if (cacheimages != null) {
                    imagesRealmList.set(i, cacheimages);
                } else {
                    imagesRealmList.set(i, com_vellalix_missionapp_data_realm_DBImageMetaRealmProxy.copyOrUpdate(realm, imagesItem, true, cache));
                }
            }
        } else {
            imagesRealmList.clear();
            if (imagesList != null) {
                for (int i = 0; i < imagesList.size(); i++) {
                    DBImageMeta imagesItem = imagesList.get(i);
                    DBImageMeta cacheimages = (DBImageMeta) cache.get(imagesItem);
                    if (cacheimages != null) {
                        imagesRealmList.add(cacheimages);
                    } else {
                        imagesRealmList.add(com_vellalix_missionapp_data_realm_DBImageMetaRealmProxy.copyOrUpdate(realm, imagesItem, true, cache));
                    }
                }
            }
        }

        RealmList<DBVideoMeta> videosList = realmObjectSource.realmGet$videos();
        RealmList<DBVideoMeta> videosRealmList = realmObjectTarget.realmGet$videos();
        // Same equal-length rule for videos: slots are replaced with set, otherwise the list is
        // cleared and refilled.
        if (videosList != null && videosList.size() == videosRealmList.size()) {
            // Lists of equal length: set each element in place.
            int objects = videosList.size();
            for (int i = 0; i < objects; i++) {
                DBVideoMeta videosItem = videosList.get(i);
                DBVideoMeta cachevideos = (DBVideoMeta) cache.get(videosItem);
                if (cachevideos != null) {
                    videosRealmList.set(i, cachevideos);
                } else {
                    videosRealmList.set(i, com_vellalix_missionapp_data_realm_DBVideoMetaRealmProxy.copyOrUpdate(realm, videosItem, true, cache));
                }
            }
        } else {
            videosRealmList.clear();
            if (videosList != null) {
                for (int i = 0; i < videosList.size(); i++) {
                    DBVideoMeta videosItem = videosList.get(i);
                    DBVideoMeta cachevideos = (DBVideoMeta) cache.get(videosItem);
                    if (cachevideos != null) {
                        videosRealmList.add(cachevideos);
                    } else {
                        videosRealmList.add(com_vellalix_missionapp_data_realm_DBVideoMetaRealmProxy.copyOrUpdate(realm, videosItem, true, cache));
                    }
                }
            }
        }

        // createdOn is required, so a null value in newObject throws here after the lists have
        // already been replaced.
        realmObjectTarget.realmSet$createdOn(realmObjectSource.realmGet$createdOn());
        return realmObject;
    }

    @Override
    public String toString() {
        // Checked first, so an object whose row is no longer usable prints a fixed text instead of
        // throwing from the getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DBMissionMeta = proxy[");
        {
            stringBuilder.append("{shots:");
            stringBuilder.append("RealmList<DBShotMeta>[").append(realmGet$shots().size()).append("]");
        }
        stringBuilder.append("},");
        {
            stringBuilder.append("{images:");
            stringBuilder.append("RealmList<DBImageMeta>[").append(realmGet$images().size()).append("]");
        }
        stringBuilder.append("},");
        {
            stringBuilder.append("{videos:");
            stringBuilder.append("RealmList<DBVideoMeta>[").append(realmGet$videos().size()).append("]");
        }
        stringBuilder.append("},");
        {
            stringBuilder.append("{createdOn:");
            stringBuilder.append(realmGet$createdOn());
        }
        stringBuilder.append("},");
        {
            stringBuilder.append("{id:");
            stringBuilder.append(realmGet$id());
        }
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row number into 32 bits. For example, row 5 contributes 5, while row
        // 4294967297 gives 4294967297 ^ 1 = 4294967296, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact proxy class, so a plain unmanaged DBMissionMeta never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_vellalix_missionapp_data_realm_DBMissionMetaRealmProxy otherMeta = (com_vellalix_missionapp_data_realm_DBMissionMetaRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = otherMeta.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = otherMeta.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row numbers are compared last, after path and table name have matched.
        if (proxyState.getRow$realm().getIndex() != otherMeta.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
