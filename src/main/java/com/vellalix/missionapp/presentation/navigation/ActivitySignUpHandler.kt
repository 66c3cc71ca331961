/*
 * Supplies ActivityNavigationHandler with an explicit intent that opens SignUpActivity and sets no
 * extras or flags here.
 */
package com.vellalix.missionapp.presentation.navigation

import android.content.Context
import android.content.Intent

import com.vellalix.missionapp.presentation.signup.SignUpActivity

object ActivitySignUpHandler: ActivityNavigationHandler() {

    override fun getIntent(context: Context): Intent = Intent(context, SignUpActivity::class.java)

}
