/*
 * Builds an AvailableMissionWVPresenter in two stages on every get. First, the constructor
 * receives a mission use case, a pilot credentials use case, a server control use case and a
 * navigation use case drawn from four providers. Then the stored members injector sets the fields
 * the constructor does not take. MembersInjectors.injectMembers returns the same presenter after
 * injecting it, so callers always receive a presenter whose fields are already filled.
 */
package com.vellalix.missionapp.presentation.availablemission.webview;

import com.vellalix.missionapp.domain.usecases.ServerControlUseCase;
import com.vellalix.missionapp.domain.usecases.mission.MissionUseCase;
import com.vellalix.missionapp.domain.usecases.navigation.NavigationUseCase;
import com.vellalix.missionapp.domain.usecases.profile.PilotCredentialsUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AvailableMissionWVPresenter_Factory implements Factory<AvailableMissionWVPresenter> {
  /**
   * Holds an injector, rather than providers, for the fields set after construction.
   * AvailableMissionWVPresenter_MembersInjector is one such injector, setting the tracking use
   * case and the error manager.
   */
  private final MembersInjector<AvailableMissionWVPresenter> availableMissionWVPresenterMembersInjector;

  private final Provider<MissionUseCase> missionUseCaseProvider;

  private final Provider<PilotCredentialsUseCase> pilotCredentialsUseCaseProvider;

  private final Provider<ServerControlUseCase> serverControlUseCaseProvider;

  private final Provider<NavigationUseCase> navigationUseCaseProvider;

  public AvailableMissionWVPresenter_Factory(
      MembersInjector<AvailableMissionWVPresenter> availableMissionWVPresenterMembersInjector,
      Provider<MissionUseCase> missionUseCaseProvider,
      Provider<PilotCredentialsUseCase> pilotCredentialsUseCaseProvider,
      Provider<ServerControlUseCase> serverControlUseCaseProvider,
      Provider<NavigationUseCase> navigationUseCaseProvider) {
    this.availableMissionWVPresenterMembersInjector = availableMissionWVPresenterMembersInjector;
    this.missionUseCaseProvider = missionUseCaseProvider;
    this.pilotCredentialsUseCaseProvider = pilotCredentialsUseCaseProvider;
    this.serverControlUseCaseProvider = serverControlUseCaseProvider;
    this.navigationUseCaseProvider = navigationUseCaseProvider;
  }

  @Override
  public AvailableMissionWVPresenter get() {
    // All four constructor arguments are fetched before injection starts. If any of the four
    // providers fails, no presenter is built and the members injector never runs.
    return MembersInjectors.injectMembers(
        availableMissionWVPresenterMembersInjector,
        new AvailableMissionWVPresenter(missionUseCaseProvider.get(), pilotCredentialsUseCaseProvider.get(), serverControlUseCaseProvider.get(), navigationUseCaseProvider.get())
    );
  }

  public static Factory<AvailableMissionWVPresenter> create(
      MembersInjector<AvailableMissionWVPresenter> availableMissionWVPresenterMembersInjector,
      Provider<MissionUseCase> missionUseCaseProvider,
      Provider<PilotCredentialsUseCase> pilotCredentialsUseCaseProvider,
      Provider<ServerControlUseCase> serverControlUseCaseProvider,
      Provider<NavigationUseCase> navigationUseCaseProvider) {
    return new AvailableMissionWVPresenter_Factory(
        availableMissionWVPresenterMembersInjector,
        missionUseCaseProvider,
        pilotCredentialsUseCaseProvider,
        serverControlUseCaseProvider,
        navigationUseCaseProvider);
  }
}
