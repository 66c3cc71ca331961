/*
 * Fills the dependency fields of an existing CompletedGettyMissionActivity through Dagger member
 * injection; the activity is created elsewhere and handed in. The constructor or the static create
 * method captures eight providers once. Each injectMembers call then asks every provider for a
 * value and writes it straight into the matching field of the given activity. Code in the activity
 * that reads these fields therefore has to run after injection, because before it the fields hold
 * whatever they were initialised to.
 */
package com.vellalix.missionapp.presentation.completedmission.getty;

import com.vellalix.missionapp.CrashManager;
import com.vellalix.missionapp.LocationManagerWrapper;
import com.vellalix.missionapp.VersionInfo;
import com.vellalix.missionapp.data.ErrorManager;
import com.vellalix.missionapp.domain.usecases.navigation.NavigationUseCase;
import com.vellalix.missionapp.domain.usecases.tracking.TrackingUseCase;
import com.vellalix.missionapp.presentation.navigation.MainNavigationRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompletedGettyMissionActivity_MembersInjector implements MembersInjector<CompletedGettyMissionActivity> {
  private final Provider<LocationManagerWrapper> locationManagerProvider;

  private final Provider<VersionInfo> versionInfoProvider;

  private final Provider<NavigationUseCase> navigationUseCaseProvider;

  private final Provider<MainNavigationRouter> navigationRouterProvider;

  private final Provider<TrackingUseCase> trackingUseCaseProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  private final Provider<CrashManager> crashManagerProvider;

  private final Provider<CompletedGettyMissionPresenter> presenterProvider;

  /**
   * Only stores the providers and never calls get, so building the injector resolves nothing;
   * every resolution happens later, once per injectMembers call.
   */
  public CompletedGettyMissionActivity_MembersInjector(
      Provider<LocationManagerWrapper> locationManagerProvider,
      Provider<VersionInfo> versionInfoProvider,
      Provider<NavigationUseCase> navigationUseCaseProvider,
      Provider<MainNavigationRouter> navigationRouterProvider,
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<CompletedGettyMissionPresenter> presenterProvider) {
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
   * Static entry point that returns the interface type, so callers depend only on MembersInjector;
   * it adds nothing beyond the constructor.
   */
  public static MembersInjector<CompletedGettyMissionActivity> create(
      Provider<LocationManagerWrapper> locationManagerProvider,
      Provider<VersionInfo> versionInfoProvider,
      Provider<NavigationUseCase> navigationUseCaseProvider,
      Provider<MainNavigationRouter> navigationRouterProvider,
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<CompletedGettyMissionPresenter> presenterProvider) {
    return new CompletedGettyMissionActivity_MembersInjector(locationManagerProvider, versionInfoProvider, navigationUseCaseProvider, navigationRouterProvider, trackingUseCaseProvider, errorManagerProvider, crashManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CompletedGettyMissionActivity instance) {
    // Rejects null before any provider is touched, so a null argument triggers no provider work
    // and leaves nothing partly injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written in this fixed order, with one get per field per call. If a provider
    // throws, the fields above it stay set and the ones below keep their earlier values. Because
    // the fields are assigned directly, they must stay non-private and reachable from this
    // package.
    instance.locationManager = locationManagerProvider.get();
    instance.versionInfo = versionInfoProvider.get();
    instance.navigationUseCase = navigationUseCaseProvider.get();
    instance.navigationRouter = navigationRouterProvider.get();
    instance.trackingUseCase = trackingUseCaseProvider.get();
    instance.errorManager = errorManagerProvider.get();
    instance.crashManager = crashManagerProvider.get();
    // The presenter is requested on its own, separate from the values above. Whether other classes
    // receive the same object depends on how its provider is scoped, not on this code.
    instance.presenter = presenterProvider.get();
  }
}
