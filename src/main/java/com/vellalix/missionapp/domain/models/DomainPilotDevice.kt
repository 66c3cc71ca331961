/*
 * Pairs a device id with its device type, and neither has a default.
 */
package com.vellalix.missionapp.domain.models

class DomainPilotDevice(
    var id: String,
    var deviceType: DomainDeviceType
)
