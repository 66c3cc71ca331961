/*
 * Equipment type view model that is equal and hashed by id alone, so name is ignored.
 */
package com.vellalix.missionapp.presentation.vmmodels

class VMEquipmentType(
        val id: String = "",
        val name: String = ""
) {
    override fun equals(other: Any?): Boolean {
        return other is VMEquipmentType && other.id == id
    }

    override fun hashCode(): Int = id.hashCode()
}
