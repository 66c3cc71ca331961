/*
 * Fills the injectable fields of a ClientMissionLearnMoreActivity that was constructed elsewhere,
 * using eight providers passed to create or the constructor. Each injectMembers call asks every
 * provider for one value and assigns it directly to the activity field with the same role,
 * finishing with the presenter. Unlike ExploreActivity's injector, it sets no intent manager or
 * log provider field. It keeps no per-activity state, so one injector can serve any number of
 * activities.
 */
package com.vellalix.missionapp.presentation.explore.learnmore;

import com.vellalix.missionapp.CrashManager;
import com.vellalix.missionapp.LocationManagerWrapper;
import com.vellalix.missionapp.VersionInfo;
import com.vellalix.missionapp.data.ErrorManager;
import com.vellalix.missionapp.domain.usecases.navigation.NavigationUseCase;
import com.vellalix.missionapp.domain.usecases.tracking.TrackingUseCase;
import com.vellalix.missionapp.presentation.navigation.MainNavigationRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClientMissionLearnMoreActivity_MembersInjector
    implements MembersInjector<ClientMissionLearnMoreActivity> {
  private final Provider<LocationManagerWrapper> locationManagerProvider;

  private final Provider<VersionInfo> versionInfoProvider;

  private final Provider<NavigationUseCase> navigationUseCaseProvider;

  private final Provider<MainNavigationRouter> navigationRouterProvider;

  private final Provider<TrackingUseCase> trackingUseCaseProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  private final Provider<CrashManager> crashManagerProvider;

  private final Provider<ClientMissionLearnMorePresenter> presenterProvider;

  /**
   * Only stores the providers; a null provider is not caught here and would surface as a
   * NullPointerException on the first injectMembers call.
   */
  public ClientMissionLearnMoreActivity_MembersInjector(
      Provider<LocationManagerWrapper> locationManagerProvider,
      Provider<VersionInfo> versionInfoProvider,
      Provider<NavigationUseCase> navigationUseCaseProvider,
      Provider<MainNavigationRouter> navigationRouterProvider,
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<ClientMissionLearnMorePresenter> presenterProvider) {
    this.locationManagerProvider = locationManagerProvider;
    this.versionInfoProvider = versionInfoProvider;
    this.navigationUseCaseProvider = navigationUseCaseProvider;
    this.navigationRouterProvider = navigationRouterProvider;
    this.trackingUseCaseProvider = trackingUseCaseProvider;
    this.errorManagerProvider = errorManagerProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Forwards the eight providers to the constructor unchanged and returns the injector typed only
   * as MembersInjector.
   */
  public static MembersInjector<ClientMissionLearnMoreActivity> create(
      Provider<LocationManagerWrapper> locationManagerProvider,
      Provider<VersionInfo> versionInfoProvider,
      Provider<NavigationUseCase> navigationUseCaseProvider,
      Provider<MainNavigationRouter> navigationRouterProvider,
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<ClientMissionLearnMorePresenter> presenterProvider) {
    return new ClientMissionLearnMoreActivity_MembersInjector(
        locationManagerProvider,
        versionInfoProvider,
        navigationUseCaseProvider,
        navigationRouterProvider,
        trackingUseCaseProvider,
        errorManagerProvider,
        crashManagerProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(ClientMissionLearnMoreActivity instance) {
    // The null check runs before any provider is called, so no dependency is created for a missing
    // activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments run in this order with one get each; if a provider throws, the fields before it
    // are already set and the later ones keep their previous values.
    instance.locationManager = locationManagerProvider.get();
    instance.versionInfo = versionInfoProvider.get();
    instance.navigationUseCase = navigationUseCaseProvider.get();
    instance.navigationRouter = navigationRouterProvider.get();
    instance.trackingUseCase = trackingUseCaseProvider.get();
    instance.errorManager = errorManagerProvider.get();
    instance.crashManager = crashManagerProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
