/*
 * Contract for handlers that take one argument. Because param defaults to null, callers that leave
 * it out must name eventType.
 */
package com.vellalix.missionapp.presentation.navigation

import android.content.Context

import com.vellalix.missionapp.domain.models.DomainNavigationEventType

interface NavigationHandlerParametrized<T: Any> {

    fun handle(appContext: Context, param: T? = null, eventType: DomainNavigationEventType)
}
