/*
 * Loads device types and the pilot's own devices from the pilot API, converting each network model
 * to its data model, and sends the pilot's device ids back. Each method gets the service from the
 * provider as soon as it is called and subscribes on the IO scheduler. No observeOn is applied, so
 * callers choose the thread that receives results.
 */
package com.vellalix.missionapp.data.repos

import com.vellalix.missionapp.data.DataConverter
import com.vellalix.missionapp.data.datamodels.DataDeviceType
import com.vellalix.missionapp.data.datamodels.DataPilotDevice
import com.vellalix.missionapp.data.network.PilotApiProviderInterface
import com.vellalix.missionapp.data.networkmodels.NetworkDeviceList
import com.vellalix.missionapp.data.networkmodels.NetworkDeviceType
import com.vellalix.missionapp.data.networkmodels.NetworkPilotDevice

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class PilotDeviceRepositoryImpl(private val pilotApiProvider: PilotApiProviderInterface) : PilotDeviceRepository {
  override fun getPossibleDevices(): Single<List<DataDeviceType>> =
      pilotApiProvider.getPilotApiService().getDeviceList()
          .subscribeOn(Schedulers.io())
          .map { json ->
            (json.data as List<NetworkDeviceType>).map { DataConverter.toDataDeviceType(it) }
          }

  override fun getPilotDeviceList(): Single<List<DataPilotDevice>> =
      pilotApiProvider.getPilotApiService().getPilotDeviceList()
          .subscribeOn(Schedulers.io())
          .map { json ->
            (json.data as List<NetworkPilotDevice>).map { DataConverter.toDataPilotDevice(it) }
          }

  /**
   * Wraps the ids in a NetworkDeviceList body. The Completable only reports success or an error;
   * no device list comes back.
   */
  override fun updatePilotDevices(deviceIds: List<String>): Completable =
      pilotApiProvider.getPilotApiService().updatePilotDevices(NetworkDeviceList(deviceIds))
          .subscribeOn(Schedulers.io())
}
