/*
 * Marks a notification as read and sends the changed notification, converted to its data form, to
 * the repository as an update.
 */
package com.vellalix.missionapp.domain.usecases.notifications

import com.vellalix.missionapp.data.repos.NotificationsRepository
import com.vellalix.missionapp.domain.DomainConverter
import com.vellalix.missionapp.domain.models.DomainNotification

import io.reactivex.Completable

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UpdateNotificationUseCase @Inject constructor(private var notificationsRepository: NotificationsRepository) {

    fun markNotificationRead(notification: DomainNotification): Completable {
        // This mutates the caller's object when the method is called, not on subscription, so it
        // reads "read" whether or not the update later succeeds.
        notification.readStatus = "read"
        return notificationsRepository
            .updateNotification(
                DomainConverter.toDataNotification(
                    notification
                )
            )
    }
}
