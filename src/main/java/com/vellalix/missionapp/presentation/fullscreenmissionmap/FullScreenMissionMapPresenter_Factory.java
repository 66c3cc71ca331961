/*
 * Creates a FullScreenMissionMapPresenter in two steps: the constructor receives a
 * NavigationUseCase, then the stored MembersInjector fills the presenter's remaining fields. Every
 * get() builds a new presenter with new, so the factory itself never shares an instance.
 */
package com.vellalix.missionapp.presentation.fullscreenmissionmap;

import com.vellalix.missionapp.domain.usecases.navigation.NavigationUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FullScreenMissionMapPresenter_Factory implements Factory<FullScreenMissionMapPresenter> {
  private final MembersInjector<FullScreenMissionMapPresenter> fullScreenMissionMapPresenterMembersInjector;

  private final Provider<NavigationUseCase> navigationUseCaseProvider;

  public FullScreenMissionMapPresenter_Factory(
      MembersInjector<FullScreenMissionMapPresenter> fullScreenMissionMapPresenterMembersInjector,
      Provider<NavigationUseCase> navigationUseCaseProvider) {
    this.fullScreenMissionMapPresenterMembersInjector = fullScreenMissionMapPresenterMembersInjector;
    this.navigationUseCaseProvider = navigationUseCaseProvider;
  }

  @Override
  public FullScreenMissionMapPresenter get() {
    // The NavigationUseCase is fetched while the constructor runs. MembersInjectors.injectMembers
    // then runs the injector on the new object and returns that same object, so the caller only
    // sees a presenter whose injected fields are already set.
    return MembersInjectors.injectMembers(
        fullScreenMissionMapPresenterMembersInjector,
        new FullScreenMissionMapPresenter(navigationUseCaseProvider.get()));
  }

  /**
   * Matches the constructor's argument order and exposes the result only as a Factory.
   */
  public static Factory<FullScreenMissionMapPresenter> create(
      MembersInjector<FullScreenMissionMapPresenter> fullScreenMissionMapPresenterMembersInjector,
      Provider<NavigationUseCase> navigationUseCaseProvider) {
    return new FullScreenMissionMapPresenter_Factory(
        fullScreenMissionMapPresenterMembersInjector, navigationUseCaseProvider);
  }
}
