/*
 * Contract for reading drone types and the pilot's drones, and for adding, updating or deleting
 * one drone by id, with camera ids given as one string.
 */
package com.vellalix.missionapp.data.repos

import com.vellalix.missionapp.data.datamodels.DataDrone
import com.vellalix.missionapp.data.datamodels.DataDroneType

import io.reactivex.Completable
import io.reactivex.Single

interface PilotDroneRepository {
  fun getDroneTypes(): Single<List<DataDroneType>>

  fun getPilotDroneList(): Single<List<DataDrone>>

  fun addPilotDrone(id: String, cameraIds: String): Single<DataDrone>

  fun updatePilotDrone(id: String, cameraIds: String): Single<DataDrone>

  fun deletePilotDrone(id: String): Completable
}
