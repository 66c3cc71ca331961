/*
 * Points the shared handler at the profile editing screen, which the base class starts on GO_TO or
 * finishes by class name on TERMINATE.
 */
package com.vellalix.missionapp.presentation.navigation

import android.content.Context
import android.content.Intent
import com.vellalix.missionapp.presentation.editprofile.EditProfileActivity

object ActivityEditProfileHandler: ActivityNavigationHandler() {

    override fun getIntent(context: Context): Intent = Intent(context, EditProfileActivity::class.java)

}
