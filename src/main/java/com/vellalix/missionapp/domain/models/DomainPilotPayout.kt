/*
 * Holds a payout record linking a pilot to a mission. Every field, amount included, is a string
 * that defaults to empty.
 */
package com.vellalix.missionapp.domain.models

class DomainPilotPayout(
    var pilot_id: String = "",
    var mission_id: String = "",
    var created_at: String = "",
    var updatedAt: String = "",
    var amount: String = "",
    var notes: String = "",
    var payment_processor: String = "",
    var payment_id: String = "",
    var status: String = "",
    var currency: String = ""
)
