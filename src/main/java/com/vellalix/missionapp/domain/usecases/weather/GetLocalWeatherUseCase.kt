package com.vellalix.missionapp.domain.usecases.weather

import com.vellalix.missionapp.data.datamodels.DataWeather
import com.vellalix.missionapp.data.repos.WeatherRepository
import io.reactivex.Single
import org.joda.time.DateTime
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetLocalWeatherUseCase @Inject constructor(private val weatherRepository: WeatherRepository) {

    /**
     * Today's forecast at the given place, today being the date where the forecast is. An unknown
     * position or a forecast without today fails.
     */
    fun getCurrentWeather(latitude: Double?, longitude: Double?): Single<DataWeather.DataDailyWeather> {
        // A missing coordinate fails through the Single instead of throwing, so subscribers get it
        // in onError.
        if (latitude == null || longitude == null) {
            return Single.error(IllegalArgumentException("No location for the weather"))
        }
        // Each day is compared with the current date in that day's own time zone.
        return weatherRepository.getLocalWeather(latitude, longitude)
                .map { weather ->
                    weather.dailyWeather.first { it.date.toLocalDate() == DateTime(it.date.zone).toLocalDate() }
                }
    }
}
