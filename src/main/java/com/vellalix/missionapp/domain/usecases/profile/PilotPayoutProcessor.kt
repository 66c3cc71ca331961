/*
 * Chooses which payout setup path a pilot needs, from whether any missions exist and the pilot's
 * country.
 */
package com.vellalix.missionapp.domain.usecases.profile

import com.vellalix.missionapp.domain.models.DomainMission
import com.vellalix.missionapp.domain.models.DomainPilot

object PilotPayoutProcessor {


    enum class PROCESSOR_TYPES {
        NONE_NO_MISSIONS,
        NONE_US,
        NONE_INTERNATIONAL
    }

    private val USVariants = arrayListOf("USA", "US", "United States", "United States of America")

    fun determineProcessor(pilot: DomainPilot, missions: List<DomainMission>): PROCESSOR_TYPES {
        return when {
            missions.isEmpty() -> PROCESSOR_TYPES.NONE_NO_MISSIONS
            // This is checked after the empty-missions case, so a US pilot with no missions still
            // gets NONE_NO_MISSIONS. A null or blank country counts as US, and matching is exact
            // and case-sensitive, so "usa" falls to NONE_INTERNATIONAL.
            pilot.country.isNullOrBlank() || USVariants.contains(pilot.country) -> PROCESSOR_TYPES.NONE_US
            else -> PROCESSOR_TYPES.NONE_INTERNATIONAL
        }
    }

}
