/*
 * Builds a PayoutPresenter for Dagger from three constructor dependencies: a PilotPayoutUseCases,
 * a SetPayoutAccountUseCase and a NavigationUseCase. It then runs the presenter's members injector
 * on the new object and returns it. Each get() constructs a new presenter and calls get() once on
 * each of the three providers.
 */
package com.vellalix.missionapp.presentation.payout;

import com.vellalix.missionapp.domain.usecases.navigation.NavigationUseCase;
import com.vellalix.missionapp.domain.usecases.profile.PilotPayoutUseCases;
import com.vellalix.missionapp.domain.usecases.profile.SetPayoutAccountUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PayoutPresenter_Factory implements Factory<PayoutPresenter> {
  /**
   * Runs only after the constructor returns, so fields it sets cannot be used inside the
   * constructor.
   */
  private final MembersInjector<PayoutPresenter> payoutPresenterMembersInjector;

  private final Provider<PilotPayoutUseCases> pilotPayoutUseCasesProvider;

  private final Provider<SetPayoutAccountUseCase> setPayoutAccountUseCaseProvider;

  private final Provider<NavigationUseCase> navigationUseCaseProvider;

  public PayoutPresenter_Factory(
      MembersInjector<PayoutPresenter> payoutPresenterMembersInjector,
      Provider<PilotPayoutUseCases> pilotPayoutUseCasesProvider,
      Provider<SetPayoutAccountUseCase> setPayoutAccountUseCaseProvider,
      Provider<NavigationUseCase> navigationUseCaseProvider) {
    this.payoutPresenterMembersInjector = payoutPresenterMembersInjector;
    this.pilotPayoutUseCasesProvider = pilotPayoutUseCasesProvider;
    this.setPayoutAccountUseCaseProvider = setPayoutAccountUseCaseProvider;
    this.navigationUseCaseProvider = navigationUseCaseProvider;
  }

  @Override
  public PayoutPresenter get() {
    // Arguments are evaluated left to right, so the providers are resolved in constructor order.
    // If any of them throws, no presenter is built and member injection is skipped.
    return MembersInjectors.injectMembers(
        payoutPresenterMembersInjector,
        new PayoutPresenter(
            pilotPayoutUseCasesProvider.get(),
            setPayoutAccountUseCaseProvider.get(),
            navigationUseCaseProvider.get()));
  }

  /**
   * Wraps the four inputs in a new factory without resolving any provider.
   */
  public static Factory<PayoutPresenter> create(
      MembersInjector<PayoutPresenter> payoutPresenterMembersInjector,
      Provider<PilotPayoutUseCases> pilotPayoutUseCasesProvider,
      Provider<SetPayoutAccountUseCase> setPayoutAccountUseCaseProvider,
      Provider<NavigationUseCase> navigationUseCaseProvider) {
    return new PayoutPresenter_Factory(
        payoutPresenterMembersInjector,
        pilotPayoutUseCasesProvider,
        setPayoutAccountUseCaseProvider,
        navigationUseCaseProvider);
  }
}
