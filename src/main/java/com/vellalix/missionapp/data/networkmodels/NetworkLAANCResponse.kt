/*
 * Plain class pairing an id with typed authorization entries, empty by default.
 */
package com.vellalix.missionapp.data.networkmodels

 class NetworkLAANCResponse(
    val id: String = "",
    val authorizations: List<NetworkLAANCAuth> = listOf()
)
