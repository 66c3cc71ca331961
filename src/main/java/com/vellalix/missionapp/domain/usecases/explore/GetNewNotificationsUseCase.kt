/*
 * Fetches all notifications, converts each to its domain form and keeps only those whose read
 * status is "unread", in repository order.
 */
package com.vellalix.missionapp.domain.usecases.explore

import com.vellalix.missionapp.data.repos.NotificationsRepository
import com.vellalix.missionapp.domain.DomainConverter
import com.vellalix.missionapp.domain.models.DomainNotification

import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetNewNotificationsUseCase @Inject constructor(
    private var notificationsRepository: NotificationsRepository
) {

    fun getNewNotifications(): Single<List<DomainNotification>> {
        // Conversion comes first because the filter reads the domain field; the match is exact, so
        // any other spelling or case is dropped.
        return notificationsRepository.getNotifications()
            .map { notifications ->
                notifications
                    .map { DomainConverter.toDomainNotification(it) }
                    .filter { it.readStatus == "unread" }
            }
    }
}
