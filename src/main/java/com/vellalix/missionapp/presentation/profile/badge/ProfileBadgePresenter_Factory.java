/*
 * Creates ProfileBadgePresenter objects for Dagger. Each get() fetches PilotUseCases,
 * PilotCertUseCase and NavigationUseCase values and passes them to the constructor in that order.
 * It then lets the stored MembersInjector set the presenter's remaining members. Every call
 * produces a new presenter.
 */
package com.vellalix.missionapp.presentation.profile.badge;

import com.vellalix.missionapp.domain.usecases.navigation.NavigationUseCase;
import com.vellalix.missionapp.domain.usecases.profile.PilotCertUseCase;
import com.vellalix.missionapp.domain.usecases.profile.PilotUseCases;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProfileBadgePresenter_Factory implements Factory<ProfileBadgePresenter> {
  private final MembersInjector<ProfileBadgePresenter> profileBadgePresenterMembersInjector;

  private final Provider<PilotUseCases> loadPilotUseCaseProvider;

  private final Provider<PilotCertUseCase> pilotCertUseCaseProvider;

  private final Provider<NavigationUseCase> navigationUseCaseProvider;

  public ProfileBadgePresenter_Factory(
      MembersInjector<ProfileBadgePresenter> profileBadgePresenterMembersInjector,
      Provider<PilotUseCases> loadPilotUseCaseProvider,
      Provider<PilotCertUseCase> pilotCertUseCaseProvider,
      Provider<NavigationUseCase> navigationUseCaseProvider) {
    this.profileBadgePresenterMembersInjector = profileBadgePresenterMembersInjector;
    this.loadPilotUseCaseProvider = loadPilotUseCaseProvider;
    this.pilotCertUseCaseProvider = pilotCertUseCaseProvider;
    this.navigationUseCaseProvider = navigationUseCaseProvider;
  }

  @Override
  public ProfileBadgePresenter get() {
    // The constructor runs before injection, so members the injector sets are still unset while
    // the constructor body executes. injectMembers returns the same object it was given.
    return MembersInjectors.injectMembers(profileBadgePresenterMembersInjector, new ProfileBadgePresenter(loadPilotUseCaseProvider.get(), pilotCertUseCaseProvider.get(), navigationUseCaseProvider.get()));
  }

  /**
   * Forwards its four arguments, in order and unchanged, to the constructor.
   */
  public static Factory<ProfileBadgePresenter> create(MembersInjector<ProfileBadgePresenter> profileBadgePresenterMembersInjector, Provider<PilotUseCases> loadPilotUseCaseProvider, Provider<PilotCertUseCase> pilotCertUseCaseProvider, Provider<NavigationUseCase> navigationUseCaseProvider) {
    return new ProfileBadgePresenter_Factory(profileBadgePresenterMembersInjector, loadPilotUseCaseProvider, pilotCertUseCaseProvider, navigationUseCaseProvider);
  }
}
