/*
 * Creates a LoginPresenter by passing a LoginUseCase, a ServerControlUseCase and a
 * NavigationUseCase to its constructor, then running the stored MembersInjector on the result. The
 * factory holds only that injector and the three providers, and each get() builds a new presenter.
 * The injector runs after the constructor, so fields it sets are not yet present while the
 * constructor executes.
 */
package com.vellalix.missionapp.presentation.login;

import com.vellalix.missionapp.domain.usecases.LoginUseCase;
import com.vellalix.missionapp.domain.usecases.ServerControlUseCase;
import com.vellalix.missionapp.domain.usecases.navigation.NavigationUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> loginPresenterMembersInjector;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<ServerControlUseCase> serverControlUseCaseProvider;

  private final Provider<NavigationUseCase> navigationUseCaseProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<ServerControlUseCase> serverControlUseCaseProvider,
      Provider<NavigationUseCase> navigationUseCaseProvider) {
    this.loginPresenterMembersInjector = loginPresenterMembersInjector;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.serverControlUseCaseProvider = serverControlUseCaseProvider;
    this.navigationUseCaseProvider = navigationUseCaseProvider;
  }

  @Override
  public LoginPresenter get() {
    // Java evaluates arguments left to right, so the login, server-control and navigation
    // providers are called in that order before the constructor runs. If any of them throws, no
    // presenter is built and the injector never runs. Otherwise injectMembers returns the same
    // presenter once its members have been set.
    return MembersInjectors.injectMembers(
        loginPresenterMembersInjector,
        new LoginPresenter(
            loginUseCaseProvider.get(),
            serverControlUseCaseProvider.get(),
            navigationUseCaseProvider.get()));
  }

  /**
   * Static entry point whose parameter order mirrors the constructor; it hides the concrete class
   * behind Factory.
   */
  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<ServerControlUseCase> serverControlUseCaseProvider,
      Provider<NavigationUseCase> navigationUseCaseProvider) {
    return new LoginPresenter_Factory(
        loginPresenterMembersInjector,
        loginUseCaseProvider,
        serverControlUseCaseProvider,
        navigationUseCaseProvider);
  }
}
