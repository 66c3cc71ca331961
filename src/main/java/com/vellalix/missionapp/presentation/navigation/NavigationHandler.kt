/*
 * Contract for navigation handlers that need only a context and the event type.
 */
package com.vellalix.missionapp.presentation.navigation

import android.content.Context

import com.vellalix.missionapp.domain.models.DomainNavigationEventType

interface NavigationHandler {

    fun handle(context: Context, eventType: DomainNavigationEventType)
}
