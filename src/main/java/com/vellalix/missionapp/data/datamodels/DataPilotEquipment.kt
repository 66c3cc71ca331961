/*
 * Read-only pairing of an equipment id with its type; neither may be null.
 */
package com.vellalix.missionapp.data.datamodels

class DataPilotEquipment(
    val id: String,
    val equipmentType: DataEquipmentType
)
