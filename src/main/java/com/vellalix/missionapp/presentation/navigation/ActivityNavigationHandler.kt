package com.vellalix.missionapp.presentation.navigation

import android.content.Context
import android.content.Intent
import com.vellalix.missionapp.domain.models.DomainNavigationEventType
import com.vellalix.missionapp.presentation.BaseActivity

/**
 * Opens the screen of getIntent on GO_TO, from the application context, bringing an open one back
 * to the top; TERMINATE finishes that screen.
 */
abstract class ActivityNavigationHandler : NavigationHandler {

    abstract fun getIntent(context: Context): Intent

    override fun handle(context: Context, eventType: DomainNavigationEventType) =
            handleIntent(context, getIntent(context), eventType)

    companion object {
        internal fun handleIntent(context: Context, intent: Intent, eventType: DomainNavigationEventType) {
            when (eventType) {
                // NEW_TASK lets a non-activity context such as the application start a screen;
                // CLEAR_TOP with SINGLE_TOP returns to an open instance instead of stacking a
                // second.
                DomainNavigationEventType.GO_TO -> context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                // Finishes the newest open screen whose class name matches; the intent is built
                // only to name that class.
                DomainNavigationEventType.TERMINATE -> BaseActivity.finishLatest(intent.component!!.className)
            }
        }
    }
}
