/*
 * Loads weather either for a coordinate pair or for a mission, each as a single async result.
 */
package com.vellalix.missionapp.data.repos

import com.vellalix.missionapp.data.datamodels.DataWeather
import io.reactivex.Single

interface WeatherRepository {
    fun getLocalWeather(latitude: Double, longitude: Double): Single<DataWeather>
    fun getMissionWeather(missionId: String): Single<DataWeather>
}
