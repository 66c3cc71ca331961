/*
 * Plain class, not a Resource, holding one authorization's message, authority and status.
 */
package com.vellalix.missionapp.data.networkmodels

 class NetworkLAANCAuth(
    val message: String = "",
    val authority_name: String = "",
    val authority_id: String = "",
    val status: String = ""
)
