/*
 * Builds a CompletedGettyMissionPresenter in two stages. First the constructor receives a mission
 * use case and a navigation use case from their providers. Then the supplied MembersInjector sets
 * the remaining members. Each get call creates a new presenter object; any reuse comes from
 * scoping applied around this factory.
 */
package com.vellalix.missionapp.presentation.completedmission.getty;

import com.vellalix.missionapp.domain.usecases.mission.MissionUseCase;
import com.vellalix.missionapp.domain.usecases.navigation.NavigationUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CompletedGettyMissionPresenter_Factory implements Factory<CompletedGettyMissionPresenter> {
  private final MembersInjector<CompletedGettyMissionPresenter> completedGettyMissionPresenterMembersInjector;

  private final Provider<MissionUseCase> missionUseCaseProvider;

  private final Provider<NavigationUseCase> navigationUseCaseProvider;

  public CompletedGettyMissionPresenter_Factory(
      MembersInjector<CompletedGettyMissionPresenter> completedGettyMissionPresenterMembersInjector,
      Provider<MissionUseCase> missionUseCaseProvider,
      Provider<NavigationUseCase> navigationUseCaseProvider) {
    this.completedGettyMissionPresenterMembersInjector = completedGettyMissionPresenterMembersInjector;
    this.missionUseCaseProvider = missionUseCaseProvider;
    this.navigationUseCaseProvider = navigationUseCaseProvider;
  }

  @Override
  public CompletedGettyMissionPresenter get() {
    // Injection runs only after the constructor returns, so the constructor cannot rely on members
    // set by injection. MembersInjectors.injectMembers returns the same instance it has just
    // injected.
    return MembersInjectors.injectMembers(completedGettyMissionPresenterMembersInjector, new CompletedGettyMissionPresenter(missionUseCaseProvider.get(), navigationUseCaseProvider.get()));
  }

  public static Factory<CompletedGettyMissionPresenter> create(
      MembersInjector<CompletedGettyMissionPresenter> completedGettyMissionPresenterMembersInjector,
      Provider<MissionUseCase> missionUseCaseProvider,
      Provider<NavigationUseCase> navigationUseCaseProvider) {
    return new CompletedGettyMissionPresenter_Factory(completedGettyMissionPresenterMembersInjector, missionUseCaseProvider, navigationUseCaseProvider);
  }
}
