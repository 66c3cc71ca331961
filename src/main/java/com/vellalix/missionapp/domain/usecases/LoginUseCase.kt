/*
 * Handles pilot sign-in, sign-out and password reset on top of the login API, the auth token store
 * and preferences. A successful login stores the token, saves the email to preferences and
 * tracking, then starts a pilot load whose result is used only to set push provider tags. Login
 * state is judged only by whether an auth header exists.
 */
package com.vellalix.missionapp.domain.usecases

import com.vellalix.missionapp.data.CacheManager
import com.vellalix.missionapp.data.datamodels.PilotCredentials
import com.vellalix.missionapp.data.network.LoginApiProvider
import com.vellalix.missionapp.data.repos.AuthTokenRepository
import com.vellalix.missionapp.data.repos.SharedPreferencesRepository
import com.vellalix.missionapp.domain.usecases.notifications.SetPushProviderTagUseCase
import com.vellalix.missionapp.domain.usecases.profile.PilotUseCases
import com.vellalix.missionapp.domain.usecases.tracking.TrackingUseCase

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LoginUseCase @Inject constructor(private val prefs: SharedPreferencesRepository,
                                       private val authTokenRepository: AuthTokenRepository,
                                       private val loginApiProvider: LoginApiProvider,
                                       private val cacheManager: CacheManager,
                                       private val pilotUseCases: PilotUseCases,
                                       private val setPushProviderTagUseCase: SetPushProviderTagUseCase,
                                       private val trackingUseCase: TrackingUseCase) {

    /**
     * True only when the stored auth header is neither null nor empty.
     */
    fun isPilotLoggedIn(): Boolean {
        return !authTokenRepository.getAuthHeader().isNullOrEmpty()
    }

    /**
     * Logging out delegates entirely to clearing the cache.
     */
    fun logout() {
        cacheManager.clearCache()
    }

    fun pilotEmail(): String? = prefs.pilotEmail

    /**
     * The network call runs on the io scheduler; the doOnSuccess side effects run before the
     * credentials reach the subscriber, and the nested pilot load never changes what this Single
     * emits.
     */
    fun loginPilot(email: String, password: String): Single<PilotCredentials> {
        return loginApiProvider.api.loginPilot(email, password)
                .subscribeOn(Schedulers.io())
                .doOnSuccess { credentials ->
                    storePilotAuth(credentials, password)
                    // A null email in the response skips both the preference and tracking updates.
                    credentials.email?.let {
                        prefs.pilotEmail = it
                        trackingUseCase.setEmail(it)
                    }
                    // Load the pilot to set push provider tags; failures are ignored
                    pilotUseCases.loadPilot()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({pilot ->
                                setPushProviderTagUseCase.setPushProviderTags(pilot)
                            }, {})
                }
    }

    /**
     * Also called from loginPilot's success handler, before the email is saved.
     */
    fun storePilotAuth(credentials: PilotCredentials, password: String) {
        authTokenRepository.maybeStoreAuthToken(credentials.email, credentials.token, password)
    }

    /**
     * Completes when the API call does; runs on the io scheduler.
     */
    fun resetPassword(email: String): Completable =
            loginApiProvider.api.resetPassword(email).subscribeOn(Schedulers.io())
}
