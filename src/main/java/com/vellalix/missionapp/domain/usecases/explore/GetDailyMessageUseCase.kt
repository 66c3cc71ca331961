/*
 * Exposes the provider's daily message call as a single emission of the message text.
 */
package com.vellalix.missionapp.domain.usecases.explore

import com.vellalix.missionapp.data.network.PilotApiProvider

import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetDailyMessageUseCase @Inject constructor(
    private val pilotApiProvider: PilotApiProvider
) {

    fun getDailyMessage(): Single<String> {
        // A null message is emitted as an empty string rather than as an error.
        return pilotApiProvider.getFlattenedService().getDailyMessage()
            .map { it.message ?: "" }
    }
}
