/*
 * Fills the injectable fields of an ExploreActivity that was constructed elsewhere, so the
 * activity can be created without constructor arguments and still receive its dependencies. A
 * Dagger component passes ten Provider instances to create, and the injector keeps them in final
 * fields. Each injectMembers call asks every provider for one value and writes it straight into
 * the matching field of the given activity. The injector holds no per-activity state, so one
 * instance can serve many activities, and whether the values are shared or fresh is decided by the
 * providers.
 */
package com.vellalix.missionapp.presentation.explore;

import com.vellalix.missionapp.CrashManager;
import com.vellalix.missionapp.IntentManager;
import com.vellalix.missionapp.LocationManagerWrapper;
import com.vellalix.missionapp.LogProvider;
import com.vellalix.missionapp.VersionInfo;
import com.vellalix.missionapp.data.ErrorManager;
import com.vellalix.missionapp.domain.usecases.navigation.NavigationUseCase;
import com.vellalix.missionapp.domain.usecases.tracking.TrackingUseCase;
import com.vellalix.missionapp.presentation.navigation.MainNavigationRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExploreActivity_MembersInjector implements MembersInjector<ExploreActivity> {
  private final Provider<LocationManagerWrapper> locationManagerProvider;

  private final Provider<VersionInfo> versionInfoProvider;

  private final Provider<NavigationUseCase> navigationUseCaseProvider;

  private final Provider<MainNavigationRouter> navigationRouterProvider;

  private final Provider<TrackingUseCase> trackingUseCaseProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  private final Provider<CrashManager> crashManagerProvider;

  private final Provider<IntentManager> intentManagerProvider;

  private final Provider<LogProvider> logProvider;

  private final Provider<ExplorePresenter> presenterProvider;

  /**
   * Only stores the providers and never calls them, so no dependency is built until injectMembers
   * runs; a null provider is not caught here and would surface as a NullPointerException on the
   * first injectMembers call.
   */
  public ExploreActivity_MembersInjector(
      Provider<LocationManagerWrapper> locationManagerProvider,
      Provider<VersionInfo> versionInfoProvider,
      Provider<NavigationUseCase> navigationUseCaseProvider,
      Provider<MainNavigationRouter> navigationRouterProvider,
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<IntentManager> intentManagerProvider,
      Provider<LogProvider> logProvider,
      Provider<ExplorePresenter> presenterProvider) {
    this.locationManagerProvider = locationManagerProvider;
    this.versionInfoProvider = versionInfoProvider;
    this.navigationUseCaseProvider = navigationUseCaseProvider;
    this.navigationRouterProvider = navigationRouterProvider;
    this.trackingUseCaseProvider = trackingUseCaseProvider;
    this.errorManagerProvider = errorManagerProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.intentManagerProvider = intentManagerProvider;
    this.logProvider = logProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static entry point that forwards the ten providers to the constructor in the same order and
   * hands the result back typed only as MembersInjector, so callers see nothing but injectMembers.
   */
  public static MembersInjector<ExploreActivity> create(
      Provider<LocationManagerWrapper> locationManagerProvider,
      Provider<VersionInfo> versionInfoProvider,
      Provider<NavigationUseCase> navigationUseCaseProvider,
      Provider<MainNavigationRouter> navigationRouterProvider,
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<IntentManager> intentManagerProvider,
      Provider<LogProvider> logProvider,
      Provider<ExplorePresenter> presenterProvider) {
    return new ExploreActivity_MembersInjector(
        locationManagerProvider,
        versionInfoProvider,
        navigationUseCaseProvider,
        navigationRouterProvider,
        trackingUseCaseProvider,
        errorManagerProvider,
        crashManagerProvider,
        intentManagerProvider,
        logProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(ExploreActivity instance) {
    // The null check comes before any provider is called, so a missing activity never causes a
    // dependency to be created.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written in this order, with one get per field; if a provider throws, the fields
    // before it are already set and those after it keep their previous values.
    instance.locationManager = locationManagerProvider.get();
    instance.versionInfo = versionInfoProvider.get();
    instance.navigationUseCase = navigationUseCaseProvider.get();
    instance.navigationRouter = navigationRouterProvider.get();
    instance.trackingUseCase = trackingUseCaseProvider.get();
    instance.errorManager = errorManagerProvider.get();
    instance.crashManager = crashManagerProvider.get();
    instance.intentManager = intentManagerProvider.get();
    instance.logProvider = logProvider.get();
    // Whether a second injectMembers call on the same activity leaves the same presenter or
    // replaces it with a new one depends only on what presenterProvider returns.
    instance.presenter = presenterProvider.get();
  }
}
