/*
 * Holds a payout destination as three strings, each empty by default.
 */
package com.vellalix.missionapp.presentation.vmmodels

class VMPayout(
        var paymentProcessor: String = "",
        var paymentIdentifier: String = "",
        var paymentAccountNumber: String = ""
)
