/*
 * Signs a pilot up. The domain pilot is converted to the data model, and the repository creates
 * the account on the "operate" scheduler. Once that completes, the pilot's info is fetched and
 * used to set push-provider tags.
 */
package com.vellalix.missionapp.domain.usecases.signup

import com.vellalix.missionapp.data.repos.PilotRepository
import com.vellalix.missionapp.domain.DomainConverter
import com.vellalix.missionapp.domain.models.DomainPilot
import com.vellalix.missionapp.domain.usecases.notifications.SetPushProviderTagUseCase
import io.reactivex.Completable
import io.reactivex.Scheduler
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class SignUpUseCase @Inject constructor(private val pilotRepository: PilotRepository,
                                        private val setPushProviderTagUseCase: SetPushProviderTagUseCase,
                                        @Named("operate") private val scheduler: Scheduler) {

    /**
     * Creates the account, which also stores the new pilot's token, then sends the push tags of
     * the created pilot.
     */
    fun createPilot(pilot: DomainPilot): Completable =
            pilotRepository.createPilot(DomainConverter.toDataPilot(pilot))
                    .subscribeOn(scheduler)
                    .doOnComplete {
                        // This is a separate subscription started in doOnComplete. The returned
                        // Completable does not wait for it, and the empty error handler drops any
                        // failure, so a failed fetch only leaves the tags unset.
                        pilotRepository.getPilotInfo()
                                .subscribeOn(scheduler)
                                .subscribe({ setPushProviderTagUseCase.setPushProviderTags(DomainConverter.toDomainPilot(it)) }, {})
                    }
}
