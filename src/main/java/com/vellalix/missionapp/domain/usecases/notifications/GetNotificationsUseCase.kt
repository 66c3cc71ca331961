/*
 * Fetches notifications from the repository and turns each network item into a domain notification
 * with DomainConverter, keeping the list's order.
 */
package com.vellalix.missionapp.domain.usecases.notifications

import com.vellalix.missionapp.data.repos.NotificationsRepository
import com.vellalix.missionapp.domain.DomainConverter
import com.vellalix.missionapp.domain.models.DomainNotification

import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetNotificationsUseCase @Inject constructor(private var notificationsRepository: NotificationsRepository) {

    fun getNotifications(): Single<List<DomainNotification>> {
        return notificationsRepository
            .getNotifications()
            .map { networkNotifications ->
                networkNotifications.map { DomainConverter.toDomainNotification(it) }
            }
    }
}
