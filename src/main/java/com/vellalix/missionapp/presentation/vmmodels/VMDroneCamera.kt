package com.vellalix.missionapp.presentation.vmmodels

/**
 * Cameras built with the default empty id all equal each other.
 */
class VMDroneCamera(val id: String = "", val name: String = "") {
    /**
     * Two cameras with the same id are equal even if their names differ.
     */
    override fun equals(other: Any?): Boolean {
        return other is VMDroneCamera && other.id == id
    }

    override fun hashCode(): Int = id.hashCode()
}
