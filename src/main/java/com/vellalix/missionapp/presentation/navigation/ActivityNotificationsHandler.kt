/*
 * Gives the shared handler the notifications screen, which the base class starts or finishes by
 * its class name.
 */
package com.vellalix.missionapp.presentation.navigation

import android.content.Context
import android.content.Intent
import com.vellalix.missionapp.presentation.notifications.NotificationsActivity

object ActivityNotificationsHandler: ActivityNavigationHandler() {

    override fun getIntent(context: Context): Intent = Intent(context, NotificationsActivity::class.java)

}
