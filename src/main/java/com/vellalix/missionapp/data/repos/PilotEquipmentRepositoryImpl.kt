/*
 * Implements the equipment contract by calling the pilot API service, which it gets from the
 * provider when a method is called. Both reads subscribe on the IO scheduler, treat the response's
 * data field as a list of network models and convert each element with DataConverter, keeping list
 * order. The update wraps the ids in a NetworkEquipmentList request body.
 */
package com.vellalix.missionapp.data.repos

import com.vellalix.missionapp.data.DataConverter
import com.vellalix.missionapp.data.datamodels.DataEquipmentType
import com.vellalix.missionapp.data.datamodels.DataPilotEquipment
import com.vellalix.missionapp.data.network.PilotApiProviderInterface
import com.vellalix.missionapp.data.networkmodels.NetworkEquipmentList
import com.vellalix.missionapp.data.networkmodels.NetworkEquipmentType
import com.vellalix.missionapp.data.networkmodels.NetworkPilotEquipment

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class PilotEquipmentRepositoryImpl(private val pilotApiProvider: PilotApiProviderInterface) : PilotEquipmentRepository {
  override fun getPossibleEquipment(): Single<List<DataEquipmentType>> =
      pilotApiProvider.getPilotApiService().getEquipmentList()
          .subscribeOn(Schedulers.io())
          .map {
            (it.data as List<NetworkEquipmentType>).map { type -> DataConverter.toDataEquipmentType(type) }
          }

  override fun getPilotEquipmentList(): Single<List<DataPilotEquipment>> =
      pilotApiProvider.getPilotApiService().getPilotEquipmentList()
          .subscribeOn(Schedulers.io())
          .map {
            (it.data as List<NetworkPilotEquipment>).map { equipment -> DataConverter.toDataPilotEquipment(equipment) }
          }

  /**
   * The service already returns a Completable, so no response value is mapped; subscribers see
   * only completion or an error.
   */
  override fun updatePilotEquipment(equipmentIds: List<String>): Completable =
      pilotApiProvider.getPilotApiService().updatePilotEquipment(NetworkEquipmentList(equipmentIds))
          .subscribeOn(Schedulers.io())
}
