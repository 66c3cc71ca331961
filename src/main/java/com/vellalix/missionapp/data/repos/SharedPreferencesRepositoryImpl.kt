/*
 * Backs each setting with one key in a plain, unencrypted SharedPreferences file. Getters read
 * with a default when the key is absent, and setters write asynchronously with apply, so a read
 * right after a write sees the in-memory value.
 */
package com.vellalix.missionapp.data.repos

import android.content.Context
import com.vellalix.missionapp.data.UnitConverter

class SharedPreferencesRepositoryImpl(context: Context) : SharedPreferencesRepository {

    private val prefs = context.getSharedPreferences("app_shared_prefs", Context.MODE_PRIVATE)

    companion object {
        private const val PILOT_EMAIL = "10004"
        private const val GLOBAL_LOCATION_DIALOG = "10006"
        private const val MISSION_ID_LAANC_REQUESTED_FOR = "mission_id_laanc_requested"
        private const val LATEST_MISSION_CACHE_TIME = "latest_mission_cache_time"
        private const val SERVER_TARGET = "server_target"
        private const val MEASUREMENT_SYSTEM = "measurement_system"
    }

    /**
     * getString returns the default "" when the key is absent; the Elvis only satisfies the
     * nullable return type.
     */
    override var pilotEmail: String
        get() = prefs.getString(PILOT_EMAIL, "") ?: ""
        set(value) = prefs.edit().putString(PILOT_EMAIL, value).apply()

    override var hideGlobalLocationDialog: Boolean
        get() = prefs.getBoolean(GLOBAL_LOCATION_DIALOG, false)
        set(value) = prefs.edit().putBoolean(GLOBAL_LOCATION_DIALOG, value).apply()

    override var missionIdLAANCRequestedFor: String
        get() = prefs.getString(MISSION_ID_LAANC_REQUESTED_FOR, "") ?: ""
        set(value) = prefs.edit().putString(MISSION_ID_LAANC_REQUESTED_FOR, value).apply()

    override var latestMissionCacheTime: String
        get() = prefs.getString(LATEST_MISSION_CACHE_TIME, "") ?: ""
        set(value) = prefs.edit().putString(LATEST_MISSION_CACHE_TIME, value).apply()

    /**
     * Unlike the other strings, this returns null when nothing has been stored, so callers can
     * tell "never set" from a stored value.
     */
    override val serverTarget: String?
        get() = prefs.getString(SERVER_TARGET, null)

    override fun setServerTarget(value: String) {
        prefs.edit().putString(SERVER_TARGET, value).apply()
    }

    override var measurementSystem: UnitConverter.Unit
        get() = UnitConverter.fromIndex(prefs.getInt(MEASUREMENT_SYSTEM, 1))
        set(value) = prefs.edit().putInt(MEASUREMENT_SYSTEM, value.index).apply()
}
