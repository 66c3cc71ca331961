/*
 * Declares pilot device access: list the device types and the pilot's devices, and send a list of
 * device ids as an update.
 */
package com.vellalix.missionapp.data.repos

import com.vellalix.missionapp.data.datamodels.DataDeviceType
import com.vellalix.missionapp.data.datamodels.DataPilotDevice

import io.reactivex.Completable
import io.reactivex.Single

interface PilotDeviceRepository {
    fun getPossibleDevices(): Single<List<DataDeviceType>>
    fun getPilotDeviceList(): Single<List<DataPilotDevice>>
    fun updatePilotDevices(deviceIds: List<String>): Completable
}
