/*
 * Merges location fixes from the platform GPS and network providers and from the fused provider
 * into one PublishSubject of latitude/longitude pairs. The GoogleApiClient is started in init, and
 * both checkLocationSettings and the fused part of getLocationUpdates depend on it. Each
 * getLocationUpdates call registers its own listeners and removes them when its subscription is
 * disposed. Because every registration feeds the same subject, each subscriber sees fixes from all
 * active registrations.
 */
package com.vellalix.missionapp.data.location

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

@Singleton
class LocationRepository
@Inject constructor(private val appContext: Context) : LocationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private val LOCATION_REQUEST_INTERVAL = 1000L
    // 500 ms, half the normal interval.
    private val FASTEST_REQUEST_INTERVAL = LOCATION_REQUEST_INTERVAL / 2
    // A PublishSubject keeps no last value, so a new subscriber waits for the next fix.
    private val locationCodeSubject = PublishSubject.create<Pair<Double, Double>>()
    // Connection events come back to this class, whose callbacks only log.
    private val googleApiClient: GoogleApiClient = GoogleApiClient.Builder(appContext)
            .addApi(LocationServices.API)
            .addConnectionCallbacks(this)
            .build()
    // Assigned in init, after the client's connect() call.
    private var locationRequest: LocationRequest

    init {
        // connect() is asynchronous, so isConnected can still be false when
        // getLocationUpdates runs right after construction.
        googleApiClient.connect()
        locationRequest = LocationRequest.create().apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            interval = LOCATION_REQUEST_INTERVAL
            fastestInterval = FASTEST_REQUEST_INTERVAL
        }
    }

    // Checks the device settings against the same high-accuracy request that getLocationUpdates
    // uses. The status arrives asynchronously through the callback, and the check needs the client
    // built above.
    fun checkLocationSettings(resultCallback: (status: Status) -> Unit) {
        val settingsRequest = LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)
                .setAlwaysShow(true)
                .build()
        LocationServices.SettingsApi
                .checkLocationSettings(googleApiClient, settingsRequest)
                .setResultCallback {
                    resultCallback(it.status)
        }
    }

    fun getLocationUpdates(): Observable<Pair<Double, Double>> {
        val locationManager = appContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The arguments are a minimum of 1000 ms and 1 metre between updates. The platform throws
        // SecurityException without location permission.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, LOCATION_REQUEST_INTERVAL, 1f, this)
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, LOCATION_REQUEST_INTERVAL, 1f, this)
        // A new fused listener is made on each call, so dispose removes only this call's fused
        // registration.
        val fusedListener = object : com.google.android.gms.location.LocationListener {
            override fun onLocationChanged(location: Location?) {
                // A null fix is skipped rather than emitted.
                location?.let {
                    locationCodeSubject.onNext(Pair(it.latitude, it.longitude))
                }
            }

        }
        // If the client is not yet connected, this subscription gets only GPS and network fixes.
        // Nothing re-registers the fused listener later when onConnected fires.
        if (googleApiClient.isConnected) {

            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, fusedListener)

        }
        // subscribeOn only moves the subscription; onNext runs on whichever thread the listener
        // callback uses. Disposing the subscription stops the updates this call asked for.
        return locationCodeSubject.subscribeOn(Schedulers.io()).doOnDispose {
            locationManager.removeUpdates(this)
            if (googleApiClient.isConnected) {
                LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, fusedListener)
            }
        }
    }

    // The platform callback receives GPS and network fixes and pushes them into the shared
    // subject.
    override fun onLocationChanged(location: Location) {
        locationCodeSubject.onNext(Pair(location.latitude, location.longitude))
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        Timber.d("LOCATION $provider + $status")
    }

    override fun onProviderEnabled(provider: String) {
        Timber.d("LOCATION enabled $provider")
    }

    override fun onProviderDisabled(provider: String) {
        Timber.d("LOCATION disabled $provider")
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        Timber.d("CONNECTION_FAILED  %${connectionResult.errorMessage}")
    }

    override fun onConnected(bundle: Bundle?) {
        Timber.d("On connected $bundle")
    }

    override fun onConnectionSuspended(cause: Int) {
        Timber.d("Connection suspended $cause")

    }

}
