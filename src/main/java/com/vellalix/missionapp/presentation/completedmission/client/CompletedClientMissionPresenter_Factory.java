/*
 * Produces a new CompletedClientMissionPresenter on each get call. It passes the mission and
 * navigation use cases from two providers to the constructor, then runs a members injector over
 * the result before returning it.
 */
package com.vellalix.missionapp.presentation.completedmission.client;

import com.vellalix.missionapp.domain.usecases.mission.MissionUseCase;
import com.vellalix.missionapp.domain.usecases.navigation.NavigationUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CompletedClientMissionPresenter_Factory implements Factory<CompletedClientMissionPresenter> {
  private final MembersInjector<CompletedClientMissionPresenter> completedClientMissionPresenterMembersInjector;

  private final Provider<MissionUseCase> missionUseCaseProvider;

  private final Provider<NavigationUseCase> navigationUseCaseProvider;

  /**
   * Stores the injector and both providers; none of them is called until get.
   */
  public CompletedClientMissionPresenter_Factory(
      MembersInjector<CompletedClientMissionPresenter> completedClientMissionPresenterMembersInjector,
      Provider<MissionUseCase> missionUseCaseProvider,
      Provider<NavigationUseCase> navigationUseCaseProvider) {  
    this.completedClientMissionPresenterMembersInjector = completedClientMissionPresenterMembersInjector;
    this.missionUseCaseProvider = missionUseCaseProvider;
    this.navigationUseCaseProvider = navigationUseCaseProvider;
  }

  @Override
  public CompletedClientMissionPresenter get() {
    // The mission provider is asked before the navigation one because arguments are evaluated left
    // to right. Fields set by the injector are not yet present while the constructor runs.
    return MembersInjectors.injectMembers(completedClientMissionPresenterMembersInjector, new CompletedClientMissionPresenter(missionUseCaseProvider.get(), navigationUseCaseProvider.get()));  }

  /**
   * Forwards the injector and the two providers, in order, to the constructor.
   */
  public static Factory<CompletedClientMissionPresenter> create(
      MembersInjector<CompletedClientMissionPresenter> completedClientMissionPresenterMembersInjector,
      Provider<MissionUseCase> missionUseCaseProvider,
      Provider<NavigationUseCase> navigationUseCaseProvider) {  
    return new CompletedClientMissionPresenter_Factory(completedClientMissionPresenterMembersInjector, missionUseCaseProvider, navigationUseCaseProvider);
  }
}
