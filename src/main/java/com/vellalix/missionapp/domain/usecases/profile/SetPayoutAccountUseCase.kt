/*
 * Saves a pilot's payout account by converting the domain payout to its data form and handing it
 * to the pilot repository; completion and errors come straight from that call.
 */
package com.vellalix.missionapp.domain.usecases.profile

import com.vellalix.missionapp.data.repos.PilotRepository
import com.vellalix.missionapp.domain.DomainConverter
import com.vellalix.missionapp.domain.models.DomainPayout

import io.reactivex.Completable

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SetPayoutAccountUseCase @Inject constructor(
        private val pilotRepository: PilotRepository
) {

    fun setPayout(payout: DomainPayout): Completable {
        return pilotRepository.setPayoutAccount(DomainConverter.toDataPayout(payout))
    }
}
