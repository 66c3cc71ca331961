/*
 * Declares notification access: fetch all notifications as a Single list, or push one changed
 * notification as a Completable.
 */
package com.vellalix.missionapp.data.repos

import com.vellalix.missionapp.data.datamodels.DataNotification

import io.reactivex.Completable
import io.reactivex.Single

interface NotificationsRepository {
    fun getNotifications(): Single<List<DataNotification>>

    fun updateNotification(notification: DataNotification): Completable
}
