/*
 * Fills the seven dependency fields of a BaseActivity that has already been constructed. The seven
 * providers are stored at construction, and create only forwards them. injectMembers then reads
 * each provider once and writes the result straight into the matching field of the given activity.
 * These fields are therefore reachable from this package, and the activity has them only after
 * injectMembers has run.
 */
package com.vellalix.missionapp.presentation;

import com.vellalix.missionapp.CrashManager;
import com.vellalix.missionapp.LocationManagerWrapper;
import com.vellalix.missionapp.VersionInfo;
import com.vellalix.missionapp.data.ErrorManager;
import com.vellalix.missionapp.domain.usecases.navigation.NavigationUseCase;
import com.vellalix.missionapp.domain.usecases.tracking.TrackingUseCase;
import com.vellalix.missionapp.presentation.navigation.MainNavigationRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<LocationManagerWrapper> locationManagerProvider;

  private final Provider<VersionInfo> versionInfoProvider;

  private final Provider<NavigationUseCase> navigationUseCaseProvider;

  private final Provider<MainNavigationRouter> navigationRouterProvider;

  private final Provider<TrackingUseCase> trackingUseCaseProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  private final Provider<CrashManager> crashManagerProvider;

  public BaseActivity_MembersInjector(
      Provider<LocationManagerWrapper> locationManagerProvider,
      Provider<VersionInfo> versionInfoProvider,
      Provider<NavigationUseCase> navigationUseCaseProvider,
      Provider<MainNavigationRouter> navigationRouterProvider,
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<CrashManager> crashManagerProvider) {
    this.locationManagerProvider = locationManagerProvider;
    this.versionInfoProvider = versionInfoProvider;
    this.navigationUseCaseProvider = navigationUseCaseProvider;
    this.navigationRouterProvider = navigationRouterProvider;
    this.trackingUseCaseProvider = trackingUseCaseProvider;
    this.errorManagerProvider = errorManagerProvider;
    this.crashManagerProvider = crashManagerProvider;
  }

  /**
   * Static creator that passes its seven providers, in the same order, to the constructor and
   * returns the result as a plain MembersInjector.
   */
  public static MembersInjector<BaseActivity> create(
      Provider<LocationManagerWrapper> locationManagerProvider,
      Provider<VersionInfo> versionInfoProvider,
      Provider<NavigationUseCase> navigationUseCaseProvider,
      Provider<MainNavigationRouter> navigationRouterProvider,
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<CrashManager> crashManagerProvider) {
    return new BaseActivity_MembersInjector(
        locationManagerProvider,
        versionInfoProvider,
        navigationUseCaseProvider,
        navigationRouterProvider,
        trackingUseCaseProvider,
        errorManagerProvider,
        crashManagerProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // A null activity is rejected before any provider is asked, so no provider's get runs for a
    // call that could not complete.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set one by one in this fixed order. If a provider's get throws, the fields before
    // it stay assigned and the ones after it keep their previous values.
    instance.locationManager = locationManagerProvider.get();
    instance.versionInfo = versionInfoProvider.get();
    instance.navigationUseCase = navigationUseCaseProvider.get();
    instance.navigationRouter = navigationRouterProvider.get();
    instance.trackingUseCase = trackingUseCaseProvider.get();
    instance.errorManager = errorManagerProvider.get();
    instance.crashManager = crashManagerProvider.get();
  }
}
