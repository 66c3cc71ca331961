// Stand-in for Realm Java's io.realm.RealmConfiguration: names the in-memory store a Realm opens.
package io.realm;

/**
 * Only the name matters: every configuration with the same name opens the same store. The other
 * builder settings are about the database file (schema migration, compaction), which the
 * in-memory store does not have, so they are accepted and have no effect.
 */
public class RealmConfiguration {

    private final String name;

    private RealmConfiguration(String name) {
        this.name = name;
    }

    String getName() {
        return name;
    }

    public static class Builder {

        private String name = "default.realm";

        public Builder() {
        }

        public Builder name(String name) {
            // Takes null or empty; Realm throws IllegalArgumentException for those.
            this.name = name;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public Builder compactOnLaunch() {
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(name);
        }
    }
}
