/*
 * Holds one mission shot as mutable Serializable view-model data, every field defaulting to null
 * or zero.
 */
package com.vellalix.missionapp.presentation.vmmodels

import java.io.Serializable

class VMShot(
        var id: String? = null,
        var instructions: String? = null,
        var missionId: String? = null,
        var shotTypeId: Int = 0,
        var pilotComment: String? = null
) : Serializable
