/*
 * Pairs an equipment id with its equipment type, and both are read-only.
 */
package com.vellalix.missionapp.domain.models

class DomainPilotEquipment(
    val id: String,
    val equipmentType: DomainEquipmentType,
)
