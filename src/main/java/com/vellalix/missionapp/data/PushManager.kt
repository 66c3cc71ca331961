package com.vellalix.missionapp.data

import android.content.Context
import android.content.Intent
import org.json.JSONObject
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Registers this device for push messages and tags it with the pilot's details. The push
 * provider's SDK isn't part of this build, so registration and tags are kept in this app's
 * preferences, shared by every instance.
 */
@Singleton
class PushManager @Inject constructor(appContext: Context) {

    companion object {
        /**
         * flavorKey is the build flavour that selects the source; pushApp names the provider app.
         */
        enum class PushSource(val flavorKey: String, val pushApp: String) {
            /**
             * DEVELOPMENT shares the staging provider app; only PRODUCTION uses the release one.
             */
            PRODUCTION("production", "release"),
            STAGING("staging", "staging"),
            DEVELOPMENT("development", "staging")
        }

        /**
         * Changing the file name or a key loses what earlier runs stored, including the device id,
         * so a new one would be made.
         */
        private const val PREFS = "push_prefs"
        private const val DEVICE_ID = "device_id"
        private const val PUSH_APP = "push_app"
        private const val TAGS = "tags"
    }

    /**
     * The device id is made on the first read and kept here. apply() writes in the background, but
     * later reads see the value at once.
     */
    private val prefs = appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /**
     * Made once per installation.
     */
    val deviceId: String
        get() = prefs.getString(DEVICE_ID, null)
                ?: java.util.UUID.randomUUID().toString().also { prefs.edit().putString(DEVICE_ID, it).apply() }

    val pushBackend: String
        get() = prefs.getString(PUSH_APP, null) ?: PushSource.PRODUCTION.pushApp

    /**
     * A tapped push message opens the given intent's screen with the message's data URI.
     */
    fun startService(intent: Intent, source: PushSource) {
        // The stored provider app persists and is what pushBackend returns from then on.
        prefs.edit().putString(PUSH_APP, source.pushApp).apply()
        Timber.i("Push registered as %s for %s, opening %s", deviceId, source.pushApp, intent.component)
    }

    fun sendTags(userId: String, postalCode: String?, city: String?, firstName: String?, lastName: String?,
                 droneTypes: String, cameras: String, email: String?) {
        val tags = JSONObject(mapOf("user_id" to userId, "postal_code" to postalCode, "city" to city,
                "first_name" to firstName, "last_name" to lastName, "drone_types" to droneTypes,
                "cameras" to cameras, "email" to email))
        // Each call replaces all stored tags rather than merging them.
        prefs.edit().putString(TAGS, tags.toString()).apply()
    }
}
