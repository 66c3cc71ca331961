/*
 * Sends app version, OS version and device name to the pilot repository's version check and
 * converts the reply to a domain model.
 */
package com.vellalix.missionapp.domain.usecases.explore

import com.vellalix.missionapp.data.repos.PilotRepository
import com.vellalix.missionapp.domain.DomainConverter
import com.vellalix.missionapp.domain.models.DomainVersionCheck

import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VersionCheckUseCase @Inject constructor(
    private val pilotRepository: PilotRepository
) {

    fun checkVersion(appVersion: String, osVersion: String, deviceName: String): Single<DomainVersionCheck> {
        // Arguments are forwarded in the same order; a repository error reaches the subscriber
        // unchanged, since map runs only on success.
        return pilotRepository.getVersionCheck(appVersion, osVersion, deviceName)
            .map { DomainConverter.toDomainVersionCheck(it) }
    }
}
