/*
 * Holds one mission payout record. Every field, the amount and the timestamps included, is a
 * string that defaults to empty, and the class is Serializable.
 */
package com.vellalix.missionapp.presentation.vmmodels

import java.io.Serializable

class VMPilotPayout(
    var pilot_id: String = "",
    var mission_id: String = "",
    var created_at: String = "",
    var updatedAt: String = "",
    var amount: String = "",
    var notes: String = "",
    var payment_processor: String = "",
    var payment_id: String = "",
    var status: String = "",
    var currency: String = "",
) : Serializable
