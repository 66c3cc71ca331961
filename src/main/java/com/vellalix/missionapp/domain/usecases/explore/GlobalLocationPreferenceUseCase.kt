/*
 * Reads and writes the stored flag for hiding the global location dialog, going straight to the
 * shared-preferences repository property each time.
 */
package com.vellalix.missionapp.domain.usecases.explore

import com.vellalix.missionapp.data.repos.SharedPreferencesRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GlobalLocationPreferenceUseCase @Inject constructor(
    private val sharedPreferencesRepository: SharedPreferencesRepository
) {

    fun shouldHideDialog(): Boolean {
        return sharedPreferencesRepository.hideGlobalLocationDialog
    }

    fun setShouldHideDialog(value: Boolean) {
        sharedPreferencesRepository.hideGlobalLocationDialog = value
    }
}
