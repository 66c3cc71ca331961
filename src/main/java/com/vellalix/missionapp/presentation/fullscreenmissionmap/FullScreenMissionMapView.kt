/*
 * Lets the presenter push a GoogleMap map type to the screen.
 */
package com.vellalix.missionapp.presentation.fullscreenmissionmap

import com.vellalix.missionapp.presentation.BaseView

interface FullScreenMissionMapView : BaseView {

    fun setMapType(mapType: Int)
}
