/*
 * Lets a presenter fill in mission details and choose between the accepted and rejected layouts.
 */
package com.vellalix.missionapp.presentation.completedmission

import com.vellalix.missionapp.presentation.BaseView
import com.vellalix.missionapp.presentation.vmmodels.VMMission

interface CompletedMissionView : BaseView {
    fun setMission(mission: VMMission)

    fun setMissionAccepted(accepted: Boolean)
}
