/*
 * The contract the presenter drives: append converted missions, or switch to the empty-list state.
 */
package com.vellalix.missionapp.presentation.completedmissionlist

import com.vellalix.missionapp.presentation.BaseView
import com.vellalix.missionapp.presentation.vmmodels.VMMission

interface CompletedMissionListView : BaseView {
    fun addMissions(missions: List<VMMission>)
    fun showNoMissionsMode()
}
