/*
 * Fills the dependency fields of a ProfileActivity from nine javax.inject providers, following
 * Dagger's MembersInjector contract. The constructor and the static create method only store the
 * providers, and nothing is fetched until injectMembers runs. Each injectMembers call asks every
 * provider for a value and writes it straight into the activity's fields. Those fields therefore
 * cannot be private and must keep the names used here.
 */
package com.vellalix.missionapp.presentation.profile;

import com.vellalix.missionapp.CrashManager;
import com.vellalix.missionapp.LocationManagerWrapper;
import com.vellalix.missionapp.VersionInfo;
import com.vellalix.missionapp.data.ErrorManager;
import com.vellalix.missionapp.domain.usecases.navigation.NavigationUseCase;
import com.vellalix.missionapp.domain.usecases.tracking.TrackingUseCase;
import com.vellalix.missionapp.presentation.navigation.MainNavigationRouter;
import com.vellalix.missionapp.util.ContactUsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  /**
   * The providers are kept rather than their values, so each injection calls get() again. Whether
   * that returns a new object or a shared one depends on how each provider is bound.
   */
  private final Provider<LocationManagerWrapper> locationManagerProvider;

  private final Provider<VersionInfo> versionInfoProvider;

  private final Provider<NavigationUseCase> navigationUseCaseProvider;

  private final Provider<MainNavigationRouter> navigationRouterProvider;

  private final Provider<TrackingUseCase> trackingUseCaseProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  private final Provider<CrashManager> crashManagerProvider;

  private final Provider<ProfilePresenter> presenterProvider;

  private final Provider<ContactUsManager> contactUsProvider;

  public ProfileActivity_MembersInjector(Provider<LocationManagerWrapper> locationManagerProvider,
      Provider<VersionInfo> versionInfoProvider,
      Provider<NavigationUseCase> navigationUseCaseProvider,
      Provider<MainNavigationRouter> navigationRouterProvider,
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<ProfilePresenter> presenterProvider,
      Provider<ContactUsManager> contactUsProvider) {
    this.locationManagerProvider = locationManagerProvider;
    this.versionInfoProvider = versionInfoProvider;
    this.navigationUseCaseProvider = navigationUseCaseProvider;
    this.navigationRouterProvider = navigationRouterProvider;
    this.trackingUseCaseProvider = trackingUseCaseProvider;
    this.errorManagerProvider = errorManagerProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.presenterProvider = presenterProvider;
    this.contactUsProvider = contactUsProvider;
  }

  /**
   * Each of the nine parameters has a distinct Provider type, so a call that passes them out of
   * order fails to compile rather than wiring the wrong value.
   */
  public static MembersInjector<ProfileActivity> create(
      Provider<LocationManagerWrapper> locationManagerProvider,
      Provider<VersionInfo> versionInfoProvider,
      Provider<NavigationUseCase> navigationUseCaseProvider,
      Provider<MainNavigationRouter> navigationRouterProvider,
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<ProfilePresenter> presenterProvider,
      Provider<ContactUsManager> contactUsProvider) {
    return new ProfileActivity_MembersInjector(locationManagerProvider, versionInfoProvider,
        navigationUseCaseProvider, navigationRouterProvider, trackingUseCaseProvider,
        errorManagerProvider, crashManagerProvider, presenterProvider, contactUsProvider);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    // A null activity is rejected before any provider is asked for a value, so this failure never
    // causes a get() call to run.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned one at a time in this order, with no rollback. If a get() throws
    // partway, fields above keep their new values and those below stay as they were.
    instance.locationManager = locationManagerProvider.get();
    instance.versionInfo = versionInfoProvider.get();
    instance.navigationUseCase = navigationUseCaseProvider.get();
    instance.navigationRouter = navigationRouterProvider.get();
    instance.trackingUseCase = trackingUseCaseProvider.get();
    instance.errorManager = errorManagerProvider.get();
    instance.crashManager = crashManagerProvider.get();
    // The presenter's provider may do real construction work, and that work happens during this
    // call, not when the injector was created.
    instance.presenter = presenterProvider.get();
    instance.contactUs = contactUsProvider.get();
  }
}
