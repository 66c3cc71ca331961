/*
 * Supplies the explore screen's intent to the shared handler, which starts it or finishes it by
 * class name.
 */
package com.vellalix.missionapp.presentation.navigation

import android.content.Context
import android.content.Intent
import com.vellalix.missionapp.presentation.explore.ExploreActivity

object ActivityExploreHandler: ActivityNavigationHandler() {

    override fun getIntent(context: Context): Intent = Intent(context, ExploreActivity::class.java)

}
