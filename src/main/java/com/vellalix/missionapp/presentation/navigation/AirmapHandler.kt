/*
 * Opens a Uri in whatever app handles ACTION_VIEW, and skips a null Uri without any error.
 */
package com.vellalix.missionapp.presentation.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.vellalix.missionapp.domain.models.DomainNavigationEventType

object AirmapHandler: NavigationHandlerParametrized<Uri> {

    override fun handle(appContext: Context, param: Uri?, eventType: DomainNavigationEventType) {
        param?.let {
            val intent = Intent(Intent.ACTION_VIEW, it)
            // A new task is required when an activity is started from the application context
            // rather than from an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            appContext.startActivity(intent)
        }
    }

}
