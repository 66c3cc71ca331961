/*
 * Fills the dependency fields of a CompletedMissionListActivity that already exists, using Dagger
 * member injection. The eight providers are fixed once through the constructor or create. Every
 * injectMembers call then pulls a fresh value from each provider and assigns it directly to the
 * activity's field of the same role. Anything in the activity that uses these fields must run
 * after this call, because the injector only sets fields and never creates the activity.
 */
package com.vellalix.missionapp.presentation.completedmissionlist;

import com.vellalix.missionapp.CrashManager;
import com.vellalix.missionapp.LocationManagerWrapper;
import com.vellalix.missionapp.VersionInfo;
import com.vellalix.missionapp.data.ErrorManager;
import com.vellalix.missionapp.domain.usecases.navigation.NavigationUseCase;
import com.vellalix.missionapp.domain.usecases.tracking.TrackingUseCase;
import com.vellalix.missionapp.presentation.navigation.MainNavigationRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompletedMissionListActivity_MembersInjector implements MembersInjector<CompletedMissionListActivity> {
  private final Provider<LocationManagerWrapper> locationManagerProvider;

  private final Provider<VersionInfo> versionInfoProvider;

  private final Provider<NavigationUseCase> navigationUseCaseProvider;

  private final Provider<MainNavigationRouter> navigationRouterProvider;

  private final Provider<TrackingUseCase> trackingUseCaseProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  private final Provider<CrashManager> crashManagerProvider;

  private final Provider<CompletedMissionListPresenter> presenterProvider;

  /**
   * Saves the providers without resolving any of them, so construction has no side effects and all
   * lookups happen inside injectMembers.
   */
  public CompletedMissionListActivity_MembersInjector(
      Provider<LocationManagerWrapper> locationManagerProvider,
      Provider<VersionInfo> versionInfoProvider,
      Provider<NavigationUseCase> navigationUseCaseProvider,
      Provider<MainNavigationRouter> navigationRouterProvider,
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<CompletedMissionListPresenter> presenterProvider) {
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
   * Static factory that exposes only the MembersInjector interface; it behaves exactly like
   * calling the constructor.
   */
  public static MembersInjector<CompletedMissionListActivity> create(
      Provider<LocationManagerWrapper> locationManagerProvider,
      Provider<VersionInfo> versionInfoProvider,
      Provider<NavigationUseCase> navigationUseCaseProvider,
      Provider<MainNavigationRouter> navigationRouterProvider,
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<CompletedMissionListPresenter> presenterProvider) {
    return new CompletedMissionListActivity_MembersInjector(locationManagerProvider, versionInfoProvider, navigationUseCaseProvider, navigationRouterProvider, trackingUseCaseProvider, errorManagerProvider, crashManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CompletedMissionListActivity instance) {
    // Fails fast on null before any provider runs, so no dependency is resolved for an injection
    // that cannot complete.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments follow this fixed order, with one get per provider per call. An exception from a
    // provider leaves the earlier fields set and the later ones unchanged. The direct writes
    // require these activity fields to be non-private and visible from this package.
    instance.locationManager = locationManagerProvider.get();
    instance.versionInfo = versionInfoProvider.get();
    instance.navigationUseCase = navigationUseCaseProvider.get();
    instance.navigationRouter = navigationRouterProvider.get();
    instance.trackingUseCase = trackingUseCaseProvider.get();
    instance.errorManager = errorManagerProvider.get();
    instance.crashManager = crashManagerProvider.get();
    // The presenter is fetched from its own provider. Whether it is the same instance the adapter
    // receives depends on that provider's scope, not on anything here.
    instance.presenter = presenterProvider.get();
  }
}
