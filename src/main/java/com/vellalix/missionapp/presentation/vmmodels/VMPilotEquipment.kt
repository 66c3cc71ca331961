/*
 * Pairs an equipment id with its VMEquipmentType; both are required and fixed once built.
 */
package com.vellalix.missionapp.presentation.vmmodels

class VMPilotEquipment(
        val id: String,
        val equipmentType: VMEquipmentType
)
