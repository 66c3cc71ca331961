/*
 * Callbacks the profile presenter uses to fill the screen, open contact us and disable offline
 * rows.
 */
package com.vellalix.missionapp.presentation.profile

import com.vellalix.missionapp.presentation.BaseView
import com.vellalix.missionapp.presentation.vmmodels.VMPilot

interface ProfileView : BaseView {
    fun setUser(pilot: VMPilot)

    fun contactUs()

    fun enableOfflineMode(pilot: VMPilot?)
}
