/*
 * Passes every response with status 400 or above to HttpErrorHandler, then returns the response
 * unchanged so the caller still sees the error.
 */
package com.vellalix.missionapp.data.network

import okhttp3.Interceptor
import okhttp3.Response

class ErrorHandlerInterceptor constructor (val httpErrorHandler: HttpErrorHandler) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (response.code() >= 400) {
            httpErrorHandler.onHttpError(request, response)
        }
        return response
    }

}
