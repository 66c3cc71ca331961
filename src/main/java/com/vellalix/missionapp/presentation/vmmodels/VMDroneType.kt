/*
 * Drone type view model compared and hashed by id alone.
 */
package com.vellalix.missionapp.presentation.vmmodels

class VMDroneType(
        var id: String = "",
        var name: String? = "",
        var manufacturerName: String? = "",
        var stockCameras: List<VMDroneCamera>? = listOf(),
        var optionalCameras: List<VMDroneCamera>? = listOf()) {

    /**
     * Set once at construction, so later edits to name or manufacturerName leave it unchanged, and
     * a null manufacturer yields the bare name.
     */
    var displayName = if (manufacturerName != null) "$manufacturerName $name" else name

    override fun equals(other: Any?): Boolean {
        return other is VMDroneType && other.id == id
    }

    override fun hashCode(): Int = id.hashCode()
}
