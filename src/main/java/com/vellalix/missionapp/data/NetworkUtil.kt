/*
 * Connectivity helpers over the system ConnectivityManager: one checks at once whether the active
 * network is connected, the other waits for an internet-capable network and then runs a callback.
 */
package com.vellalix.missionapp.data

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Handler
import android.os.Looper

object NetworkUtil {

    fun hasNetworkConnectivity(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A missing active network gives null, which is not true, so the result is false.
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }

    /**
     * The callback runs once, on the main thread, when a network with internet comes up.
     */
    fun registerNetworkAvailableCallback(context: Context, callback: () -> Unit) {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val request = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()
        connectivityManager.registerNetworkCallback(request, object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                connectivityManager.unregisterNetworkCallback(this)
                // onAvailable arrives on a ConnectivityManager thread, so the callback is posted
                // to the main looper.
                Handler(Looper.getMainLooper()).post(callback)
            }
        })
    }
}
