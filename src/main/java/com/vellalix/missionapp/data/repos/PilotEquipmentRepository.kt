/*
 * Contract for the pilot's equipment: list every possible equipment type, list the pilot's current
 * equipment, and update it from a list of equipment ids.
 */
package com.vellalix.missionapp.data.repos

import com.vellalix.missionapp.data.datamodels.DataEquipmentType
import com.vellalix.missionapp.data.datamodels.DataPilotEquipment

import io.reactivex.Completable
import io.reactivex.Single

interface PilotEquipmentRepository {
  fun getPossibleEquipment(): Single<List<DataEquipmentType>>

  fun getPilotEquipmentList(): Single<List<DataPilotEquipment>>

  fun updatePilotEquipment(equipmentIds: List<String>): Completable
}
