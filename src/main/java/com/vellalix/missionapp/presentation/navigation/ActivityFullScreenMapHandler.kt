/*
 * Puts the whole mission into the map screen's intent as one extra. When the mission is null, the
 * parametrized base handler logs the missing-mission message and neither starts nor finishes the
 * screen.
 */
package com.vellalix.missionapp.presentation.navigation

import android.content.Context
import android.content.Intent
import com.vellalix.missionapp.presentation.fullscreenmissionmap.FullScreenMissionMapActivity
import com.vellalix.missionapp.presentation.vmmodels.VMMission

object ActivityFullScreenMapHandler: ActivityNavigationHandlerParametrized<VMMission>(
    shouldCheckForParam = true,
    paramIsMissingMessage = "Mission must not be null when navigating to its map"
) {

    override fun getIntent(context: Context, param: VMMission): Intent =
        Intent(context, FullScreenMissionMapActivity::class.java)
            .putExtra(FullScreenMissionMapActivity.EXTRA_KEY_MISSION, param)

}
