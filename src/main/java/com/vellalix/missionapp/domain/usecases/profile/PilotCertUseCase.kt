/*
 * Wraps the pilot certification repository in RxJava streams that convert between data-layer and
 * domain models through DomainConverter. Reads convert each returned item to a domain object. Add
 * and update first convert the domain certification to its data form, then convert the
 * repository's result back.
 */
package com.vellalix.missionapp.domain.usecases.profile

import com.vellalix.missionapp.data.repos.PilotCertificationRepository
import com.vellalix.missionapp.domain.DomainConverter
import com.vellalix.missionapp.domain.models.DomainCertificationType
import com.vellalix.missionapp.domain.models.DomainPilotCertification
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PilotCertUseCase @Inject constructor(
    private var pilotCertificationRepository: PilotCertificationRepository
) {

    /**
     * Converts every possible certification type the repository emits; an empty list stays empty,
     * and a repository error passes through the map unchanged.
     */
    fun loadCertificationList(): Single<List<DomainCertificationType>> =
        pilotCertificationRepository.getPossibleCertifications().map { domainList ->
            domainList.map { findCert ->
                DomainConverter.toDomainCertificationType(findCert)
            }
        }

    fun addPilotCert(cert: DomainPilotCertification): Single<DomainPilotCertification> =
        pilotCertificationRepository.addPilotCertification(
            DomainConverter.toDataCertification(cert)
        ).map { DomainConverter.toDomainCertification(it) }

    /**
     * Only the certification's id reaches the repository; its other fields are ignored.
     */
    fun deletePilotCert(cert: DomainPilotCertification): Completable =
        pilotCertificationRepository.deletePilotCertification(
            cert.id
        )

    fun getPilotCertificationList(): Single<List<DomainPilotCertification>> =
        pilotCertificationRepository.getPilotCertificationList().map { domainList ->
            domainList.map { findCert ->
                DomainConverter.toDomainCertification(findCert)
            }
        }

    fun updatePilotCert(cert: DomainPilotCertification): Single<DomainPilotCertification> =
        pilotCertificationRepository.updatePilotCertification(
            DomainConverter.toDataCertification(cert)
        ).map { DomainConverter.toDomainCertification(it) }
}
