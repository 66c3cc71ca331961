/*
 * Copies each emitted string into the pilot's phone, storing an empty string if null arrives.
 */
package com.vellalix.missionapp.presentation.editprofile

import com.vellalix.missionapp.presentation.vmmodels.VMPilot

import io.reactivex.functions.Consumer

internal class PhoneConsumer<T>(private val pilot: VMPilot): Consumer<String> {
    override fun accept(s: String?) {
        pilot.phone = s ?: ""
    }
}
