/*
 * Supplies LoginUseCase objects by holding seven providers, one per constructor dependency, and
 * combining their current values on each get(). The factory keeps no instance between calls: every
 * get() runs the LoginUseCase constructor again. Whether collaborators such as the cache manager
 * or token repository are shared across use cases is decided by the providers passed in, not here.
 */
package com.vellalix.missionapp.domain.usecases;

import com.vellalix.missionapp.data.CacheManager;
import com.vellalix.missionapp.data.network.LoginApiProvider;
import com.vellalix.missionapp.data.repos.AuthTokenRepository;
import com.vellalix.missionapp.data.repos.SharedPreferencesRepository;
import com.vellalix.missionapp.domain.usecases.notifications.SetPushProviderTagUseCase;
import com.vellalix.missionapp.domain.usecases.profile.PilotUseCases;
import com.vellalix.missionapp.domain.usecases.tracking.TrackingUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginUseCase_Factory implements Factory<LoginUseCase> {
  private final Provider<SharedPreferencesRepository> prefsProvider;

  private final Provider<AuthTokenRepository> authTokenRepositoryProvider;

  private final Provider<LoginApiProvider> loginApiProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<PilotUseCases> pilotUseCasesProvider;

  private final Provider<SetPushProviderTagUseCase> setPushProviderTagUseCaseProvider;

  private final Provider<TrackingUseCase> trackingUseCaseProvider;

  /**
   * The parameter order matches the LoginUseCase constructor, and the fields are stored unchanged
   * with no null checks.
   */
  public LoginUseCase_Factory(Provider<SharedPreferencesRepository> prefsProvider,
      Provider<AuthTokenRepository> authTokenRepositoryProvider,
      Provider<LoginApiProvider> loginApiProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<PilotUseCases> pilotUseCasesProvider,
      Provider<SetPushProviderTagUseCase> setPushProviderTagUseCaseProvider,
      Provider<TrackingUseCase> trackingUseCaseProvider) {
    this.prefsProvider = prefsProvider;
    this.authTokenRepositoryProvider = authTokenRepositoryProvider;
    this.loginApiProvider = loginApiProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.pilotUseCasesProvider = pilotUseCasesProvider;
    this.setPushProviderTagUseCaseProvider = setPushProviderTagUseCaseProvider;
    this.trackingUseCaseProvider = trackingUseCaseProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are queried in declaration order,
   * prefs first and tracking last; if one throws, the later providers are never called and no
   * LoginUseCase is built.
   */
  @Override
  public LoginUseCase get() {
    return new LoginUseCase(
        prefsProvider.get(),
        authTokenRepositoryProvider.get(),
        loginApiProvider.get(),
        cacheManagerProvider.get(),
        pilotUseCasesProvider.get(),
        setPushProviderTagUseCaseProvider.get(),
        trackingUseCaseProvider.get());
  }

  /**
   * Static counterpart to the constructor, returning the Factory interface type so callers need
   * not name this class.
   */
  public static Factory<LoginUseCase> create(Provider<SharedPreferencesRepository> prefsProvider,
      Provider<AuthTokenRepository> authTokenRepositoryProvider,
      Provider<LoginApiProvider> loginApiProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<PilotUseCases> pilotUseCasesProvider,
      Provider<SetPushProviderTagUseCase> setPushProviderTagUseCaseProvider,
      Provider<TrackingUseCase> trackingUseCaseProvider) {
    return new LoginUseCase_Factory(prefsProvider, authTokenRepositoryProvider, loginApiProvider, cacheManagerProvider, pilotUseCasesProvider, setPushProviderTagUseCaseProvider, trackingUseCaseProvider);
  }
}
