/*
 * Gives the shared no-parameter handler the completed-mission list screen. The base starts it on
 * GO_TO with new-task, clear-top and single-top flags, and on TERMINATE passes its class name to
 * BaseActivity.finishLatest.
 */
package com.vellalix.missionapp.presentation.navigation

import android.content.Context
import android.content.Intent
import com.vellalix.missionapp.presentation.completedmissionlist.CompletedMissionListActivity

object ActivityCompletedMissionsHandler: ActivityNavigationHandler() {

    override fun getIntent(context: Context): Intent = Intent(context, CompletedMissionListActivity::class.java)

}
