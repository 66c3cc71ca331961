/*
 * Works out how a pilot gets paid. getPayoutMode first reads the stored payout account and maps
 * its processor name through the companion's STRIPE and PAYPAL strings. Only when that name
 * matches neither does it load the pilot and the active client missions together and let
 * PilotPayoutProcessor pick a setup path, which getModeFromProcessor turns into a PayoutMode. The
 * Stripe link and the raw payout account are passed straight through from the repository.
 */
package com.vellalix.missionapp.domain.usecases.profile

import com.vellalix.missionapp.data.repos.PilotRepository
import com.vellalix.missionapp.domain.DomainConverter
import com.vellalix.missionapp.domain.models.DomainMission
import com.vellalix.missionapp.domain.models.DomainPayout
import com.vellalix.missionapp.domain.models.DomainPilot
import com.vellalix.missionapp.domain.usecases.mission.ClientMissionListUseCase

import io.reactivex.Single
import io.reactivex.functions.BiFunction

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PilotPayoutUseCases @Inject constructor(
        private val pilotRepository: PilotRepository,
        private val missionListUseCase: ClientMissionListUseCase
) {

    enum class PayoutMode {
        NO_MISSION,
        STRIPE,
        PAYPAL_SETUP,
        PAYPAL_ACCOUNT
    }


    fun getPayoutAccount(): Single<DomainPayout> {
        return pilotRepository.getPayoutAccount()
                .map { DomainConverter.toDomainPayout(it) }
    }

    internal fun getPayoutProcessor(): Single<PilotPayoutProcessor.PROCESSOR_TYPES> {
        // zip emits only after both the pilot and the mission list arrive, and an error from
        // either fails the whole Single.
        return Single.zip<DomainPilot, List<DomainMission>, PilotPayoutProcessor.PROCESSOR_TYPES>(
                pilotRepository.getPilotInfo().map { DomainConverter.toDomainPilot(it) },
                missionListUseCase.getActiveClientMissions(),
                BiFunction { pilot, missions -> PilotPayoutProcessor.determineProcessor(pilot, missions) }
        )
    }

    fun getPayoutMode(): Single<PayoutMode> {
        return getPayoutAccount()
                .flatMap { payout ->
                    val payoutMode = getModeFromPayout(payout)
                    // For example, a stored processor of "Paypal" yields PAYPAL_ACCOUNT with no
                    // further call. An unrecognized name for a pilot in "Canada" with one active
                    // mission goes through NONE_INTERNATIONAL to PAYPAL_SETUP.
                    if (payoutMode != null) {
                        Single.just(payoutMode)
                    } else {
                        getPayoutProcessor()
                                .map { processor -> getModeFromProcessor(processor) }
                    }
                }
    }

    internal fun getModeFromPayout(payout: DomainPayout): PayoutMode? {
        // Names are matched by exact string equality, so a differently cased name returns null and
        // triggers the processor fallback.
        return when (payout.paymentProcessor) {
            STRIPE -> PayoutMode.STRIPE
            PAYPAL -> PayoutMode.PAYPAL_ACCOUNT
            else -> null
        }
    }

    internal fun getModeFromProcessor(processor: PilotPayoutProcessor.PROCESSOR_TYPES): PayoutMode {
        return when (processor) {
            PilotPayoutProcessor.PROCESSOR_TYPES.NONE_NO_MISSIONS -> PayoutMode.NO_MISSION
            PilotPayoutProcessor.PROCESSOR_TYPES.NONE_US -> PayoutMode.STRIPE
            PilotPayoutProcessor.PROCESSOR_TYPES.NONE_INTERNATIONAL -> PayoutMode.PAYPAL_SETUP
        }
    }

    companion object PaymentProcessors {
        var STRIPE: String = "Stripe"
            private set
        var PAYPAL: String = "Paypal"
            private set
    }


    fun getStripeLink(): Single<String> {
        return pilotRepository.getStripeLink()
    }

}
