/*
 * Reacts to failed HTTP responses. A 401 while a non-empty auth header is stored clears the cache,
 * and every status of 400 or above is logged with its URL.
 */
package com.vellalix.missionapp.data.network

import com.vellalix.missionapp.data.CacheManager
import com.vellalix.missionapp.data.repos.AuthTokenRepository

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.Request
import okhttp3.Response

import timber.log.Timber

@Singleton
class HttpErrorHandler @Inject constructor(private val authTokenRepository: AuthTokenRepository,
                                           private val cacheManager: CacheManager) {

    fun onHttpError(request: Request, response: Response) {
        // A 401 with no stored token, or an empty one, clears nothing and is only logged.
        if (response.code() == 401) {
            authTokenRepository.getAuthHeader()?.let {
                if (it.isNotEmpty()) {
                    cacheManager.clearCache()
                }
            }
        }
        // Calls from ErrorHandlerInterceptor are already 400 or above, so on that path this check
        // always passes.
        if (response.code() >= 400) {
            Timber.e("Network error: ${response.code()} ${response.message()} ${request.url()}")
        }
    }
}
