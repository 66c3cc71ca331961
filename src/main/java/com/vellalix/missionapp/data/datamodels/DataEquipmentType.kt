/*
 * Names an equipment type by id and name, both read-only and empty by default.
 */
package com.vellalix.missionapp.data.datamodels

class DataEquipmentType(
    val id: String = "",
    val name: String = ""
)
