package com.vellalix.missionapp.presentation.profile.badge

import com.vellalix.missionapp.presentation.BaseView
import com.vellalix.missionapp.presentation.vmmodels.VMPilot
import com.vellalix.missionapp.presentation.vmmodels.VMPilotCertification

interface ProfileBadgeView : BaseView {
    /**
     * Set the VMPilot data on the screen
     *
     * @param pilot Pilot data
     */
    fun setPilot(pilot: VMPilot)

    fun setPilotCertification(cert: VMPilotCertification)

    /**
     * Shown when the pilot has no certification to put on the badge.
     */
    fun showNoLicenseDialog()
}
