package com.vellalix.missionapp.presentation.fullscreenmissionmap

import com.vellalix.missionapp.domain.usecases.navigation.NavigationUseCase
import com.vellalix.missionapp.presentation.BasePresenter
import com.google.android.gms.maps.GoogleMap
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FullScreenMissionMapPresenter @Inject constructor(navigationUseCase: NavigationUseCase
) : BasePresenter<FullScreenMissionMapView>(navigationUseCase) {

    /**
     * Starts as hybrid to match the activity's initial setMapType call. Because the presenter is a
     * singleton, this value outlives the activity and is not reset when it is recreated.
     */
    internal var mapType: Int = GoogleMap.MAP_TYPE_HYBRID

    fun toggleMapType() {

        // Only hybrid goes to normal; any other value, including normal, goes back to hybrid. Only
        // the switch to hybrid, the satellite view, is tracked.
        when (mapType) {
            GoogleMap.MAP_TYPE_HYBRID   -> mapType = GoogleMap.MAP_TYPE_NORMAL
            else -> {
                mapType = GoogleMap.MAP_TYPE_HYBRID
                trackingUseCase.trackEvent("Switched to Mission Map Satellite View")
            }
        }

        // Update the view
        view?.setMapType(mapType)
    }
}
