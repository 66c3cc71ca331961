/*
 * Fills the dependency fields of a ProfileBadgeActivity from eight providers through Dagger's
 * MembersInjector contract. The constructor and create only store the providers, and values are
 * fetched when injectMembers runs. Each injection asks every provider once and assigns the result
 * directly to the activity's fields, which therefore cannot be private. It matches the profile
 * activity's injector except that it has no contact-us member and its presenter is a
 * ProfileBadgePresenter.
 */
package com.vellalix.missionapp.presentation.profile.badge;

import com.vellalix.missionapp.CrashManager;
import com.vellalix.missionapp.LocationManagerWrapper;
import com.vellalix.missionapp.VersionInfo;
import com.vellalix.missionapp.data.ErrorManager;
import com.vellalix.missionapp.domain.usecases.navigation.NavigationUseCase;
import com.vellalix.missionapp.domain.usecases.tracking.TrackingUseCase;
import com.vellalix.missionapp.presentation.navigation.MainNavigationRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileBadgeActivity_MembersInjector implements MembersInjector<ProfileBadgeActivity> {
  private final Provider<LocationManagerWrapper> locationManagerProvider;

  private final Provider<VersionInfo> versionInfoProvider;

  private final Provider<NavigationUseCase> navigationUseCaseProvider;

  private final Provider<MainNavigationRouter> navigationRouterProvider;

  private final Provider<TrackingUseCase> trackingUseCaseProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  private final Provider<CrashManager> crashManagerProvider;

  /**
   * Typed to ProfileBadgePresenter, so a provider for a different presenter class cannot be passed
   * here by mistake.
   */
  private final Provider<ProfileBadgePresenter> presenterProvider;

  public ProfileBadgeActivity_MembersInjector(
      Provider<LocationManagerWrapper> locationManagerProvider,
      Provider<VersionInfo> versionInfoProvider,
      Provider<NavigationUseCase> navigationUseCaseProvider,
      Provider<MainNavigationRouter> navigationRouterProvider,
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<ProfileBadgePresenter> presenterProvider) {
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
   * All eight parameter types differ, so passing them out of order fails to compile.
   */
  public static MembersInjector<ProfileBadgeActivity> create(
      Provider<LocationManagerWrapper> locationManagerProvider,
      Provider<VersionInfo> versionInfoProvider,
      Provider<NavigationUseCase> navigationUseCaseProvider,
      Provider<MainNavigationRouter> navigationRouterProvider,
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<ProfileBadgePresenter> presenterProvider) {
    return new ProfileBadgeActivity_MembersInjector(locationManagerProvider, versionInfoProvider,
        navigationUseCaseProvider, navigationRouterProvider, trackingUseCaseProvider,
        errorManagerProvider, crashManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ProfileBadgeActivity instance) {
    // Checked first, so a null activity fails before any provider's get() runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // There is no rollback: if a get() throws partway, fields above keep their new values and
    // later ones are left untouched.
    instance.locationManager = locationManagerProvider.get();
    instance.versionInfo = versionInfoProvider.get();
    instance.navigationUseCase = navigationUseCaseProvider.get();
    instance.navigationRouter = navigationRouterProvider.get();
    instance.trackingUseCase = trackingUseCaseProvider.get();
    instance.errorManager = errorManagerProvider.get();
    instance.crashManager = crashManagerProvider.get();
    // The presenter is fetched last on each injection. Whether repeated injections share one
    // presenter depends on how its provider is bound.
    instance.presenter = presenterProvider.get();
  }
}
