/*
 * Supplies ActivityNavigationHandler with an explicit intent that opens ResetPasswordActivity and
 * sets no extras or flags here.
 */
package com.vellalix.missionapp.presentation.navigation

import android.content.Context
import android.content.Intent

import com.vellalix.missionapp.presentation.resetpassword.ResetPasswordActivity

object ActivityResetPasswordHandler: ActivityNavigationHandler() {

    override fun getIntent(context: Context): Intent = Intent(context, ResetPasswordActivity::class.java)

}
