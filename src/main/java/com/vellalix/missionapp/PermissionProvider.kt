/*
 * Declares how callers check and request a PermissionsEnum set and show a log-permission
 * rationale, with outcomes reported through callbacks.
 */
package com.vellalix.missionapp

interface PermissionProvider {
	fun hasPermissions(permissionSet: PermissionsEnum): List<Boolean>

	fun requestPermissions(permissionSet: PermissionsEnum, callback: (Boolean) -> Unit)
	fun showLogPermissionsRationale(positiveCallback: () -> Unit, negativeCallback: () -> Unit)

}
