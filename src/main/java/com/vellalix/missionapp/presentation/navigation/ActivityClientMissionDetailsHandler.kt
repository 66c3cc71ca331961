/*
 * Navigation handler that opens the client-mission web screen, packing the mission id and LAANC
 * status into its intent.
 */
package com.vellalix.missionapp.presentation.navigation

import android.content.Context
import android.content.Intent
import com.vellalix.missionapp.domain.models.LaancResponseStatus
import com.vellalix.missionapp.presentation.clientmission.webview.ClientMissionWVActivity

/**
 * The mission id and the LAANC answer to show with it; the screen needs both.
 */
object ActivityClientMissionDetailsHandler: ActivityNavigationHandlerParametrized<Pair<String, LaancResponseStatus>>(
    shouldCheckForParam = true,
    paramIsMissingMessage = "Mission id and LAANC status must not be null when navigating to a mission"
) {

    /**
     * first becomes the mission id extra and second the LAANC status extra, under keys the screen
     * defines.
     */
    override fun getIntent(context: Context, param: Pair<String, LaancResponseStatus>): Intent =
        Intent(context, ClientMissionWVActivity::class.java)
            .putExtra(ClientMissionWVActivity.EXTRA_KEY_MISSION_ID, param.first)
            .putExtra(ClientMissionWVActivity.EXTRA_KEY_LAANC_STATUS, param.second)

}
