/*
 * Declares how the signed-in pilot's auth header, token and email are read, stored and cleared.
 */
package com.vellalix.missionapp.data.repos

import javax.inject.Singleton

@Singleton
interface AuthTokenRepository {
    fun getAuthHeader(): String?
    fun getAuthToken(): String?
    fun getAuthEmail(): String?
    fun maybeStoreAuthToken(email: String?, token: String?, password: String?)
    fun clearAuthToken()
}
