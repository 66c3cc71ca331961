package com.vellalix.missionapp.presentation

import com.vellalix.missionapp.ErrorMessenger
import com.vellalix.missionapp.data.ErrorManager
import com.vellalix.missionapp.domain.usecases.navigation.NavigationUseCase
import com.vellalix.missionapp.domain.usecases.tracking.TrackingUseCase
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Presenters are component-wide singletons: a screen attaches itself on create and detaches on
 * destroy, which also drops the work the presenter kept for it.
 */
abstract class BasePresenter<T : BaseView>(protected val navigationUseCase: NavigationUseCase) {

    @Inject
    lateinit var trackingUseCase: TrackingUseCase

    @Inject
    lateinit var errorManager: ErrorManager

    /**
     * Null while no screen is attached; the helpers below then do nothing.
     */
    protected var view: T? = null

    /**
     * clear() rather than dispose() on detach leaves the container usable when the presenter is
     * attached again.
     */
    protected val compositeDisposable = CompositeDisposable()

    open fun attachView(v: T) {
        view = v
    }

    /**
     * Only the attached view detaches: a screen that is already replaced leaves the new one in place.
     */
    open fun detachView(v: T) {
        if (view === v) {
            view = null
            compositeDisposable.clear()
        }
    }

    protected fun showLoader() {
        view?.showLoader()
    }

    protected fun hideLoader() {
        view?.hideLoader()
    }

    protected fun showError(error: Throwable) {
        // The error is recorded even with no view attached; it is shown only when a view is there.
        errorManager.recordError(error)
        view?.let { ErrorMessenger.showError(error, it) }
    }

    protected fun showMessage(message: String) {
        view?.showMessage(message)
    }

    protected fun showMessage(title: String, message: String) {
        view?.showMessage(title, message)
    }

    protected fun navigateBack() = navigationUseCase.goBack()
}
