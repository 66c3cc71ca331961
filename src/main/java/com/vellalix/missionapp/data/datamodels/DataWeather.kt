/*
 * Immutable weather forecast for one coordinate and timezone, split into daily and hourly entry
 * lists. Each entry stores a Joda DateTime and an Icon, which fromTitle resolves from its title
 * string.
 */
package com.vellalix.missionapp.data.datamodels

import org.joda.time.DateTime

class DataWeather(
    val longitude: Double,
    val latitude: Double,

    val timezone: String,

    val dailyWeather: List<DataDailyWeather>,
    val hourlyWeather: List<DataHourlyWeather>,
) {
    class DataDailyWeather(
        val date: DateTime,
        val icon: Icon,
        val temperatureMax: Float,
        val temperatureMin: Float,
        val precipProbability: Float,
        val precipType: String,
        val cloudCover: Float,
        val windSpeed: Float
    )

    class DataHourlyWeather(
        val dateTime: DateTime,
        val icon: Icon,
        val temperature: Float,
        val precipProbability: Float,
        val windSpeed: Float,
    )

    enum class Icon(val title: String) {
        RAIN("rain"),
        CLEAR_DAY("clear-day"),
        CLEAR_NIGHT("clear-night"),
        PARTLY_CLOUDY_DAY("partly-cloudy-day"),
        PARTLY_CLOUDY_NIGHT("partly-cloudy-night"),
        CLOUDY("cloudy"),
        SLEET("sleet"),
        SNOW("snow"),
        WIND("wind"),
        FOG("fog");

        companion object {
            /**
             * Returns the first constant whose title equals the argument, e.g. "clear-day" gives
             * CLEAR_DAY; a null or unmatched title makes first throw NoSuchElementException.
             */
            fun fromTitle(title: String?): Icon = values().first() { it.title == title }
        }
    }
}
