/*
 * The learn-more presenter's one call for showing the profile prompt.
 */
package com.vellalix.missionapp.presentation.explore.learnmore

import com.vellalix.missionapp.presentation.BaseView

interface ClientMissionLearnMoreView : BaseView {
    fun showCompleteProfile()
}
