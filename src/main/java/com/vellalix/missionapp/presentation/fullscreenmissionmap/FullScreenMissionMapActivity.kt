/*
 * Shows one mission full-screen inside a MissionMapFragment, with a button that flips the map
 * between hybrid and normal. onCreate injects and attaches the presenter, adds the fragment and
 * hands it the VMMission from the intent. Button taps go to the presenter, which keeps the current
 * type and calls setMapType back on this view. setMapType updates both the button icon and the
 * fragment.
 */
package com.vellalix.missionapp.presentation.fullscreenmissionmap

import android.os.Bundle
import android.view.View
import com.vellalix.missionapp.component.MissionMapFragment
import com.vellalix.missionapp.dagger.PresoLayer
import com.vellalix.missionapp.presentation.BaseActivity
import com.vellalix.missionapp.presentation.vmmodels.VMMission
import com.google.android.gms.maps.GoogleMap
import vellalix.missionapp.presentation.R
import kotlinx.android.synthetic.main.full_screen_mission_map_activity.*
import javax.inject.Inject

class FullScreenMissionMapActivity : BaseActivity(), FullScreenMissionMapView {

    /**
     * Holds the current map type and drives setMapType through toggleMapType.
     */
    @Inject lateinit var presenter: FullScreenMissionMapPresenter

    lateinit var mapFragment: MissionMapFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.full_screen_mission_map_activity)
        PresoLayer.presoComponent.inject(this)
        presenter.attachView(this)

        // Add our fragment
        mapFragment = MissionMapFragment()
        fragmentManager.beginTransaction()
                .replace(R.id.missionFragmentContainer, mapFragment)
                .commit()

        // Set the map type
        mapFragment.setMapType(GoogleMap.MAP_TYPE_HYBRID)
        // Also sets the button icon to match the starting hybrid type.
        setMapType(GoogleMap.MAP_TYPE_HYBRID)

        // Get the mission
        val mission: VMMission = getSerializableFromIntent(EXTRA_KEY_MISSION) as VMMission
        mapFragment.setMission(mission)

        // Handle the button press
        map_button.setOnClickListener {
            presenter.toggleMapType()
        }
    }

    override fun onDestroy() {
        presenter.detachView(this)

        // Remove our fragment
        mapFragment.fragmentManager?.let { fragmentManager ->
            fragmentManager.beginTransaction().apply {
                remove(mapFragment)
                // onDestroy can run after the activity state is saved, where a plain commit would
                // throw IllegalStateException.
                commitAllowingStateLoss()
            }
        }

        super.onDestroy()
    }

    /**
     * The icon shows the type a tap switches to: hybrid gets map_icon, any other value gets
     * satellite_map_icon.
     */
    override fun setMapType(mapType: Int) {
        // Set the map button bitmap, the opposite of what is actually set
        val buttonBitmap = if (mapType == GoogleMap.MAP_TYPE_HYBRID) {
            R.drawable.map_icon
        } else {
            R.drawable.satellite_map_icon
        }
        map_button.setImageResource(buttonBitmap)

        // Set the map type of the fragment
        mapFragment.setMapType(mapType)
    }

    override fun getProgressOverlayLayout(): View {
        return progress_overlay
    }

    companion object {
        /**
         * Key of the serializable VMMission extra cast in onCreate.
         */
        const val EXTRA_KEY_MISSION = "mission"
    }
}
