/*
 * Adds the API key header to each request, adds Authorization when a token exists, and sets
 * X-Api-Format to flattenjson before passing the request on. It matches HeaderInterceptor except
 * for that format header.
 */
package com.vellalix.missionapp.data.network

import com.vellalix.missionapp.data.DataContext
import com.vellalix.missionapp.data.repos.AuthTokenRepository

import javax.inject.Inject

import okhttp3.Interceptor
import okhttp3.Response

class FlattenedHeaderInterceptor
@Inject constructor(private val authTokenRepository: AuthTokenRepository,
          private val environment: DataContext) : Interceptor {

    private val API_TOKEN_HEADER = "X-API-TOKEN"
    private val AUTH_TOKEN_HEADER = "Authorization"
    private val API_FORMAT_HEADER = "X-Api-Format"

    override fun intercept(chain: Interceptor.Chain): Response {
        // The token is read on every request, so a changed token applies to the next call without
        // rebuilding the client.
        val authToken = authTokenRepository.getAuthHeader()
        val builder = chain.request().newBuilder()
                .addHeader(API_TOKEN_HEADER, environment.vellalixApiKey())
        if (authToken != null) {
            builder.addHeader(AUTH_TOKEN_HEADER, authToken)
        }
        builder.addHeader(API_FORMAT_HEADER, "flattenjson")
        return chain.proceed(builder.build())
    }

}
