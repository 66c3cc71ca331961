/*
 * Writes each emitted Boolean into the shared pilot's weekday availability flag, treating a null
 * emission as false.
 */
package com.vellalix.missionapp.presentation.editprofile

import com.vellalix.missionapp.presentation.vmmodels.VMPilot

import io.reactivex.functions.Consumer

internal class AvailableWeekdaysConsumer<T>(private val pilot: VMPilot): Consumer<Boolean> {
    override fun accept(b: Boolean?) {
        pilot.isAvailableWeekdays = b ?: false
    }
}
