package com.vellalix.missionapp.data.datamodels

/**
 * The answer to v1/authenticate, read by the login Gson.
 */
class PilotCredentials(var email: String? = null,
                       var token: String? = null)
