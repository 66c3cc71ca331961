/*
 * Stores emitted text as the pilot's travel distance.
 */
package com.vellalix.missionapp.presentation.editprofile

import com.vellalix.missionapp.presentation.vmmodels.VMPilot

import io.reactivex.functions.Consumer

internal class TravelDistanceConsumer<T>(private val pilot: VMPilot): Consumer<String> {
    override fun accept(s: String) {
        // Blank text, whitespace included, becomes null; other text must parse as an integer, so
        // "25" gives 25, while "12.5" makes toInt throw NumberFormatException.
        pilot.travelDistance = if(!s.isBlank()) s.toInt() else null
    }
}
