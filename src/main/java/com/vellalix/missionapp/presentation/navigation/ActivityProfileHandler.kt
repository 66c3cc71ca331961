/*
 * Supplies ActivityNavigationHandler with an explicit intent that opens ProfileActivity and sets
 * no extras or flags here.
 */
package com.vellalix.missionapp.presentation.navigation

import android.content.Context
import android.content.Intent

import com.vellalix.missionapp.presentation.profile.ProfileActivity

object ActivityProfileHandler: ActivityNavigationHandler() {

    override fun getIntent(context: Context): Intent = Intent(context, ProfileActivity::class.java)

}
