/*
 * Builds the intent for the completed-mission screen from a pair of mission id and accepted flag,
 * put under the screen's two extra keys. The parametrized base handler logs the missing-id message
 * and opens nothing when the pair is null.
 */
package com.vellalix.missionapp.presentation.navigation

import android.content.Context
import android.content.Intent
import com.vellalix.missionapp.presentation.completedmission.getty.CompletedGettyMissionActivity

/**
 * The mission id, and whether the creative mission was accepted.
 */
object ActivityCompletedGettyMissionHandler: ActivityNavigationHandlerParametrized<Pair<String, Boolean>>(
    shouldCheckForParam = true,
    paramIsMissingMessage = "Mission id must not be null when navigating to a creative mission"
) {

    override fun getIntent(context: Context, param: Pair<String, Boolean>): Intent =
        Intent(context, CompletedGettyMissionActivity::class.java)
            .putExtra(CompletedGettyMissionActivity.EXTRA_KEY_MISSION_ID, param.first)
            .putExtra(CompletedGettyMissionActivity.EXTRA_KEY_ACCEPTED, param.second)

}
