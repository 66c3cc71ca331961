/*
 * Navigation handler that opens the completed-mission screen for a mission id, declaring the id
 * required and giving a message for when it is missing.
 */
package com.vellalix.missionapp.presentation.navigation

import android.content.Context
import android.content.Intent
import com.vellalix.missionapp.presentation.completedmission.client.CompletedClientMissionActivity

/**
 * Completed client, training and pano missions share this screen.
 */
object ActivityCompletedClientMissionHandler: ActivityNavigationHandlerParametrized<String>(
    shouldCheckForParam = true,
    paramIsMissingMessage = "Mission id must not be null when navigating to a completed mission"
) {

    /**
     * Only the id is put in the intent, under the screen's own extra key.
     */
    override fun getIntent(context: Context, param: String): Intent =
        Intent(context, CompletedClientMissionActivity::class.java)
            .putExtra(CompletedClientMissionActivity.EXTRA_KEY_MISSION_ID, param)

}
