/*
 * Reports device location availability, location permission state and the last passively known
 * position, all through the application Context. Permission requests go through a
 * PermissionProvider and come back as a LocationState. The result of asking the user to turn
 * location on is pushed in through onLocationEnableResult and fanned out to subscribers of
 * globalLocationEnableResults.
 */
package com.vellalix.missionapp

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.provider.Settings

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LocationManagerWrapper @Inject constructor(
        private val context: Context
) {

    enum class LocationState {
        LOCATION_ENABLED, PERMISSION_DISABLED
    }

    companion object {
        /**
         * Readable everywhere but assignable only inside this class.
         */
        var LOCATION_REQUEST_CODE = 505
            private set
    }

    /**
     * Subscribers only see results pushed after they subscribe, since a PublishSubject keeps no
     * earlier value.
     */
    fun onLocationEnableResult(isEnabled: Boolean) {
        globalLocationSubject.onNext(isEnabled)
    }

    private val globalLocationSubject: PublishSubject<Boolean> = PublishSubject.create<Boolean>()

    /**
     * The results of the request to turn device location on, as they come.
     */
    fun globalLocationEnableResults(): Observable<Boolean> = globalLocationSubject.hide()

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * Any mode other than LOCATION_MODE_OFF, such as battery saving, counts as enabled.
     */
    fun isGlobalLocationEnabled(): Boolean {
        return Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE) !=
                Settings.Secure.LOCATION_MODE_OFF
    }

    fun locationPermissionState(): LocationState {
        // Before API 23 permissions are granted at install, so the state is always
        // LOCATION_ENABLED there.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                LocationState.PERMISSION_DISABLED
            } else {
                LocationState.LOCATION_ENABLED
            }
        } else {
            LocationState.LOCATION_ENABLED
        }
    }

    fun requestPermission(permissionProvider: PermissionProvider, callback: (LocationState) -> Unit) {
        permissionProvider.requestPermissions(
                PermissionsEnum.LOCATION_MANAGER_PERMISSIONS,
                { locationPermissionGranted -> callback(if (locationPermissionGranted) LocationState.LOCATION_ENABLED else LocationState.PERMISSION_DISABLED) }
        )
    }

    /**
     * The permission lint is silenced here; without fine location granted, getLastKnownLocation
     * throws a SecurityException.
     */
    @SuppressLint("MissingPermission")
    fun getLocation(): Location? = if (locationManager.allProviders.contains(LocationManager.PASSIVE_PROVIDER)) {
        // Returns null when no fix is cached yet.
        locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER)
    } else {
        null
    }

    /**
     * Null whenever getLocation is null, as is getLongitude.
     */
    fun getLatitude() = getLocation()?.latitude

    fun getLongitude() = getLocation()?.longitude

}
