/*
 * Initializes Realm and sets its default configuration; this must run before any default Realm is
 * opened.
 */
package com.vellalix.missionapp.data.realm

import android.content.Context
import io.realm.Realm
import io.realm.RealmConfiguration

object RealmManager {
    private var REALM_NAME = "vellalix.realm"

    fun initRealm(context: Context) {
        Realm.init(context)
        // A schema mismatch deletes stored data instead of migrating it.
        Realm.setDefaultConfiguration(
            RealmConfiguration.Builder()
                .name(REALM_NAME)
                .schemaVersion(1L)
                .compactOnLaunch()
                .deleteRealmIfMigrationNeeded()
                .build()
        )
    }
}
