/*
 * Supplies PilotCredentialsUseCase to Dagger from a single AuthTokenRepository provider, which is
 * read once per get call.
 */
package com.vellalix.missionapp.domain.usecases.profile;

import com.vellalix.missionapp.data.repos.AuthTokenRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PilotCredentialsUseCase_Factory implements Factory<PilotCredentialsUseCase> {
  private final Provider<AuthTokenRepository> authTokenRepositoryProvider;

  public PilotCredentialsUseCase_Factory(
      Provider<AuthTokenRepository> authTokenRepositoryProvider) {
    this.authTokenRepositoryProvider = authTokenRepositoryProvider;
  }

  @Override
  public PilotCredentialsUseCase get() {
    // The repository is fetched at call time rather than in the constructor, so building the
    // factory does not require the repository to exist yet.
    return new PilotCredentialsUseCase(authTokenRepositoryProvider.get());
  }

  public static Factory<PilotCredentialsUseCase> create(
      Provider<AuthTokenRepository> authTokenRepositoryProvider) {
    return new PilotCredentialsUseCase_Factory(authTokenRepositoryProvider);
  }
}
