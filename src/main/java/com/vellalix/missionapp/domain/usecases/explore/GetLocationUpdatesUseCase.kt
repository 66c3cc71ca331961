/*
 * Passes the location repository's update stream through, typed as pairs of nullable doubles.
 */
package com.vellalix.missionapp.domain.usecases.explore

import com.vellalix.missionapp.data.location.LocationRepository

import io.reactivex.Observable

import javax.inject.Inject

class GetLocationUpdatesUseCase @Inject constructor(
    private val locationRepository: LocationRepository
) {

    fun getLocationUpdates(): Observable<Pair<Double?, Double?>> {
        // The identity map with an explicit type argument only retypes each element; values pass
        // through unchanged.
        return locationRepository.getLocationUpdates().map<Pair<Double?, Double?>> { it }
    }
}
