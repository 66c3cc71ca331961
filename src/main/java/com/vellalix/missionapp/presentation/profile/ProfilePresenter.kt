/*
 * Drives the profile screen. On each attachView it loads the pilot, converts it to a VMPilot and
 * passes it to the view. A failed lookup of the server's host switches the view to offline mode,
 * and any other error goes to showError. Logging out records a tracking event, clears the login
 * and then navigates away.
 */
package com.vellalix.missionapp.presentation.profile

import com.vellalix.missionapp.domain.usecases.LoginUseCase
import com.vellalix.missionapp.domain.usecases.navigation.NavigationUseCase
import com.vellalix.missionapp.domain.usecases.profile.PilotUseCases
import com.vellalix.missionapp.presentation.BasePresenter
import com.vellalix.missionapp.presentation.PresentationConverter
import io.reactivex.android.schedulers.AndroidSchedulers
import java.net.UnknownHostException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ProfilePresenter @Inject
constructor(
        private val loadPilotUseCase: PilotUseCases,
        private val loginUseCase: LoginUseCase,
        navigationUseCase: NavigationUseCase) : BasePresenter<ProfileView>(navigationUseCase) {

    override fun attachView(v: ProfileView) {
        super.attachView(v)
        loadAccount()
    }

    // observeOn moves results to the main thread so the view can touch widgets. The loader shows
    // on subscribe and hides after either success or error.
    private fun loadAccount() = loadPilotUseCase.loadPilot()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showLoader() }
            .doAfterTerminate { hideLoader() }
            .subscribe({ pilot ->
                view?.setUser(PresentationConverter.toVMPilot(pilot))
            }, { error ->
                if (error is UnknownHostException) {
                    view?.enableOfflineMode(null)
                }else
                    showError(error)
            })

    internal fun contactUs(){
        view?.contactUs()
    }

    internal fun logout() {
        // The event is tracked before logout, while the login state is still in place.
        trackingUseCase.trackEvent("Logged Out")
        loginUseCase.logout()
        navigationUseCase.navigateAfterLogout()
    }

    internal fun hasConnectivity(hasInternet: Boolean){
        // A true value does nothing, so offline mode, once set, stays for the life of the screen.
        if(!hasInternet)
            view?.enableOfflineMode(null)
    }

}
