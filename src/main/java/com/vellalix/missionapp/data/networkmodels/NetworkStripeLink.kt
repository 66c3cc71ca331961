/*
 * Holds one nullable link, read from the JSON key "stripe_link".
 */
package com.vellalix.missionapp.data.networkmodels

import com.google.gson.annotations.SerializedName

class NetworkStripeLink(@SerializedName("stripe_link")var link: String?)
