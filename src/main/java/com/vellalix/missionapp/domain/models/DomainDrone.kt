/*
 * Mutable drone record; droneType defaults to a fresh DomainDroneType and cameras to empty.
 */
package com.vellalix.missionapp.domain.models

class DomainDrone(
    var id: String? = "",
    var droneType: DomainDroneType? = DomainDroneType(),
    var cameras: List<DomainDroneCamera> = emptyList()
)
