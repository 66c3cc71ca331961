/*
 * Loads and saves the pilot profile. Saving converts the domain pilot to its data form and sends
 * it through the image-aware repository call when a picture file is attached. On success it
 * converts the returned pilot back and updates push-provider tags from it.
 */
package com.vellalix.missionapp.domain.usecases.profile

import com.vellalix.missionapp.data.repos.PilotRepository
import com.vellalix.missionapp.domain.DomainConverter
import com.vellalix.missionapp.domain.models.DomainPilot
import com.vellalix.missionapp.domain.usecases.notifications.SetPushProviderTagUseCase

import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PilotUseCases @Inject constructor(
        private val pilotRepository: PilotRepository,
        private val setPushProviderTagUseCase: SetPushProviderTagUseCase
) {

    fun loadPilot(): Single<DomainPilot> {
        return pilotRepository.getPilotInfo()
                .map { DomainConverter.toDomainPilot(it) }
    }

    fun updatePilotProfile(pilot: DomainPilot): Single<DomainPilot> {
        val profileSingle = if (pilot.profilePictureFile == null) {
            pilotRepository.updatePilot(DomainConverter.toDataPilot(pilot))
        } else {
            pilotRepository.updatePilotWithImage(DomainConverter.toDataPilot(pilot))
                    // fall back to a plain update when no image request is returned
                    ?: pilotRepository.updatePilot(DomainConverter.toDataPilot(pilot))
        }
        // Tags are set from the pilot the repository returned, not the one passed in, and only on
        // success, so a failed update sets no tags.
        return profileSingle.map { DomainConverter.toDomainPilot(it) }
                .doOnSuccess { setPushProviderTagUseCase.setPushProviderTags(it) }
    }
}
