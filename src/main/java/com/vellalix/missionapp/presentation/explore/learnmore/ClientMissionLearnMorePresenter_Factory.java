/*
 * Produces a new ClientMissionLearnMorePresenter on each get call: four providers supply the
 * constructor arguments, and then a stored MembersInjector fills the fields the constructor does
 * not take. The providers and the injector are set once at construction and never changed, so
 * repeated get calls differ only in what the providers return.
 */
package com.vellalix.missionapp.presentation.explore.learnmore;

import com.vellalix.missionapp.domain.usecases.navigation.NavigationUseCase;
import com.vellalix.missionapp.domain.usecases.profile.PilotCertUseCase;
import com.vellalix.missionapp.domain.usecases.profile.PilotDroneUseCase;
import com.vellalix.missionapp.domain.usecases.profile.PilotUseCases;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ClientMissionLearnMorePresenter_Factory
    implements Factory<ClientMissionLearnMorePresenter> {
  /**
   * Applied after construction; in this package, ClientMissionLearnMorePresenter_MembersInjector
   * is the class that sets the presenter's tracking and error fields.
   */
  private final MembersInjector<ClientMissionLearnMorePresenter> clientMissionLearnMorePresenterMembersInjector;

  private final Provider<PilotUseCases> pilotUseCasesProvider;

  private final Provider<PilotCertUseCase> pilotCertUseCaseProvider;

  private final Provider<PilotDroneUseCase> pilotDroneUseCaseProvider;

  private final Provider<NavigationUseCase> navigationUseCaseProvider;

  public ClientMissionLearnMorePresenter_Factory(
      MembersInjector<ClientMissionLearnMorePresenter> clientMissionLearnMorePresenterMembersInjector,
      Provider<PilotUseCases> pilotUseCasesProvider,
      Provider<PilotCertUseCase> pilotCertUseCaseProvider,
      Provider<PilotDroneUseCase> pilotDroneUseCaseProvider,
      Provider<NavigationUseCase> navigationUseCaseProvider) {
    this.clientMissionLearnMorePresenterMembersInjector =
        clientMissionLearnMorePresenterMembersInjector;
    this.pilotUseCasesProvider = pilotUseCasesProvider;
    this.pilotCertUseCaseProvider = pilotCertUseCaseProvider;
    this.pilotDroneUseCaseProvider = pilotDroneUseCaseProvider;
    this.navigationUseCaseProvider = navigationUseCaseProvider;
  }

  @Override
  public ClientMissionLearnMorePresenter get() {
    // The providers are read in argument order, the constructor runs, and
    // MembersInjectors.injectMembers then hands the object to the injector and returns that same
    // object, so the injected fields are still unset while the constructor body runs.
    return MembersInjectors.injectMembers(
        clientMissionLearnMorePresenterMembersInjector,
        new ClientMissionLearnMorePresenter(
            pilotUseCasesProvider.get(),
            pilotCertUseCaseProvider.get(),
            pilotDroneUseCaseProvider.get(),
            navigationUseCaseProvider.get()));
  }

  /**
   * Forwards all five arguments to the constructor in the same order and returns the result typed
   * only as Factory.
   */
  public static Factory<ClientMissionLearnMorePresenter> create(
      MembersInjector<ClientMissionLearnMorePresenter> clientMissionLearnMorePresenterMembersInjector,
      Provider<PilotUseCases> pilotUseCasesProvider,
      Provider<PilotCertUseCase> pilotCertUseCaseProvider,
      Provider<PilotDroneUseCase> pilotDroneUseCaseProvider,
      Provider<NavigationUseCase> navigationUseCaseProvider) {
    return new ClientMissionLearnMorePresenter_Factory(
        clientMissionLearnMorePresenterMembersInjector,
        pilotUseCasesProvider,
        pilotCertUseCaseProvider,
        pilotDroneUseCaseProvider,
        navigationUseCaseProvider);
  }
}
