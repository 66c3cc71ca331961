/*
 * Makes SignupPresenter instances. Each get call pulls a sign-up use case and a navigation use
 * case, constructs the presenter with them, and then applies the stored members injector before
 * handing the presenter back.
 */
package com.vellalix.missionapp.presentation.signup;

import com.vellalix.missionapp.domain.usecases.navigation.NavigationUseCase;
import com.vellalix.missionapp.domain.usecases.signup.SignUpUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SignupPresenter_Factory implements Factory<SignupPresenter> {
  private final MembersInjector<SignupPresenter> signupPresenterMembersInjector;

  private final Provider<SignUpUseCase> signUpUseCaseProvider;

  private final Provider<NavigationUseCase> navigationUseCaseProvider;

  public SignupPresenter_Factory(
      MembersInjector<SignupPresenter> signupPresenterMembersInjector,
      Provider<SignUpUseCase> signUpUseCaseProvider,
      Provider<NavigationUseCase> navigationUseCaseProvider) {
    this.signupPresenterMembersInjector = signupPresenterMembersInjector;
    this.signUpUseCaseProvider = signUpUseCaseProvider;
    this.navigationUseCaseProvider = navigationUseCaseProvider;
  }

  /**
   * A new presenter is made on every call. Because construction comes first, the injected base
   * members are still unset while the SignupPresenter constructor runs.
   * MembersInjectors.injectMembers returns the same object it was given.
   */
  @Override
  public SignupPresenter get() {
    return MembersInjectors.injectMembers(
        signupPresenterMembersInjector,
        new SignupPresenter(signUpUseCaseProvider.get(), navigationUseCaseProvider.get()));
  }

  /**
   * Works the same as the constructor. The arguments are only stored until get is called.
   */
  public static Factory<SignupPresenter> create(
      MembersInjector<SignupPresenter> signupPresenterMembersInjector,
      Provider<SignUpUseCase> signUpUseCaseProvider,
      Provider<NavigationUseCase> navigationUseCaseProvider) {
    return new SignupPresenter_Factory(
        signupPresenterMembersInjector, signUpUseCaseProvider, navigationUseCaseProvider);
  }
}
