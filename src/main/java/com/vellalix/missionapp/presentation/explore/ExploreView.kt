/*
 * Lists what the explore screen's UI must offer its presenter. This covers the mission list or its
 * empty and not-logged-in states, notification badge, greeting, weather, network and location
 * callbacks, app update and offline prompts, and the finish-profile banner.
 */
package com.vellalix.missionapp.presentation.explore

import com.vellalix.missionapp.presentation.BaseView
import com.vellalix.missionapp.presentation.vmmodels.VMMission
import com.vellalix.missionapp.presentation.vmmodels.VMVersionCheck
import com.google.android.gms.common.api.Status

interface ExploreView : BaseView {
    fun setMissions(missions: List<VMMission>)

    fun setNoMissionsView()

    fun setNotLoggedInView()

    fun setNotificationBadge(numNotif: Int)

    fun setGreetingText(text: String)

    fun showNoGlobalDialog()

    fun registerNetworkAvailableCallback(callback: () -> Unit)

    /**
     * Status is the Google Play services result type. The implementation decides how to act on it.
     */
    fun attemptToResolveLocation(status: Status)

    fun showNoWeather()

    fun setWeather(iconRes: Int, text: String)

    fun showUpdateAppModal(versionCheck: VMVersionCheck)

    fun enableOfflineMode(updatedTime: String)

    fun setFinishProfileView(titleText: String, hasOptedIn: Boolean)

    fun hideCompleteProfile()
}
