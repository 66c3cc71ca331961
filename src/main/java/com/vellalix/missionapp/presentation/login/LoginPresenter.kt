/*
 * Drives the login screen. On attach it may offer a server dropdown. attemptLogin validates the
 * email, then the password, before calling the login use case and navigating onward on success.
 * Validation failures become field errors on the view, while failures of the login call go through
 * the shared error display.
 */
package com.vellalix.missionapp.presentation.login

import com.vellalix.missionapp.data.ServerManager
import com.vellalix.missionapp.domain.usecases.LoginUseCase
import com.vellalix.missionapp.domain.usecases.ServerControlUseCase
import com.vellalix.missionapp.domain.usecases.navigation.NavigationUseCase
import com.vellalix.missionapp.presentation.BasePresenter
import com.vellalix.missionapp.util.ValidationUtils
import com.vellalix.missionapp.util.disposed
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LoginPresenter @Inject constructor(
        private val loginUseCase: LoginUseCase,
        private val serverControlUseCase: ServerControlUseCase,
        navigationUseCase: NavigationUseCase
) : BasePresenter<LoginView>(navigationUseCase) {

    override fun attachView(v: LoginView) {
        super.attachView(v)
        // The dropdown appears only when switching is allowed. It lists every Server enum name,
        // and the chosen name is mapped back with valueOf.
        if (serverControlUseCase.shouldAllowServerSwitching()) {
            v.enableServerDropdown(ServerManager.Server.values().map { it.name }) { name ->
                serverControlUseCase.switchServer(ServerManager.Server.valueOf(name))
            }
        }
    }

    /**
     * Checks both fields and logs in when they pass; the login use case stores the token. The
     * result answers the keyboard's done action: true when it was handled.
     */
    fun attemptLogin(email: String, password: String): Boolean {
        // Without an attached view there is nowhere to show errors, so the attempt is refused.
        val view = view ?: return false
        view.resetErrors()
        if (!ValidationUtils.isEmailValid(email)) {
            view.setEmailError(ValidationUtils.EMAIL_ERROR)
            // Checks stop at the first failure, so a bad email hides any password error.
            return false
        }
        if (!ValidationUtils.isPasswordValid(password)) {
            view.setPasswordError(ValidationUtils.PASSWORD_ERROR)
            return false
        }
        loginUseCase.loginPilot(email, password)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showLoader() }
                .doAfterTerminate { hideLoader() }
                .subscribe({ navigationUseCase.navigateAfterLogin() }, { error -> showError(error) })
                .disposed(compositeDisposable)
        // True means the request was started, not that login succeeded.
        return true
    }
}
