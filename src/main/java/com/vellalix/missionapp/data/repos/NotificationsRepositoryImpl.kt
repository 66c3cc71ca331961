/*
 * Fetches and updates notifications through the pilot API service. DataConverter translates
 * between network and data models in both directions, and the network work is subscribed on the IO
 * scheduler.
 */
package com.vellalix.missionapp.data.repos

import com.vellalix.missionapp.data.DataConverter
import com.vellalix.missionapp.data.datamodels.DataNotification
import com.vellalix.missionapp.data.network.PilotApiProvider
import com.vellalix.missionapp.data.networkmodels.NetworkNotification

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class NotificationsRepositoryImpl(
        private val pilotApiProvider: PilotApiProvider
): NotificationsRepository {


    override fun getNotifications(): Single<List<DataNotification>> {
        // json.data is cast to a NetworkNotification list, so a failed cast or conversion throws
        // inside map and reaches the subscriber as an error.
        return pilotApiProvider.getPilotApiService().getNotifications()
        .subscribeOn(Schedulers.io())
        .map {json -> DataConverter.toDataNotificationList(json.data as List<NetworkNotification>)}
    }

    override fun updateNotification(notification: DataNotification): Completable {
        // A missing id returns an error Completable instead of throwing, so the failure reaches
        // the subscriber and no request is made.
        if (notification.id == null) {
            return  Completable.error(IllegalArgumentException("Missing notification id"))
        }
        return  pilotApiProvider.getPilotApiService()
                .updateNotification(notification.id!!, DataConverter.toNetworkNotification(notification))
                .subscribeOn(Schedulers.io())

    }
}
