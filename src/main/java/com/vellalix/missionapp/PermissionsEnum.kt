/*
 * Groups Android manifest permissions into named sets. Each set is paired with a distinct result
 * code from 0 to 3, so the response to a permission request can be matched back to the set that
 * asked.
 */
package com.vellalix.missionapp

import android.Manifest
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE

enum class PermissionsEnum(val permissions: Array<String>, val resultCode: Int) {
	/**
	 * Overlaps the other sets: it includes both storage permissions and both location permissions,
	 * alongside network, Wi-Fi, vibrate, wake lock and phone state.
	 */
	DJI_PERMISSIONS(arrayOf(WRITE_EXTERNAL_STORAGE, Manifest.permission.VIBRATE, Manifest.permission.INTERNET, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.WAKE_LOCK, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
			Manifest.permission.CHANGE_WIFI_STATE,
			READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE), 0),
	LOG_PROVIDER_PERMISSIONS(arrayOf(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE), 1),
	LOCATION_MANAGER_PERMISSIONS(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION), 2),
	CAMERA_PERMISSION(arrayOf(Manifest.permission.CAMERA), 3)
}
