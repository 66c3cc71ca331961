/*
 * Drone view model in which a null or blank id marks an unsaved drone, and either added cameras or
 * the type's stock cameras count as having cameras.
 */
package com.vellalix.missionapp.presentation.vmmodels

class VMDrone(
        var id: String? = "",
        var droneType: VMDroneType? = VMDroneType(),
        var cameras: List<VMDroneCamera> = listOf()) {

    fun isNewDrone(): Boolean = id.isNullOrBlank()

    fun hasCameras(): Boolean =
            cameras.isNotEmpty() || droneType?.stockCameras?.isNotEmpty() == true
}
