package com.vellalix.missionapp.data.networkmodels

/**
 * Plain JSON from the flattened API. status is "required", "recommended" or anything else for OK.
 */
class NetworkVersionCheck(var status: String? = null,
                          var title: String? = null,
                          var details: String? = null)
