/*
 * Creates ClientMissionWVPresenter objects in two stages. It calls the constructor with values
 * from six providers, then passes the new object through a members injector that sets the
 * remaining fields. The injector and providers are fixed at construction and only read afterwards,
 * and each get call produces a separate presenter.
 */
package com.vellalix.missionapp.presentation.clientmission.webview;

import com.vellalix.missionapp.data.repos.SharedPreferencesRepository;
import com.vellalix.missionapp.domain.usecases.ServerControlUseCase;
import com.vellalix.missionapp.domain.usecases.mission.MissionUseCase;
import com.vellalix.missionapp.domain.usecases.navigation.NavigationUseCase;
import com.vellalix.missionapp.domain.usecases.profile.PilotCredentialsUseCase;
import com.vellalix.missionapp.domain.usecases.profile.PilotUseCases;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ClientMissionWVPresenter_Factory implements Factory<ClientMissionWVPresenter> {
  private final MembersInjector<ClientMissionWVPresenter> clientMissionWVPresenterMembersInjector;

  private final Provider<PilotUseCases> pilotUseCasesProvider;

  private final Provider<MissionUseCase> missionUseCaseProvider;

  private final Provider<PilotCredentialsUseCase> pilotCredentialsUseCaseProvider;

  private final Provider<ServerControlUseCase> serverControlUseCaseProvider;

  private final Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider;

  private final Provider<NavigationUseCase> navigationUseCaseProvider;

  /**
   * Keeps the members injector and the six providers for later use. Nothing is built here, so a
   * provider that fails only shows up when get is called.
   */
  public ClientMissionWVPresenter_Factory(
      MembersInjector<ClientMissionWVPresenter> clientMissionWVPresenterMembersInjector,
      Provider<PilotUseCases> pilotUseCasesProvider,
      Provider<MissionUseCase> missionUseCaseProvider,
      Provider<PilotCredentialsUseCase> pilotCredentialsUseCaseProvider,
      Provider<ServerControlUseCase> serverControlUseCaseProvider,
      Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider,
      Provider<NavigationUseCase> navigationUseCaseProvider) {  
    this.clientMissionWVPresenterMembersInjector = clientMissionWVPresenterMembersInjector;
    this.pilotUseCasesProvider = pilotUseCasesProvider;
    this.missionUseCaseProvider = missionUseCaseProvider;
    this.pilotCredentialsUseCaseProvider = pilotCredentialsUseCaseProvider;
    this.serverControlUseCaseProvider = serverControlUseCaseProvider;
    this.sharedPreferencesRepositoryProvider = sharedPreferencesRepositoryProvider;
    this.navigationUseCaseProvider = navigationUseCaseProvider;
  }

  @Override
  public ClientMissionWVPresenter get() {
    // Java evaluates the arguments left to right, so pilotUseCasesProvider is asked first and
    // navigationUseCaseProvider last. MembersInjectors.injectMembers then runs the injector on the
    // finished object and returns that same object. Because injection happens after the
    // constructor returns, the constructor cannot rely on fields the injector sets. If any
    // provider throws, no presenter is returned and the injector never runs.
    return MembersInjectors.injectMembers(clientMissionWVPresenterMembersInjector, new ClientMissionWVPresenter(pilotUseCasesProvider.get(), missionUseCaseProvider.get(), pilotCredentialsUseCaseProvider.get(), serverControlUseCaseProvider.get(), sharedPreferencesRepositoryProvider.get(), navigationUseCaseProvider.get()));  }

  /**
   * Forwards all seven arguments unchanged to the constructor. The members injector comes first,
   * and the provider order must match the presenter's constructor parameters.
   */
  public static Factory<ClientMissionWVPresenter> create(
      MembersInjector<ClientMissionWVPresenter> clientMissionWVPresenterMembersInjector,
      Provider<PilotUseCases> pilotUseCasesProvider,
      Provider<MissionUseCase> missionUseCaseProvider,
      Provider<PilotCredentialsUseCase> pilotCredentialsUseCaseProvider,
      Provider<ServerControlUseCase> serverControlUseCaseProvider,
      Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider,
      Provider<NavigationUseCase> navigationUseCaseProvider) {  
    return new ClientMissionWVPresenter_Factory(clientMissionWVPresenterMembersInjector, pilotUseCasesProvider, missionUseCaseProvider, pilotCredentialsUseCaseProvider, serverControlUseCaseProvider, sharedPreferencesRepositoryProvider, navigationUseCaseProvider);
  }
}
