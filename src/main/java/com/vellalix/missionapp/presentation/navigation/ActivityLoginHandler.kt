/*
 * Supplies the login screen's intent to the shared handler, which starts it on GO_TO or finishes
 * it on TERMINATE.
 */
package com.vellalix.missionapp.presentation.navigation

import android.content.Context
import android.content.Intent
import com.vellalix.missionapp.presentation.login.LoginActivity

object ActivityLoginHandler: ActivityNavigationHandler() {

    override fun getIntent(context: Context): Intent = Intent(context, LoginActivity::class.java)

}
