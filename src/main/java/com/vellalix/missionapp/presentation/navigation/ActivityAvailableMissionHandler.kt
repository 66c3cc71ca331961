/*
 * Navigation handler that opens the available-mission web screen for a mission id, which it marks
 * as required.
 */
package com.vellalix.missionapp.presentation.navigation

import android.content.Context
import android.content.Intent
import com.vellalix.missionapp.presentation.availablemission.webview.AvailableMissionWVActivity

object ActivityAvailableMissionHandler: ActivityNavigationHandlerParametrized<String>(
    shouldCheckForParam = true,
    paramIsMissingMessage = "Mission id must not be null when navigating to an available mission"
) {

    /**
     * The id goes in the extra that the screen reads in onResume.
     */
    override fun getIntent(context: Context, param: String): Intent =
        Intent(context, AvailableMissionWVActivity::class.java)
            .putExtra(AvailableMissionWVActivity.EXTRA_KEY_MISSION_ID, param)

}
