/*
 * Keeps the pilot, certifications and missions in a dedicated Realm file. Write methods convert
 * Data models through DataConverter, save them with insertOrUpdate inside a transaction and close
 * the Realm they opened. Read methods leave their instance open, so the managed objects they
 * return stay usable. Saving missions also records the time in shared preferences, and clearCache
 * empties the whole Realm before clearing the auth token.
 */
package com.vellalix.missionapp.data

import com.vellalix.missionapp.data.datamodels.DataMission
import com.vellalix.missionapp.data.datamodels.DataPilot
import com.vellalix.missionapp.data.datamodels.DataPilotCertification
import com.vellalix.missionapp.data.realm.DBMission
import com.vellalix.missionapp.data.realm.DBPilot
import com.vellalix.missionapp.data.realm.DBPilotCertification
import com.vellalix.missionapp.data.repos.AuthTokenRepository
import com.vellalix.missionapp.data.repos.SharedPreferencesRepository
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmResults
import javax.inject.Inject
import javax.inject.Singleton
import org.joda.time.DateTime

@Singleton
class CacheManager @Inject constructor(private val authTokenRepository: AuthTokenRepository, private val sharedPreferencesRepository: SharedPreferencesRepository) {

    private val primaryKeyName = "id"

    fun getPersistentRealm(): Realm {
        // A schema change that needs a migration deletes this Realm file and starts it empty
        // instead of migrating the cached data.
        return Realm.getInstance(
            RealmConfiguration.Builder()
                .name("PERSISTENT_CACHE_REALM")
                .schemaVersion(1)
                .deleteRealmIfMigrationNeeded()
                .build()
        )
    }

    internal fun getCachedPilot(): DBPilot? {
        return getPersistentRealm().where(DBPilot::class.java).findFirst()
    }

    internal fun cachePilot(pilot: DataPilot) {
        val persistentRealm = getPersistentRealm()
        persistentRealm.executeTransaction { realm ->
            realm.insertOrUpdate(DataConverter.toDBPilot(pilot))
        }
        persistentRealm.close()
    }

    internal fun getCachedCertifications(): RealmResults<DBPilotCertification> {
        return getPersistentRealm().where(DBPilotCertification::class.java).findAll()
    }

    /**
     * Each certification gets its own instance and transaction, so one that fails leaves the
     * earlier ones saved; an empty list writes nothing.
     */
    internal fun cacheCertifications(certs: List<DataPilotCertification>) {
        for (certification in certs) {
            val persistentRealm = getPersistentRealm()
            persistentRealm.executeTransaction { realm ->
                realm.insertOrUpdate(DataConverter.toDBPilotCertification(certification))
            }
            persistentRealm.close()
        }
    }

    internal fun getCachedMissions(): List<DBMission> {
        val results = getPersistentRealm().where(DBMission::class.java)
            .findAll()
        // toList copies the results into a plain list, but its elements are still managed and need
        // the Realm to stay open.
        return results.toList()
    }

    internal fun getCachedMission(missionId: String): DBMission? {
        return getPersistentRealm().where(DBMission::class.java)
            .equalTo(primaryKeyName, missionId)
            .findFirst()
    }

    internal fun cacheMissions(missions: List<DataMission>) {
        val persistentRealm = getPersistentRealm()
        persistentRealm.executeTransaction { realm ->
            val dbMissions = realm.where(DBMission::class.java).findAll().toList()
            // Keep a reschedule that is already cached for the same mission
            realm.insertOrUpdate(missions.map { mission ->
                DataConverter.toDBMission(mission).apply {
                    // Example: cached mission "a" holding reschedule R keeps R whatever the
                    // incoming copy says; with no cached match the converted reschedule is used.
                    // Cached missions that are missing from the list are left in place.
                    reschedule = dbMissions.firstOrNull { it.id == mission.id }?.reschedule ?: reschedule
                }
            })
        }
        persistentRealm.close()
        // Runs only after the transaction has committed and the Realm is closed.
        recordCacheTime()
    }

    // Cache the time we hit the api and get the missions
    private fun recordCacheTime() {
        sharedPreferencesRepository.latestMissionCacheTime = DateTime.now().toString()
    }

    fun clearCache() {
        val persistentRealm = getPersistentRealm()
        persistentRealm.executeTransaction { realm ->
            realm.deleteAll()
        }
        persistentRealm.close()
        // The token is cleared only after the Realm wipe has committed.
        authTokenRepository.clearAuthToken()
    }
}
