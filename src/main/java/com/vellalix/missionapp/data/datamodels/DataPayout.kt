/*
 * Read-only payout destination details; each field defaults to an empty string when omitted.
 */
package com.vellalix.missionapp.data.datamodels

class DataPayout(
    val paymentProcessor: String = "",
    val paymentIdentifier: String = "",
    val paymentAccountNumber: String = ""
)
