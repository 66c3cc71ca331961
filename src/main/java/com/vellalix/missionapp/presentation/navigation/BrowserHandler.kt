/*
 * Opens a link string in whatever installed app handles ACTION_VIEW for it.
 */
package com.vellalix.missionapp.presentation.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.vellalix.missionapp.domain.models.DomainNavigationEventType

object BrowserHandler: NavigationHandlerParametrized<String> {

    override fun handle(appContext: Context, param: String?, eventType: DomainNavigationEventType) {
        // Unlike AirmapHandler, a null link is an error here and throws instead of being ignored.
        if (param == null)
            throw RuntimeException("Link shouldn't be null when navigating to browser to view it")

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(param))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // If no installed app can view the parsed URI, startActivity throws
        // ActivityNotFoundException.
        appContext.startActivity(intent)
    }

}
