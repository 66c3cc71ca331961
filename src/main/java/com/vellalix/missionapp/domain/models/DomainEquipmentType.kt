/*
 * Immutable equipment type record of id and name, both defaulting to empty.
 */
package com.vellalix.missionapp.domain.models

class DomainEquipmentType(
    val id: String = "",
    val name: String = ""
)
