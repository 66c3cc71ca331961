/*
 * Loads notifications for the attached view and handles taps on them. Each attachView starts a
 * fresh load, whose result or error is delivered on the main thread. navigateToNotification logs
 * the tap and hands a domain copy to navigation. On a status update, it marks the shared
 * view-model read and refreshes the list.
 */
package com.vellalix.missionapp.presentation.notifications

import com.vellalix.missionapp.ErrorMessenger
import com.vellalix.missionapp.domain.usecases.notifications.GetNotificationsUseCase
import com.vellalix.missionapp.domain.usecases.navigation.NavigationUseCase
import com.vellalix.missionapp.presentation.BasePresenter
import com.vellalix.missionapp.presentation.PresentationConverter
import com.vellalix.missionapp.presentation.vmmodels.VMNotification
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.net.UnknownHostException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NotificationsPresenter @Inject constructor(
        private val notificationsUseCase: GetNotificationsUseCase,
        navigationUseCase: NavigationUseCase): BasePresenter<NotificationsView>(navigationUseCase)
{
    private fun loadNotifications(): Disposable = notificationsUseCase.getNotifications()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showLoader() }
            .doAfterTerminate { hideLoader() }
            .subscribe({
                // view is null-checked because the load can finish after the view has been
                // detached.
                view?.setNotifications(it.map { item -> PresentationConverter.toVMNotification(item) })
            }, {
                // An UnknownHostException, a host name that cannot be resolved, is shown as
                // offline mode; any other error goes to showError.
                when(it)
                {
                    is UnknownHostException -> view?.enableOfflineMode()
                    else -> showError(it)
                }
            })

    override fun attachView(v: NotificationsView)
    {
        super.attachView(v)
        loadNotifications()
    }

    fun navigateToNotification(notification: VMNotification)
    {
        trackingUseCase.trackEvent("Tapped Notification", mapOf("type" to notification.notificationType.type))

        // The notification passed in is the same object held in the adapter's list, so setting
        // read here changes that row's next bind.
        navigationUseCase.goToNotification(notification = PresentationConverter.toDomainNotification(notification),
                             notificationStatusUpdateCallback = {
                                 notification.read = true
                                 view?.updateNotifications()
                             },
                             onClientMissionUnavailableCallback = {
                                 showMessage("This mission is no longer available",
                                         "It's possible that a different pilot accepted the mission before you.")
                             },
                             onErrorCallback = { response ->
                                 view?.let { ErrorMessenger.showError(response.throwable, it) }
                             })
    }
}
