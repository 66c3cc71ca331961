/*
 * Pairs a device id with its VMDeviceType; both are required and mutable.
 */
package com.vellalix.missionapp.presentation.vmmodels

class VMPilotDevice(
        var id: String,
        var deviceType: VMDeviceType
)
