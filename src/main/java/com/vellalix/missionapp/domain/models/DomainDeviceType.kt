/*
 * Device type record; all fields default to empty, and only id is mutable.
 */
package com.vellalix.missionapp.domain.models

class DomainDeviceType(
    var id: String = "",
    val name: String = "",
    val operatingSystem: String = "",
    val deviceType: String = ""
)
