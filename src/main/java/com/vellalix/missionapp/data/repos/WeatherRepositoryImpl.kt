/*
 * Fetches weather from the pilot API service and converts each network response into DataWeather.
 * The service calls subscribe on the IO scheduler, and the mapping runs on the thread that emits
 * the response.
 */
package com.vellalix.missionapp.data.repos

import com.vellalix.missionapp.data.network.PilotApiProviderInterface
import com.vellalix.missionapp.data.datamodels.DataWeather
import com.vellalix.missionapp.data.toDataWeather
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class WeatherRepositoryImpl(
    private val pilotApiProvider: PilotApiProviderInterface
) : WeatherRepository {

    override fun getLocalWeather(latitude: Double, longitude: Double): Single<DataWeather> {
        // getFlattenedService is called when this method runs, not when the Single is subscribed.
        return pilotApiProvider.getFlattenedService()
            .getLocalWeather(latitude, longitude)
            .subscribeOn(Schedulers.io())
            .map { it.toDataWeather() }
    }

    override fun getMissionWeather(missionId: String): Single<DataWeather> {
        return pilotApiProvider.getFlattenedService()
            .getWeather(missionId)
            .subscribeOn(Schedulers.io())
            .map { it.toDataWeather() }
    }
}
