package com.vellalix.missionapp.data.repos

import javax.inject.Singleton

/**
 * Storage for the headers, email, token and api key of the current session.
 */
@Singleton
interface SecureStorageRepository {

    /**
     * Get the saved headers
     *
     * @return Headers
     */
    fun getHeaders(): String

    /**
     * Save headers with unique secure dynamic data
     *
     * @param headers - headers to save
     */
    fun saveHeaders(headers: String)

    /**
     * Get the currently saved email for the current user
     *
     * @return String
     */
    fun getEmail(): String

    /**
     * Save your currently logged in user
     *
     * @param email - save the email that you are currently logged in as
     */
    fun saveEmail(email: String)

    /**
     * Save the current auth token for the logged in user
     *
     * @param token - auth token from the current user session
     */
    fun saveToken(token: String)

    /**
     * Retrieve the current auth token for the logged in user
     *
     * @return - auth token from the current user session
     */
    fun getToken(): String

    /**
     * Remove stored keys from secure storage
     */
    fun clearStorage()

    /**
     * Returns the api key last saved with saveAPIKey.
     */
    fun getAPIKey(): String

    /**
     * Stores the api key. Removing it is part of clearing stored keys.
     */
    fun saveAPIKey(apiKey: String)

}
