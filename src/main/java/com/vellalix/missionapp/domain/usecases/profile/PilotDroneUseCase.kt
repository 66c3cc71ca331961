/*
 * Manages the pilot's drones and the drone types through the drone repository, converting
 * repository results to domain models with DomainConverter. Add and update send ids rather than
 * whole objects: the drone type id or the drone id, plus the camera ids joined into one
 * comma-separated string.
 */
package com.vellalix.missionapp.domain.usecases.profile

import com.vellalix.missionapp.data.repos.PilotDroneRepository
import com.vellalix.missionapp.domain.DomainConverter
import com.vellalix.missionapp.domain.models.DomainDrone
import com.vellalix.missionapp.domain.models.DomainDroneType
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PilotDroneUseCase @Inject constructor(
    private val pilotDroneRepository: PilotDroneRepository
) {

    /**
     * droneType must be non-null, or !! throws before any repository call; cameras with ids 4 and
     * 9 are sent as "4,9".
     */
    fun addPilotDrone(drone: DomainDrone): Single<DomainDrone> =
        pilotDroneRepository.addPilotDrone(
            drone.droneType!!.id,
            drone.cameras.map { camera -> camera.id }.joinToString(",")
        ).map { DomainConverter.toDomainDrone(it) }

    /**
     * drone.id must be non-null, or !! throws before the repository is called.
     */
    fun deletePilotDrone(drone: DomainDrone): Completable =
        pilotDroneRepository.deletePilotDrone(
            drone.id!!
        ).doOnError { Completable.error(it) }

    fun loadDroneTypes(): Single<List<DomainDroneType>> =
        pilotDroneRepository.getDroneTypes().map { domainList ->
            domainList.map { DomainConverter.toDomainDroneType(it) }
        }

    fun getPilotDroneList(): Single<List<DomainDrone>> =
        pilotDroneRepository.getPilotDroneList().map { domainList ->
            domainList.map { findDrone ->
                DomainConverter.toDomainDrone(findDrone)
            }
        }

    fun updatePilotDrone(drone: DomainDrone): Single<DomainDrone> =
        pilotDroneRepository.updatePilotDrone(
            drone.id!!,
            drone.cameras.map { camera -> camera.id }.joinToString(",")
        ).map { DomainConverter.toDomainDrone(it) }
}
