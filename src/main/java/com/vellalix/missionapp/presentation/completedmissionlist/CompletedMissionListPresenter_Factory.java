/*
 * Creates a CompletedMissionListPresenter by first calling its constructor with a client mission
 * list use case and a navigation use case taken from their providers. It then runs the supplied
 * MembersInjector over the new object. Every get call makes a new presenter; any sharing of one
 * instance has to come from scoping around this factory.
 */
package com.vellalix.missionapp.presentation.completedmissionlist;

import com.vellalix.missionapp.domain.usecases.mission.ClientMissionListUseCase;
import com.vellalix.missionapp.domain.usecases.navigation.NavigationUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CompletedMissionListPresenter_Factory implements Factory<CompletedMissionListPresenter> {
  private final MembersInjector<CompletedMissionListPresenter> completedMissionListPresenterMembersInjector;

  private final Provider<ClientMissionListUseCase> clientMissionListUseCaseProvider;

  private final Provider<NavigationUseCase> navigationUseCaseProvider;

  public CompletedMissionListPresenter_Factory(
      MembersInjector<CompletedMissionListPresenter> completedMissionListPresenterMembersInjector,
      Provider<ClientMissionListUseCase> clientMissionListUseCaseProvider,
      Provider<NavigationUseCase> navigationUseCaseProvider) {
    this.completedMissionListPresenterMembersInjector = completedMissionListPresenterMembersInjector;
    this.clientMissionListUseCaseProvider = clientMissionListUseCaseProvider;
    this.navigationUseCaseProvider = navigationUseCaseProvider;
  }

  @Override
  public CompletedMissionListPresenter get() {
    // Member injection happens only after the constructor finishes, so constructor code cannot use
    // the injected members. MembersInjectors.injectMembers hands back the same presenter it
    // injected, which is what get returns.
    return MembersInjectors.injectMembers(completedMissionListPresenterMembersInjector, new CompletedMissionListPresenter(clientMissionListUseCaseProvider.get(), navigationUseCaseProvider.get()));
  }

  public static Factory<CompletedMissionListPresenter> create(
      MembersInjector<CompletedMissionListPresenter> completedMissionListPresenterMembersInjector,
      Provider<ClientMissionListUseCase> clientMissionListUseCaseProvider,
      Provider<NavigationUseCase> navigationUseCaseProvider) {
    return new CompletedMissionListPresenter_Factory(completedMissionListPresenterMembersInjector, clientMissionListUseCaseProvider, navigationUseCaseProvider);
  }
}
