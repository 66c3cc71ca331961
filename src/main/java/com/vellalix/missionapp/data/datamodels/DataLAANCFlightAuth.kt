/*
 * Holds one authorization entry with its authority id and name, message, status and confirmation
 * number, each nullable and null by default.
 */
package com.vellalix.missionapp.data.datamodels

class DataLAANCFlightAuth(
    val authorityId: String? = null,
    val authorityName: String? = null,
    val message: String? = null,
    val status: String? = null,
    val confirmationNumber: String? = null
)
