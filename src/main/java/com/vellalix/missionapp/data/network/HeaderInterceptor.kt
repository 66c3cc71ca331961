/*
 * Adds the API key header to every outgoing request, and adds the Authorization header only when
 * the repository returns a token.
 */
package com.vellalix.missionapp.data.network

import com.vellalix.missionapp.data.DataContext
import com.vellalix.missionapp.data.repos.AuthTokenRepository

import javax.inject.Inject

import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor
@Inject constructor(private val authTokenRepository: AuthTokenRepository,
                    private val environment: DataContext) : Interceptor {

    private val API_TOKEN_HEADER = "X-API-TOKEN"
    private val AUTH_TOKEN_HEADER = "Authorization"

    override fun intercept(chain: Interceptor.Chain): Response {
        // The token is read on every request, so a new or cleared token takes effect on the next
        // call.
        val authToken = authTokenRepository.getAuthHeader()
        val builder = chain.request().newBuilder()
                .addHeader(API_TOKEN_HEADER, environment.vellalixApiKey())
        if (authToken != null) {
            builder.addHeader(AUTH_TOKEN_HEADER, authToken)
        }
        return chain.proceed(builder.build())
    }

}
