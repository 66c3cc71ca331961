/*
 * Pairs a device id with its device type; both are required at construction.
 */
package com.vellalix.missionapp.data.datamodels

class DataPilotDevice(
        var id: String,
        var deviceType: DataDeviceType
)
