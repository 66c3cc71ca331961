package com.vellalix.missionapp.data.networkmodels

/**
 * Plain JSON from the flattened API: the greeting shown on the home screen, in markdown.
 */
class NetworkDailyMessage(var message: String? = null)
