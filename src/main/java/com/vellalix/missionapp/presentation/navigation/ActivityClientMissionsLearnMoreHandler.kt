/*
 * Navigation handler that opens the client-missions learn-more screen; it takes no parameter and
 * adds no extras.
 */
package com.vellalix.missionapp.presentation.navigation

import android.content.Context
import android.content.Intent
import com.vellalix.missionapp.presentation.explore.learnmore.ClientMissionLearnMoreActivity

object ActivityClientMissionsLearnMoreHandler: ActivityNavigationHandler() {

    override fun getIntent(context: Context): Intent = Intent(context, ClientMissionLearnMoreActivity::class.java)

}
