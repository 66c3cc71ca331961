/*
 * Holds a payout account's processor, identifier and account number, each defaulting to an empty
 * string.
 */
package com.vellalix.missionapp.domain.models

class DomainPayout(val paymentProcessor: String = "" ,
                   val paymentIdentifier: String = "",
                   val paymentAccountNumber: String = "")
