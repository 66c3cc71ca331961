/*
 * Loads the pilot's payout account and payout mode when a view attaches and pushes them to it on
 * the main thread. It also handles the screen's Stripe link and PayPal save actions. The last
 * loaded account is kept in payout, which the save path edits and sends back. Every subscription
 * is added to compositeDisposable.
 */
package com.vellalix.missionapp.presentation.payout

import com.vellalix.missionapp.domain.usecases.navigation.NavigationUseCase
import com.vellalix.missionapp.domain.usecases.profile.PilotPayoutUseCases
import com.vellalix.missionapp.domain.usecases.profile.SetPayoutAccountUseCase
import com.vellalix.missionapp.presentation.BasePresenter
import com.vellalix.missionapp.presentation.PresentationConverter
import com.vellalix.missionapp.presentation.vmmodels.VMPayout
import com.vellalix.missionapp.util.ValidationUtils
import com.vellalix.missionapp.util.disposed
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PayoutPresenter @Inject constructor(
        private val pilotPayoutUseCases: PilotPayoutUseCases,
        private val setPayoutAccountUseCase: SetPayoutAccountUseCase,
        navigationUseCase: NavigationUseCase) : BasePresenter<PayoutView>(navigationUseCase) {

    /**
     * Starts empty and is replaced when the account loads; savePayoutInformation writes the email
     * into it.
     */
    private var payout = VMPayout()

    override fun attachView(v: PayoutView) {
        super.attachView(v)

        // The two loads run independently, each showing the loader on subscribe and hiding it when
        // it ends, so they may finish in either order.
        pilotPayoutUseCases.getPayoutAccount()
        .doOnSubscribe { showLoader() }
        .doFinally { hideLoader() }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
            payout = PresentationConverter.toVMPayout(it)
            this.setPayoutView(payout)
        }, { error : Throwable ->
            showError(error)
        }).disposed(compositeDisposable)


        pilotPayoutUseCases.getPayoutMode()
                .doOnSubscribe { showLoader() }
                .doFinally { hideLoader() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // With no view attached, the loaded mode is dropped.
                    view?.setMode(it)
                }, { error : Throwable ->
                    showError(error)
                }).disposed(compositeDisposable)

    }

    private fun setPayoutView(payout: VMPayout) {
        view?.bindPayout(payout)
    }

    internal fun onSetupStripePressed() {
        // There is no observeOn here, so openStripeLink runs on whichever thread getStripeLink
        // emits on, and no loader is shown.
        pilotPayoutUseCases.getStripeLink()
                .subscribe({
                    view?.openStripeLink(it)
                }, { _ : Throwable ->
                    // Errors are ignored
                }).disposed(compositeDisposable)
    }

    internal fun savePayoutInformation(email: String) {
        // Before getPayoutAccount succeeds, the typed email goes into an empty payout.
        payout.paymentIdentifier = email
        if(ValidationUtils.isEmailValid(payout.paymentIdentifier)) {
            showLoader()
            // The loader shown here is hidden by the success callback.
            setPayoutAccountUseCase.setPayout(PresentationConverter.toDomainPayout(payout))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        showMessage("Save Successful")
                        hideLoader()
                    }, { error: Throwable ->
                        showError(error)
                    }).disposed(compositeDisposable)
        } else {
            showMessage("Invalid Email Address")
        }
    }
}
