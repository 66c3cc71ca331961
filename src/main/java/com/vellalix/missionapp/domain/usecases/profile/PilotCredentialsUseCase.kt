/*
 * Passes the stored auth token and email from the auth token repository straight through, without
 * conversion.
 */
package com.vellalix.missionapp.domain.usecases.profile

import com.vellalix.missionapp.data.repos.AuthTokenRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PilotCredentialsUseCase @Inject constructor(
    private val authTokenRepository: AuthTokenRepository
) {

    fun getPilotAuthToken() = authTokenRepository.getAuthToken()

    fun getPilotEmail() = authTokenRepository.getAuthEmail()
}
