package com.vellalix.missionapp.domain.usecases.tracking

import android.content.Context
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The analytics tracker. Google Analytics can't be reached from here, so hits wait in the queue
 * until dispatch() hands them to the log.
 */
@Singleton
class GoogleAnalyticsManager @Inject constructor(context: Context) {

    private val appName = context.packageName
    private var userId: String? = null
    val pendingHits = mutableListOf<Map<String, String>>()

    fun setUserId(id: String?) {
        userId = id
    }

    fun sendScreenView(screenName: String) = send(mapOf("t" to "screenview", "cd" to screenName))

    fun sendEvent(action: String, properties: Map<String, String>) =
            send(properties + mapOf("t" to "event", "ea" to action))

    private fun send(hit: Map<String, String>) {
        synchronized(pendingHits) {
            // The app name and user id are added last, so they replace any same keys in the hit.
            // With no user id, "uid" is left out.
            pendingHits.add(hit + listOfNotNull("an" to appName, userId?.let { "uid" to it }))
        }
    }

    fun dispatch() {
        synchronized(pendingHits) {
            // Hits are logged in the order they were sent, then dropped, so each one is logged
            // once.
            pendingHits.forEach { Timber.i("Analytics hit %s", it) }
            pendingHits.clear()
        }
    }
}
