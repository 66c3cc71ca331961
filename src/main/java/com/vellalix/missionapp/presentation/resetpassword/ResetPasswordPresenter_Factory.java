/*
 * Makes ResetPasswordPresenter instances. Each get call takes a login use case and a navigation
 * use case from their providers and passes them to the presenter constructor. It then runs the
 * stored members injector on the new presenter before returning it, so callers receive a presenter
 * with both its constructor and member dependencies set.
 */
package com.vellalix.missionapp.presentation.resetpassword;

import com.vellalix.missionapp.domain.usecases.LoginUseCase;
import com.vellalix.missionapp.domain.usecases.navigation.NavigationUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ResetPasswordPresenter_Factory implements Factory<ResetPasswordPresenter> {
  private final MembersInjector<ResetPasswordPresenter> resetPasswordPresenterMembersInjector;

  private final Provider<LoginUseCase> loginInUseCaseProvider;

  private final Provider<NavigationUseCase> navigationUseCaseProvider;

  public ResetPasswordPresenter_Factory(
      MembersInjector<ResetPasswordPresenter> resetPasswordPresenterMembersInjector,
      Provider<LoginUseCase> loginInUseCaseProvider,
      Provider<NavigationUseCase> navigationUseCaseProvider) {
    this.resetPasswordPresenterMembersInjector = resetPasswordPresenterMembersInjector;
    this.loginInUseCaseProvider = loginInUseCaseProvider;
    this.navigationUseCaseProvider = navigationUseCaseProvider;
  }

  /**
   * Every call builds a new presenter with new, and this factory keeps no instance. The
   * constructor runs before member injection, so it cannot use any member that the injector sets.
   * MembersInjectors.injectMembers applies the injector to the instance and returns that same
   * instance.
   */
  @Override
  public ResetPasswordPresenter get() {
    return MembersInjectors.injectMembers(
        resetPasswordPresenterMembersInjector,
        new ResetPasswordPresenter(loginInUseCaseProvider.get(), navigationUseCaseProvider.get()));
  }

  /**
   * Works the same as the constructor. The injector and providers are only stored, and they are
   * first used when get runs.
   */
  public static Factory<ResetPasswordPresenter> create(
      MembersInjector<ResetPasswordPresenter> resetPasswordPresenterMembersInjector,
      Provider<LoginUseCase> loginInUseCaseProvider,
      Provider<NavigationUseCase> navigationUseCaseProvider) {
    return new ResetPasswordPresenter_Factory(
        resetPasswordPresenterMembersInjector, loginInUseCaseProvider, navigationUseCaseProvider);
  }
}
