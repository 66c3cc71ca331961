/*
 * Thin facade over GoogleAnalyticsManager. It sets the user id from the stored or given email and
 * queues screen views and events until flush dispatches them.
 */
package com.vellalix.missionapp.domain.usecases.tracking

import android.app.Activity
import com.vellalix.missionapp.data.repos.SharedPreferencesRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TrackingUseCase @Inject constructor(private val gaManager: GoogleAnalyticsManager,
                                          private val sharedPreferencesRepository: SharedPreferencesRepository) {

    /**
     * Hits of a pilot who logged in before carry the stored email.
     */
    fun init(activity: Activity) {
        // An empty stored email becomes null, so hits carry no uid until setEmail is called.
        gaManager.setUserId(sharedPreferencesRepository.pilotEmail.ifEmpty { null })
    }

    fun setEmail(email: String) = gaManager.setUserId(email)

    fun trackView(name: String) = gaManager.sendScreenView(name)

    /**
     * A null map is sent as an empty one.
     */
    fun trackEvent(name: String, properties: Map<String, String>? = null) =
            gaManager.sendEvent(name, properties ?: emptyMap())

    fun flush() = gaManager.dispatch()
}
