/*
 * Implements the drone contract on top of the pilot API service. Each method gets the service from
 * the provider when called, subscribes on the IO scheduler and converts network drone models
 * through DataConverter. List calls convert every element in order. Add and update expect the
 * saved drone back as the first element of a list.
 */
package com.vellalix.missionapp.data.repos

import com.vellalix.missionapp.data.DataConverter
import com.vellalix.missionapp.data.datamodels.DataDrone
import com.vellalix.missionapp.data.datamodels.DataDroneType
import com.vellalix.missionapp.data.network.PilotApiProviderInterface
import com.vellalix.missionapp.data.networkmodels.NetworkDrone
import com.vellalix.missionapp.data.networkmodels.NetworkDroneType

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class PilotDroneRepositoryImpl(private val pilotApiProvider: PilotApiProviderInterface) : PilotDroneRepository {
  override fun getDroneTypes(): Single<List<DataDroneType>> =
      pilotApiProvider.getPilotApiService().getDroneList()
          .subscribeOn(Schedulers.io())
          .map { json ->
            (json.data as List<NetworkDroneType>).map { DataConverter.toDataDroneType(it) }
          }

  override fun getPilotDroneList(): Single<List<DataDrone>> =
      pilotApiProvider.getPilotApiService().getPilotDroneList()
          .subscribeOn(Schedulers.io())
          .map { json ->
            (json.data as List<NetworkDrone>).map { DataConverter.toDataDrone(it) }
          }

  /**
   * Only the first element of the returned list is read. An empty list makes first() throw, and
   * map turns that into an error for the subscriber.
   */
  override fun addPilotDrone(id: String, cameraIds: String): Single<DataDrone> =
      pilotApiProvider.getPilotApiService().addPilotDrone(id, cameraIds)
          .subscribeOn(Schedulers.io())
          .map { DataConverter.toDataDrone((it.data as List<NetworkDrone>).first()) }

  override fun updatePilotDrone(id: String, cameraIds: String): Single<DataDrone> =
      pilotApiProvider.getPilotApiService().updatePilotDrone(id, cameraIds)
          .subscribeOn(Schedulers.io())
          .map { DataConverter.toDataDrone((it.data as List<NetworkDrone>).first()) }

  /**
   * ignoreElement drops the response value, so subscribers only learn whether the deletion
   * completed or failed.
   */
  override fun deletePilotDrone(id: String): Completable =
      pilotApiProvider.getPilotApiService().deletePilotDrone(id)
          .subscribeOn(Schedulers.io())
          .ignoreElement()
}
