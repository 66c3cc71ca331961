package com.vellalix.missionapp.presentation.vmmodels

import java.io.Serializable

/**
 * id carries the reschedule reason's id. Both are nullable, as in DomainMissionReschedule.
 */
class VMMissionReschedule(
        var id: String? = null,
        var notes: String? = null
) : Serializable
