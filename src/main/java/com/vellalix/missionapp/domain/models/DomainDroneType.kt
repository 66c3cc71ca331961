/*
 * Mutable drone type record; camera lists are nullable yet default to empty, and manufacturerName
 * defaults to null.
 */
package com.vellalix.missionapp.domain.models

class DomainDroneType(
    var id: String = "",
    var name: String? = "",
    var manufacturerName: String? = null,
    var stockCameras: List<DomainDroneCamera>? = emptyList(),
    var optionalCameras: List<DomainDroneCamera>? = emptyList()
)
