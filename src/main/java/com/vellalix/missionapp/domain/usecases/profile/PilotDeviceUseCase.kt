/*
 * Reads the possible device types and the pilot's own devices from the repository, converting each
 * item to a domain model, and saves the pilot's device selection.
 */
package com.vellalix.missionapp.domain.usecases.profile

import com.vellalix.missionapp.data.repos.PilotDeviceRepository
import com.vellalix.missionapp.domain.DomainConverter
import com.vellalix.missionapp.domain.models.DomainDeviceType
import com.vellalix.missionapp.domain.models.DomainPilotDevice
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PilotDeviceUseCase @Inject constructor(
    private val pilotDeviceRepository: PilotDeviceRepository
) {

    fun getDeviceList(): Single<List<DomainDeviceType>> =
        pilotDeviceRepository.getPossibleDevices().map { domainList ->
            domainList.map { DomainConverter.toDomainDeviceType(it) }
        }

    fun getPilotDeviceList(): Single<List<DomainPilotDevice>> =
        pilotDeviceRepository.getPilotDeviceList().map { domainList ->
            domainList.map { DomainConverter.toDomainPilotDevice(it) }
        }

    /**
     * Sends only the device type ids, so two devices whose types have ids 3 and 7 become [3, 7];
     * an empty list sends an empty id list.
     */
    fun updatePilotDevices(deviceTypes: List<DomainPilotDevice>): Completable =
        pilotDeviceRepository.updatePilotDevices(deviceTypes.map { domainType -> domainType.deviceType.id })
}
