/*
 * Fills the eight dependency fields of a CompletedClientMissionActivity, including its presenter,
 * from providers supplied when the injector is built. injectMembers requires a non-null activity,
 * then calls get once on each provider and assigns the result directly to the matching field. The
 * injector holds only these providers, so it can be reused across activities.
 */
package com.vellalix.missionapp.presentation.completedmission.client;

import com.vellalix.missionapp.CrashManager;
import com.vellalix.missionapp.LocationManagerWrapper;
import com.vellalix.missionapp.VersionInfo;
import com.vellalix.missionapp.data.ErrorManager;
import com.vellalix.missionapp.domain.usecases.navigation.NavigationUseCase;
import com.vellalix.missionapp.domain.usecases.tracking.TrackingUseCase;
import com.vellalix.missionapp.presentation.navigation.MainNavigationRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Because the fields are written directly, the activity's target fields cannot be made private or
 * renamed without breaking this class.
 */
public final class CompletedClientMissionActivity_MembersInjector implements MembersInjector<CompletedClientMissionActivity> {
  private final Provider<LocationManagerWrapper> locationManagerProvider;

  private final Provider<VersionInfo> versionInfoProvider;

  private final Provider<NavigationUseCase> navigationUseCaseProvider;

  private final Provider<MainNavigationRouter> navigationRouterProvider;

  private final Provider<TrackingUseCase> trackingUseCaseProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  private final Provider<CrashManager> crashManagerProvider;

  private final Provider<CompletedClientMissionPresenter> presenterProvider;

  /**
   * Only stores the providers. A dependency that cannot be resolved shows up on the first
   * injectMembers call, not here.
   */
  public CompletedClientMissionActivity_MembersInjector(
      Provider<LocationManagerWrapper> locationManagerProvider,
      Provider<VersionInfo> versionInfoProvider,
      Provider<NavigationUseCase> navigationUseCaseProvider,
      Provider<MainNavigationRouter> navigationRouterProvider,
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<CompletedClientMissionPresenter> presenterProvider) {  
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
   * Thin static wrapper that passes the eight providers straight to the constructor in the same
   * order.
   */
  public static MembersInjector<CompletedClientMissionActivity> create(
      Provider<LocationManagerWrapper> locationManagerProvider,
      Provider<VersionInfo> versionInfoProvider,
      Provider<NavigationUseCase> navigationUseCaseProvider,
      Provider<MainNavigationRouter> navigationRouterProvider,
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<CompletedClientMissionPresenter> presenterProvider) {  
    return new CompletedClientMissionActivity_MembersInjector(locationManagerProvider, versionInfoProvider, navigationUseCaseProvider, navigationRouterProvider, trackingUseCaseProvider, errorManagerProvider, crashManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CompletedClientMissionActivity instance) {
    // The null check comes first, so a missing activity fails without any provider being asked for
    // a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments run top to bottom. A provider that throws leaves the later fields, down to
    // presenter, unset, while the earlier ones keep their values.
    instance.locationManager = locationManagerProvider.get();
    instance.versionInfo = versionInfoProvider.get();
    instance.navigationUseCase = navigationUseCaseProvider.get();
    instance.navigationRouter = navigationRouterProvider.get();
    instance.trackingUseCase = trackingUseCaseProvider.get();
    instance.errorManager = errorManagerProvider.get();
    instance.crashManager = crashManagerProvider.get();
    // presenterProvider.get supplies the presenter object. Whether each activity gets a new one
    // depends on the provider passed in.
    instance.presenter = presenterProvider.get();
  }
}
