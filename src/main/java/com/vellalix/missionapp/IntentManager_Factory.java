/*
 * Dagger factory for IntentManager: the component passes four providers to create(), the factory
 * keeps them, and each get() asks every provider for its value and constructs a new IntentManager
 * from the results. Nothing is resolved at construction, so whether a dependency is shared is
 * decided by the provider handed in, not here.
 */
package com.vellalix.missionapp;

import com.vellalix.missionapp.data.ErrorManager;
import com.vellalix.missionapp.domain.usecases.mission.MissionUseCase;
import com.vellalix.missionapp.domain.usecases.mission.UpdateClientLAANCUseCase;
import com.vellalix.missionapp.domain.usecases.navigation.NavigationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds IntentManager from the LAANC update, mission and navigation use cases and the error
 * manager, all resolved only when get() runs.
 */
public final class IntentManager_Factory implements Factory<IntentManager> {
  /**
   * Providers rather than instances are stored so that each dependency is fetched only inside
   * get(), in the order the constructor call lists them.
   */
  private final Provider<UpdateClientLAANCUseCase> updateLAANCUseCaseProvider;

  private final Provider<MissionUseCase> missionUseCaseProvider;

  private final Provider<NavigationUseCase> navigationUseCaseProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  public IntentManager_Factory(
      Provider<UpdateClientLAANCUseCase> updateLAANCUseCaseProvider,
      Provider<MissionUseCase> missionUseCaseProvider,
      Provider<NavigationUseCase> navigationUseCaseProvider,
      Provider<ErrorManager> errorManagerProvider) {
    this.updateLAANCUseCaseProvider = updateLAANCUseCaseProvider;
    this.missionUseCaseProvider = missionUseCaseProvider;
    this.navigationUseCaseProvider = navigationUseCaseProvider;
    this.errorManagerProvider = errorManagerProvider;
  }

  @Override
  public IntentManager get() {
    // Order must match the constructor: LAANC update, mission, navigation, error manager.
    return new IntentManager(
        updateLAANCUseCaseProvider.get(),
        missionUseCaseProvider.get(),
        navigationUseCaseProvider.get(),
        errorManagerProvider.get());
  }

  /**
   * Same as calling the constructor, but returned as Factory so a component can wrap it, for
   * example in DoubleCheck.
   */
  public static Factory<IntentManager> create(
      Provider<UpdateClientLAANCUseCase> updateLAANCUseCaseProvider,
      Provider<MissionUseCase> missionUseCaseProvider,
      Provider<NavigationUseCase> navigationUseCaseProvider,
      Provider<ErrorManager> errorManagerProvider) {
    return new IntentManager_Factory(
        updateLAANCUseCaseProvider,
        missionUseCaseProvider,
        navigationUseCaseProvider,
        errorManagerProvider);
  }
}
