/*
 * Fills the dependency fields of a ClientMissionWVActivity from nine providers that are held from
 * construction onward. A caller builds the injector through create or the constructor, then calls
 * injectMembers on an existing activity. Each call asks every provider for a value once and writes
 * it straight into the matching field. The injector keeps no state beyond the providers, so one
 * instance can serve any number of activities.
 */
package com.vellalix.missionapp.presentation.clientmission.webview;

import com.vellalix.missionapp.CrashManager;
import com.vellalix.missionapp.LocationManagerWrapper;
import com.vellalix.missionapp.LogProvider;
import com.vellalix.missionapp.VersionInfo;
import com.vellalix.missionapp.data.ErrorManager;
import com.vellalix.missionapp.domain.usecases.navigation.NavigationUseCase;
import com.vellalix.missionapp.domain.usecases.tracking.TrackingUseCase;
import com.vellalix.missionapp.presentation.navigation.MainNavigationRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The activity's fields are assigned directly, so each target field must stay non-private and
 * visible from this package. Renaming or hiding one stops this class from compiling.
 */
public final class ClientMissionWVActivity_MembersInjector implements MembersInjector<ClientMissionWVActivity> {
  private final Provider<LocationManagerWrapper> locationManagerProvider;

  private final Provider<VersionInfo> versionInfoProvider;

  private final Provider<NavigationUseCase> navigationUseCaseProvider;

  private final Provider<MainNavigationRouter> navigationRouterProvider;

  private final Provider<TrackingUseCase> trackingUseCaseProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  private final Provider<CrashManager> crashManagerProvider;

  private final Provider<ClientMissionWVPresenter> presenterProvider;

  private final Provider<LogProvider> logProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until injectMembers
   * runs. The parameter order matches create and must stay in step with it.
   */
  public ClientMissionWVActivity_MembersInjector(
      Provider<LocationManagerWrapper> locationManagerProvider,
      Provider<VersionInfo> versionInfoProvider,
      Provider<NavigationUseCase> navigationUseCaseProvider,
      Provider<MainNavigationRouter> navigationRouterProvider,
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<ClientMissionWVPresenter> presenterProvider,
      Provider<LogProvider> logProvider) {  
    this.locationManagerProvider = locationManagerProvider;
    this.versionInfoProvider = versionInfoProvider;
    this.navigationUseCaseProvider = navigationUseCaseProvider;
    this.navigationRouterProvider = navigationRouterProvider;
    this.trackingUseCaseProvider = trackingUseCaseProvider;
    this.errorManagerProvider = errorManagerProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.presenterProvider = presenterProvider;
    this.logProvider = logProvider;
  }

  /**
   * Static entry point that only forwards its nine providers, in the same order, to the
   * constructor.
   */
  public static MembersInjector<ClientMissionWVActivity> create(
      Provider<LocationManagerWrapper> locationManagerProvider,
      Provider<VersionInfo> versionInfoProvider,
      Provider<NavigationUseCase> navigationUseCaseProvider,
      Provider<MainNavigationRouter> navigationRouterProvider,
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<ClientMissionWVPresenter> presenterProvider,
      Provider<LogProvider> logProvider) {  
    return new ClientMissionWVActivity_MembersInjector(locationManagerProvider, versionInfoProvider, navigationUseCaseProvider, navigationRouterProvider, trackingUseCaseProvider, errorManagerProvider, crashManagerProvider, presenterProvider, logProvider);
  }

  @Override
  public void injectMembers(ClientMissionWVActivity instance) {
    // Rejects a null activity before any provider is called, so a bad call leaves every provider
    // untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are asked one at a time in this order. If one throws, the fields above it are
    // already set and the rest stay unset. Whether two activities share an object depends on how
    // each provider was bound, not on this class.
    instance.locationManager = locationManagerProvider.get();
    instance.versionInfo = versionInfoProvider.get();
    instance.navigationUseCase = navigationUseCaseProvider.get();
    instance.navigationRouter = navigationRouterProvider.get();
    instance.trackingUseCase = trackingUseCaseProvider.get();
    instance.errorManager = errorManagerProvider.get();
    instance.crashManager = crashManagerProvider.get();
    instance.presenter = presenterProvider.get();
    instance.logProvider = logProvider.get();
  }
}
