/*
 * View model pairing a LAANC response status with its authority and optional texts.
 */
package com.vellalix.missionapp.presentation.vmmodels

import com.vellalix.missionapp.domain.models.LaancResponseStatus

class VMAirmapAuthorization(val description: String?, val status: LaancResponseStatus, val message: String?, val authority: VMAirmapAuthority)
