/*
 * Builds ProfilePresenter instances for Dagger in two stages. First the constructor is called with
 * values fetched from three providers, then the stored MembersInjector fills whatever members it
 * handles on the new object. Every get() call repeats both stages and returns a new presenter.
 */
package com.vellalix.missionapp.presentation.profile;

import com.vellalix.missionapp.domain.usecases.LoginUseCase;
import com.vellalix.missionapp.domain.usecases.navigation.NavigationUseCase;
import com.vellalix.missionapp.domain.usecases.profile.PilotUseCases;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  private final MembersInjector<ProfilePresenter> profilePresenterMembersInjector;

  private final Provider<PilotUseCases> loadPilotUseCaseProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<NavigationUseCase> navigationUseCaseProvider;

  public ProfilePresenter_Factory(MembersInjector<ProfilePresenter> profilePresenterMembersInjector,
      Provider<PilotUseCases> loadPilotUseCaseProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<NavigationUseCase> navigationUseCaseProvider) {
    this.profilePresenterMembersInjector = profilePresenterMembersInjector;
    this.loadPilotUseCaseProvider = loadPilotUseCaseProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.navigationUseCaseProvider = navigationUseCaseProvider;
  }

  @Override
  public ProfilePresenter get() {
    // MembersInjectors.injectMembers hands the instance to the injector and returns that same
    // instance. As a result, injected members are set only after the constructor returns and
    // cannot be relied on inside it.
    return MembersInjectors.injectMembers(profilePresenterMembersInjector, new ProfilePresenter(loadPilotUseCaseProvider.get(), loginUseCaseProvider.get(), navigationUseCaseProvider.get()));
  }

  /**
   * Takes the same four arguments as the constructor, in the same order, and forwards them
   * unchanged.
   */
  public static Factory<ProfilePresenter> create(MembersInjector<ProfilePresenter> profilePresenterMembersInjector, Provider<PilotUseCases> loadPilotUseCaseProvider, Provider<LoginUseCase> loginUseCaseProvider, Provider<NavigationUseCase> navigationUseCaseProvider) {
    return new ProfilePresenter_Factory(profilePresenterMembersInjector, loadPilotUseCaseProvider, loginUseCaseProvider, navigationUseCaseProvider);
  }
}
