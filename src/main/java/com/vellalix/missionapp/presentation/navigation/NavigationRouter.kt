package com.vellalix.missionapp.presentation.navigation

import android.content.Context

import com.vellalix.missionapp.domain.models.DomainNavigationEvent
import com.vellalix.missionapp.domain.usecases.navigation.NavigationUseCase

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import timber.log.Timber

/**
 * TODO: it may make sense to allow multiple routers, so that not all navigation falls into a single switch statement
 */
abstract class NavigationRouter(protected val navigationUseCase: NavigationUseCase) {

    /**
     * Non-null once subscribed; it keeps start from subscribing twice.
     */
    private var subscription: Disposable? = null

    /**
     * Set by start; handleEvent must not run before start has been called.
     */
    protected lateinit var appContext: Context

    fun start(appContext: Context) {
        //make sure that we only subscribe once
        this.appContext = appContext

        // The context is still replaced on repeated calls, but the stream is subscribed only once.
        if (subscription != null) return
        subscription = navigationUseCase.navigationStream()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ event ->
                Timber.d("NAVIGATION REQUESTED: ${event.eventType} ${event.target}")
                // Events are handled on the main thread because handlers start activities.
                handleEvent(event)
            },
            { Timber.e("NAVIGATION ERROR: ${it.message}") })
    }

    protected abstract fun handleEvent(event: DomainNavigationEvent)
}
