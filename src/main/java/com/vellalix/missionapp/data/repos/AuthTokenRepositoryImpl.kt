/*
 * Keeps auth credentials in SecureStorageRepository, which holds all the state. Each getter reads
 * one stored value, clearAuthToken wipes the storage, and maybeStoreAuthToken checks its input,
 * builds a header and then saves the header, token and email.
 */
package com.vellalix.missionapp.data.repos

import javax.inject.Singleton

@Singleton
class AuthTokenRepositoryImpl (
        private val secureStorageRepo: SecureStorageRepository
): AuthTokenRepository {

    override fun getAuthHeader(): String? {
        return secureStorageRepo.getHeaders()
    }

    override fun getAuthToken(): String? {
        return secureStorageRepo.getToken()
    }

    override fun getAuthEmail(): String? {
        return secureStorageRepo.getEmail()
    }

    override fun clearAuthToken() {
        secureStorageRepo.clearStorage()
    }

    /**
     * The null checks run before any write, so a null argument throws and leaves the stored values
     * unchanged.
     */
    override fun maybeStoreAuthToken(email: String?, token: String?, password: String?) {
        if (email == null) throw AuthTokenRepoException("Error: pilot email not found")
        if (token == null) throw AuthTokenRepoException("Error: pilot token not found")
        if (password == null) throw AuthTokenRepoException("Error: password not found")

        // For token abc and email e, the header is Token token="abc", email="e".
        val headers = "Token token=\"$token\", email=\"$email\""

        secureStorageRepo.saveHeaders(headers)
        secureStorageRepo.saveToken(token)
        secureStorageRepo.saveEmail(email)
    }


    private class AuthTokenRepoException(error: String):
            RuntimeException(error)
}
