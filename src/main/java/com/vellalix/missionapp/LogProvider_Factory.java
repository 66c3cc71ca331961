/*
 * Keeps the VersionInfo and LoginUseCase providers and, on each get(), resolves both and
 * constructs a fresh LogProvider; sharing comes only from a wrapper the component adds.
 */
package com.vellalix.missionapp;

import com.vellalix.missionapp.domain.usecases.LoginUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds LogProvider from the version info and the login use case, each resolved only when get()
 * runs.
 */
public final class LogProvider_Factory implements Factory<LogProvider> {
  private final Provider<VersionInfo> versionInfoProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  public LogProvider_Factory(Provider<VersionInfo> versionInfoProvider,
      Provider<LoginUseCase> loginUseCaseProvider) {
    this.versionInfoProvider = versionInfoProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
  }

  @Override
  public LogProvider get() {
    // Version info resolves before the login use case, following Java's left-to-right argument
    // evaluation.
    return new LogProvider(versionInfoProvider.get(), loginUseCaseProvider.get());
  }

  public static Factory<LogProvider> create(Provider<VersionInfo> versionInfoProvider,
      Provider<LoginUseCase> loginUseCaseProvider) {
    return new LogProvider_Factory(versionInfoProvider, loginUseCaseProvider);
  }
}
