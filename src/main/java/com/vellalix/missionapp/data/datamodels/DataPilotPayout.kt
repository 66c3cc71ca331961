/*
 * Mutable payout record; all ten fields are Strings that default to empty, so even amount is held
 * as text rather than a number.
 */
package com.vellalix.missionapp.data.datamodels

class DataPilotPayout(
    var pilot_id: String= "",
    var mission_id: String= "",
    var created_at: String= "",
    var updatedAt: String= "",
    var amount: String= "",
    var notes: String= "",
    var payment_processor: String= "",
    var payment_id: String= "",
    var status: String= "",
    var currency: String= ""
) {}
