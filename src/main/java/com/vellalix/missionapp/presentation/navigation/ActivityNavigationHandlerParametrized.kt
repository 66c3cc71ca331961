package com.vellalix.missionapp.presentation.navigation

import android.content.Context
import android.content.Intent
import com.vellalix.missionapp.domain.models.DomainNavigationEventType
import timber.log.Timber

/**
 * Like ActivityNavigationHandler, for screens opened with a parameter. A missing parameter is
 * reported with paramIsMissingMessage when the handler checks for it, and the screen stays shut.
 */
abstract class ActivityNavigationHandlerParametrized<T : Any>(private val shouldCheckForParam: Boolean,
                                                              private val paramIsMissingMessage: String)
    : NavigationHandlerParametrized<T> {

    abstract fun getIntent(context: Context, param: T): Intent

    override fun handle(appContext: Context, param: T?, eventType: DomainNavigationEventType) {
        // A null parameter skips TERMINATE as well as GO_TO, since the intent naming the screen is
        // built from it. With shouldCheckForParam false the skip is silent, not logged.
        if (param == null) {
            if (shouldCheckForParam) Timber.e(paramIsMissingMessage)
            return
        }
        ActivityNavigationHandler.handleIntent(appContext, getIntent(appContext, param), eventType)
    }
}
