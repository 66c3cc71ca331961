/*
 * Builds a MainNavigationRouter for Dagger: get() takes a TrackingUseCase and a NavigationUseCase
 * from their providers, passes them to the constructor, then runs the router's members injector on
 * the new object before returning it. Each get() call constructs a new router, and create only
 * wraps the three inputs in a factory.
 */
package com.vellalix.missionapp.presentation.navigation;

import com.vellalix.missionapp.domain.usecases.navigation.NavigationUseCase;
import com.vellalix.missionapp.domain.usecases.tracking.TrackingUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainNavigationRouter_Factory implements Factory<MainNavigationRouter> {
  /**
   * Applied after construction, so any fields it sets are not yet available while the constructor
   * runs.
   */
  private final MembersInjector<MainNavigationRouter> mainNavigationRouterMembersInjector;

  private final Provider<TrackingUseCase> trackingUseCaseProvider;

  private final Provider<NavigationUseCase> navigationUseCaseProvider;

  public MainNavigationRouter_Factory(
      MembersInjector<MainNavigationRouter> mainNavigationRouterMembersInjector,
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<NavigationUseCase> navigationUseCaseProvider) {
    this.mainNavigationRouterMembersInjector = mainNavigationRouterMembersInjector;
    this.trackingUseCaseProvider = trackingUseCaseProvider;
    this.navigationUseCaseProvider = navigationUseCaseProvider;
  }

  @Override
  public MainNavigationRouter get() {
    // MembersInjectors.injectMembers hands back the same instance it was given, so the caller
    // receives the constructed and field-injected router.
    return MembersInjectors.injectMembers(
        mainNavigationRouterMembersInjector,
        new MainNavigationRouter(trackingUseCaseProvider.get(), navigationUseCaseProvider.get()));
  }

  public static Factory<MainNavigationRouter> create(
      MembersInjector<MainNavigationRouter> mainNavigationRouterMembersInjector,
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<NavigationUseCase> navigationUseCaseProvider) {
    return new MainNavigationRouter_Factory(
        mainNavigationRouterMembersInjector, trackingUseCaseProvider, navigationUseCaseProvider);
  }
}
