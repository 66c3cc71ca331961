/*
 * Exposes pilot equipment to the domain layer: it reads the catalog of possible equipment types
 * and the pilot's own list from the repository, converting each item to its domain model, and
 * writes the pilot's list back as equipment type ids.
 */
package com.vellalix.missionapp.domain.usecases.profile

import com.vellalix.missionapp.data.repos.PilotEquipmentRepository
import com.vellalix.missionapp.domain.DomainConverter
import com.vellalix.missionapp.domain.models.DomainEquipmentType
import com.vellalix.missionapp.domain.models.DomainPilotEquipment

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PilotEquipmentListUseCase @Inject constructor(
        private val equipmentRepository: PilotEquipmentRepository
) {
    fun getEquipmentList(): Single<List<DomainEquipmentType>> {
        return equipmentRepository.getPossibleEquipment()
                .map { it.map { DomainConverter.toDomainEquipmentType(it) } }
    }

    fun getPilotEquipmentList(): Single<List<DomainPilotEquipment>> {
        return equipmentRepository.getPilotEquipmentList()
                .map { it.map { DomainConverter.toDomainPilotEquipment(it) } }
    }

    /**
     * Only each item's equipment type id is sent, in list order; the other fields of
     * DomainPilotEquipment are not passed to the repository.
     */
    fun updatePilotEquipmentList(equipment: List<DomainPilotEquipment>): Completable {
        return equipmentRepository.updatePilotEquipment(equipment.map { it.equipmentType.id })
    }
}
