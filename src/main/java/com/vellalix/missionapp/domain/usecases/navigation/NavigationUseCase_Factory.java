/*
 * Builds a NavigationUseCase whenever Dagger asks for one. The constructor only stores the three
 * providers, and each get call pulls one MissionUseCase, one UpdateNotificationUseCase and one
 * LoginUseCase from them and passes them to the NavigationUseCase constructor. The static create
 * method is a second way to obtain the same factory over the same providers.
 */
package com.vellalix.missionapp.domain.usecases.navigation;

import com.vellalix.missionapp.domain.usecases.LoginUseCase;
import com.vellalix.missionapp.domain.usecases.mission.MissionUseCase;
import com.vellalix.missionapp.domain.usecases.notifications.UpdateNotificationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigationUseCase_Factory implements Factory<NavigationUseCase> {
  private final Provider<MissionUseCase> missionUseCaseProvider;

  private final Provider<UpdateNotificationUseCase> updateNotificationUseCaseProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  public NavigationUseCase_Factory(Provider<MissionUseCase> missionUseCaseProvider,
      Provider<UpdateNotificationUseCase> updateNotificationUseCaseProvider,
      Provider<LoginUseCase> loginUseCaseProvider) {
    this.missionUseCaseProvider = missionUseCaseProvider;
    this.updateNotificationUseCaseProvider = updateNotificationUseCaseProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
  }

  @Override
  public NavigationUseCase get() {
    // The providers are read only here and not in the constructor, so dependencies are resolved at
    // call time. The argument order must match NavigationUseCase's constructor.
    return new NavigationUseCase(missionUseCaseProvider.get(), updateNotificationUseCaseProvider.get(), loginUseCaseProvider.get());
  }

  public static Factory<NavigationUseCase> create(
      Provider<MissionUseCase> missionUseCaseProvider,
      Provider<UpdateNotificationUseCase> updateNotificationUseCaseProvider,
      Provider<LoginUseCase> loginUseCaseProvider) {
    return new NavigationUseCase_Factory(missionUseCaseProvider, updateNotificationUseCaseProvider, loginUseCaseProvider);
  }
}
