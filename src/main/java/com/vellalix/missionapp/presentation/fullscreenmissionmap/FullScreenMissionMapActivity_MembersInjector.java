/*
 * Fills the dependency fields of an existing FullScreenMissionMapActivity through Dagger's
 * MembersInjector contract. The constructor or create stores eight providers once and calls none
 * of them. Each later injectMembers call asks every provider for one value and writes it straight
 * into the matching activity field, in a fixed order that ends with the presenter. The injector
 * keeps no state about the activities it fills, so one injector can serve any number of them.
 */
package com.vellalix.missionapp.presentation.fullscreenmissionmap;

import com.vellalix.missionapp.CrashManager;
import com.vellalix.missionapp.LocationManagerWrapper;
import com.vellalix.missionapp.VersionInfo;
import com.vellalix.missionapp.data.ErrorManager;
import com.vellalix.missionapp.domain.usecases.navigation.NavigationUseCase;
import com.vellalix.missionapp.domain.usecases.tracking.TrackingUseCase;
import com.vellalix.missionapp.presentation.navigation.MainNavigationRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FullScreenMissionMapActivity_MembersInjector implements MembersInjector<FullScreenMissionMapActivity> {
  /**
   * Providers are kept rather than values, so each injection calls get() again; whether that
   * returns a new or a shared object depends on how each provider is bound.
   */
  private final Provider<LocationManagerWrapper> locationManagerProvider;

  private final Provider<VersionInfo> versionInfoProvider;

  private final Provider<NavigationUseCase> navigationUseCaseProvider;

  private final Provider<MainNavigationRouter> navigationRouterProvider;

  private final Provider<TrackingUseCase> trackingUseCaseProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  private final Provider<CrashManager> crashManagerProvider;

  private final Provider<FullScreenMissionMapPresenter> presenterProvider;

  /**
   * Every parameter has a different Provider type, so passing two arguments in the wrong order
   * fails to compile rather than wiring the wrong field.
   */
  public FullScreenMissionMapActivity_MembersInjector(
      Provider<LocationManagerWrapper> locationManagerProvider,
      Provider<VersionInfo> versionInfoProvider,
      Provider<NavigationUseCase> navigationUseCaseProvider,
      Provider<MainNavigationRouter> navigationRouterProvider,
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<FullScreenMissionMapPresenter> presenterProvider) {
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
   * Static entry point with the same parameter order as the constructor; it returns the interface
   * type, so callers depend only on MembersInjector.
   */
  public static MembersInjector<FullScreenMissionMapActivity> create(
      Provider<LocationManagerWrapper> locationManagerProvider,
      Provider<VersionInfo> versionInfoProvider,
      Provider<NavigationUseCase> navigationUseCaseProvider,
      Provider<MainNavigationRouter> navigationRouterProvider,
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<FullScreenMissionMapPresenter> presenterProvider) {
    return new FullScreenMissionMapActivity_MembersInjector(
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
  public void injectMembers(FullScreenMissionMapActivity instance) {
    // Null is rejected before any provider is touched, so no dependency is created for a call that
    // cannot finish.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written directly, so on the activity or its superclasses they must not be
    // private; if a get() throws partway, the fields set before it keep their new values and the
    // later ones keep their old ones.
    instance.locationManager = locationManagerProvider.get();
    instance.versionInfo = versionInfoProvider.get();
    instance.navigationUseCase = navigationUseCaseProvider.get();
    instance.navigationRouter = navigationRouterProvider.get();
    instance.trackingUseCase = trackingUseCaseProvider.get();
    instance.errorManager = errorManagerProvider.get();
    instance.crashManager = crashManagerProvider.get();
    // The presenter comes from its own provider like the other seven, so the activity receives
    // whatever presenter that binding hands out.
    instance.presenter = presenterProvider.get();
  }
}
