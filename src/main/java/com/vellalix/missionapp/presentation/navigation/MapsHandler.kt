/*
 * Starts location navigation through Util from a triple of longitude, latitude and optional
 * address, and does nothing when the triple is null.
 */
package com.vellalix.missionapp.presentation.navigation

import android.content.Context

import com.vellalix.missionapp.domain.models.DomainNavigationEventType
import com.vellalix.missionapp.util.Util

import kotlin.Triple

object MapsHandler: NavigationHandlerParametrized<Triple<Double, Double, String?>> {

    override fun handle(
        appContext: Context,
        param: Triple<Double, Double, String?>?,
        eventType: DomainNavigationEventType
    ) {
        // The triple holds longitude first, but Util takes latitude first. So Triple(13.4, 52.5,
        // null) becomes a call with latitude 52.5, longitude 13.4 and an empty address string.
        param?.let { (longitude, latitude, address) ->
            Util.navigateToLocation(latitude, longitude, address ?: "", appContext)
        }
    }
}
