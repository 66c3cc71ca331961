/*
 * Fills the dependency fields of an AvailableMissionWVActivity that has already been created: the
 * seven that BaseActivity_MembersInjector also sets, plus the activity's own presenter. The eight
 * providers are held from construction, and create just forwards them. injectMembers reads each
 * provider once and stores the result in the matching field. The shared fields are written here
 * directly rather than through BaseActivity_MembersInjector, so the two classes list these
 * assignments separately.
 */
package com.vellalix.missionapp.presentation.availablemission.webview;

import com.vellalix.missionapp.CrashManager;
import com.vellalix.missionapp.LocationManagerWrapper;
import com.vellalix.missionapp.VersionInfo;
import com.vellalix.missionapp.data.ErrorManager;
import com.vellalix.missionapp.domain.usecases.navigation.NavigationUseCase;
import com.vellalix.missionapp.domain.usecases.tracking.TrackingUseCase;
import com.vellalix.missionapp.presentation.navigation.MainNavigationRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AvailableMissionWVActivity_MembersInjector
    implements MembersInjector<AvailableMissionWVActivity> {
  private final Provider<LocationManagerWrapper> locationManagerProvider;

  private final Provider<VersionInfo> versionInfoProvider;

  private final Provider<NavigationUseCase> navigationUseCaseProvider;

  private final Provider<MainNavigationRouter> navigationRouterProvider;

  private final Provider<TrackingUseCase> trackingUseCaseProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  private final Provider<CrashManager> crashManagerProvider;

  /**
   * Provider for the activity's presenter. Whether each injection gets a new presenter depends on
   * what is bound here; if it is an AvailableMissionWVPresenter_Factory, every injection builds
   * one.
   */
  private final Provider<AvailableMissionWVPresenter> presenterProvider;

  public AvailableMissionWVActivity_MembersInjector(
      Provider<LocationManagerWrapper> locationManagerProvider,
      Provider<VersionInfo> versionInfoProvider,
      Provider<NavigationUseCase> navigationUseCaseProvider,
      Provider<MainNavigationRouter> navigationRouterProvider,
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<AvailableMissionWVPresenter> presenterProvider) {
    this.locationManagerProvider = locationManagerProvider;
    this.versionInfoProvider = versionInfoProvider;
    this.navigationUseCaseProvider = navigationUseCaseProvider;
    this.navigationRouterProvider = navigationRouterProvider;
    this.trackingUseCaseProvider = trackingUseCaseProvider;
    this.errorManagerProvider = errorManagerProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AvailableMissionWVActivity> create(
      Provider<LocationManagerWrapper> locationManagerProvider,
      Provider<VersionInfo> versionInfoProvider,
      Provider<NavigationUseCase> navigationUseCaseProvider,
      Provider<MainNavigationRouter> navigationRouterProvider,
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<AvailableMissionWVPresenter> presenterProvider) {
    return new AvailableMissionWVActivity_MembersInjector(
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
  public void injectMembers(AvailableMissionWVActivity instance) {
    // Null is refused up front, so no provider is asked for a value when there is no activity to
    // receive it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The first seven assignments match BaseActivity_MembersInjector field for field and in the
    // same order.
    instance.locationManager = locationManagerProvider.get();
    instance.versionInfo = versionInfoProvider.get();
    instance.navigationUseCase = navigationUseCaseProvider.get();
    instance.navigationRouter = navigationRouterProvider.get();
    instance.trackingUseCase = trackingUseCaseProvider.get();
    instance.errorManager = errorManagerProvider.get();
    instance.crashManager = crashManagerProvider.get();
    // The presenter is assigned last. A failure in any earlier provider leaves this field unset.
    instance.presenter = presenterProvider.get();
  }
}
