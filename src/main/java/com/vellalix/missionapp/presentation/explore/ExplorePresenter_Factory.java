/*
 * Builds ExplorePresenter objects in two steps: the constructor receives thirteen dependencies
 * drawn from providers, and then a members injector fills the fields the constructor does not
 * take. The factory stores one MembersInjector and thirteen providers, all set once at
 * construction and never changed. Because get reads every provider at call time, each call yields
 * a new presenter, while whether its dependencies are shared is up to the providers. In this
 * package, ExplorePresenter_MembersInjector is the injector that sets the presenter's tracking and
 * error fields after construction.
 */
package com.vellalix.missionapp.presentation.explore;

import com.vellalix.missionapp.LocationManagerWrapper;
import com.vellalix.missionapp.data.location.LocationRepository;
import com.vellalix.missionapp.domain.usecases.LoginUseCase;
import com.vellalix.missionapp.domain.usecases.explore.GetDailyMessageUseCase;
import com.vellalix.missionapp.domain.usecases.explore.GetLocationUpdatesUseCase;
import com.vellalix.missionapp.domain.usecases.explore.GetNewNotificationsUseCase;
import com.vellalix.missionapp.domain.usecases.explore.GlobalLocationPreferenceUseCase;
import com.vellalix.missionapp.domain.usecases.explore.VersionCheckUseCase;
import com.vellalix.missionapp.domain.usecases.mission.ClientMissionListUseCase;
import com.vellalix.missionapp.domain.usecases.mission.MissionUseCase;
import com.vellalix.missionapp.domain.usecases.navigation.NavigationUseCase;
import com.vellalix.missionapp.domain.usecases.profile.PilotUseCases;
import com.vellalix.missionapp.domain.usecases.weather.GetLocalWeatherUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ExplorePresenter_Factory implements Factory<ExplorePresenter> {
  /**
   * Runs after the constructor inside get and sets the fields ExplorePresenter receives by field
   * injection rather than as constructor arguments.
   */
  private final MembersInjector<ExplorePresenter> explorePresenterMembersInjector;

  /**
   * Each of the thirteen provider fields supplies exactly one ExplorePresenter constructor
   * argument and is read once per get call.
   */
  private final Provider<LocationManagerWrapper> locationManagerProvider;

  private final Provider<GetLocalWeatherUseCase> localWeatherUseCaseProvider;

  private final Provider<GetDailyMessageUseCase> dailyMessageUseCaseProvider;

  private final Provider<ClientMissionListUseCase> missionListUseCaseProvider;

  private final Provider<MissionUseCase> missionUseCaseProvider;

  private final Provider<GetNewNotificationsUseCase> newNotificationsUseCaseProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<GetLocationUpdatesUseCase> getLocationUpdatesUseCaseProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<GlobalLocationPreferenceUseCase>
      globalLocationPreferenceUseCaseProvider;

  private final Provider<VersionCheckUseCase> versionCheckUseCaseProvider;

  private final Provider<PilotUseCases> pilotUseCasesProvider;

  private final Provider<NavigationUseCase> navigationUseCaseProvider;

  /**
   * Keeps the injector and providers without using them; nothing is built and no provider is
   * checked for null here, so a null provider only fails later, as a NullPointerException inside
   * get.
   */
  public ExplorePresenter_Factory(
      MembersInjector<ExplorePresenter> explorePresenterMembersInjector,
      Provider<LocationManagerWrapper> locationManagerProvider,
      Provider<GetLocalWeatherUseCase> localWeatherUseCaseProvider,
      Provider<GetDailyMessageUseCase> dailyMessageUseCaseProvider,
      Provider<ClientMissionListUseCase> missionListUseCaseProvider,
      Provider<MissionUseCase> missionUseCaseProvider,
      Provider<GetNewNotificationsUseCase> newNotificationsUseCaseProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<GetLocationUpdatesUseCase> getLocationUpdatesUseCaseProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<GlobalLocationPreferenceUseCase> globalLocationPreferenceUseCaseProvider,
      Provider<VersionCheckUseCase> versionCheckUseCaseProvider,
      Provider<PilotUseCases> pilotUseCasesProvider,
      Provider<NavigationUseCase> navigationUseCaseProvider) {
    this.explorePresenterMembersInjector = explorePresenterMembersInjector;
    this.locationManagerProvider = locationManagerProvider;
    this.localWeatherUseCaseProvider = localWeatherUseCaseProvider;
    this.dailyMessageUseCaseProvider = dailyMessageUseCaseProvider;
    this.missionListUseCaseProvider = missionListUseCaseProvider;
    this.missionUseCaseProvider = missionUseCaseProvider;
    this.newNotificationsUseCaseProvider = newNotificationsUseCaseProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.getLocationUpdatesUseCaseProvider = getLocationUpdatesUseCaseProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.globalLocationPreferenceUseCaseProvider = globalLocationPreferenceUseCaseProvider;
    this.versionCheckUseCaseProvider = versionCheckUseCaseProvider;
    this.pilotUseCasesProvider = pilotUseCasesProvider;
    this.navigationUseCaseProvider = navigationUseCaseProvider;
  }

  @Override
  public ExplorePresenter get() {
    // Every call constructs a new ExplorePresenter. The thirteen providers are read left to right
    // as Java evaluates the argument list, so they must stay in the order of the ExplorePresenter
    // constructor's parameters. The constructor then runs, and only afterwards does
    // MembersInjectors.injectMembers pass the finished object to the injector and return that same
    // object. Because field injection happens after construction, the constructor body cannot rely
    // on the tracking or error fields. If any provider throws, no presenter is created and the
    // injector is never called.
    return MembersInjectors.injectMembers(
        explorePresenterMembersInjector,
        new ExplorePresenter(
            locationManagerProvider.get(),
            localWeatherUseCaseProvider.get(),
            dailyMessageUseCaseProvider.get(),
            missionListUseCaseProvider.get(),
            missionUseCaseProvider.get(),
            newNotificationsUseCaseProvider.get(),
            loginUseCaseProvider.get(),
            getLocationUpdatesUseCaseProvider.get(),
            locationRepositoryProvider.get(),
            globalLocationPreferenceUseCaseProvider.get(),
            versionCheckUseCaseProvider.get(),
            pilotUseCasesProvider.get(),
            navigationUseCaseProvider.get()));
  }

  /**
   * Static way to obtain the factory, typed as Factory so callers depend only on get; it forwards
   * its fourteen arguments to the constructor unchanged and in the same order.
   */
  public static Factory<ExplorePresenter> create(
      MembersInjector<ExplorePresenter> explorePresenterMembersInjector,
      Provider<LocationManagerWrapper> locationManagerProvider,
      Provider<GetLocalWeatherUseCase> localWeatherUseCaseProvider,
      Provider<GetDailyMessageUseCase> dailyMessageUseCaseProvider,
      Provider<ClientMissionListUseCase> missionListUseCaseProvider,
      Provider<MissionUseCase> missionUseCaseProvider,
      Provider<GetNewNotificationsUseCase> newNotificationsUseCaseProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<GetLocationUpdatesUseCase> getLocationUpdatesUseCaseProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<GlobalLocationPreferenceUseCase> globalLocationPreferenceUseCaseProvider,
      Provider<VersionCheckUseCase> versionCheckUseCaseProvider,
      Provider<PilotUseCases> pilotUseCasesProvider,
      Provider<NavigationUseCase> navigationUseCaseProvider) {
    return new ExplorePresenter_Factory(
        explorePresenterMembersInjector,
        locationManagerProvider,
        localWeatherUseCaseProvider,
        dailyMessageUseCaseProvider,
        missionListUseCaseProvider,
        missionUseCaseProvider,
        newNotificationsUseCaseProvider,
        loginUseCaseProvider,
        getLocationUpdatesUseCaseProvider,
        locationRepositoryProvider,
        globalLocationPreferenceUseCaseProvider,
        versionCheckUseCaseProvider,
        pilotUseCasesProvider,
        navigationUseCaseProvider);
  }
}
