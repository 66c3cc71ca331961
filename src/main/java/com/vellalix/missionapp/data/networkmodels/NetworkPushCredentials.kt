package com.vellalix.missionapp.data.networkmodels

/**
 * Credentials for registering a push notification device.
 */
@Suppress("unused")
class NetworkPushCredentials(
        val device_id: String = "",
        val os: String = "android",
        val one_signal_app: String = "release",
        val pilot_id: String = ""
)
