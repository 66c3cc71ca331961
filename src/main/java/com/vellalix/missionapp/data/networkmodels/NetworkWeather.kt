/*
 * Holds weather data for one location as nested plain classes: position and timezone fields at the
 * top, plus daily and hourly sections that each wrap a list of timed readings.
 */
package com.vellalix.missionapp.data.networkmodels

class NetworkWeather {

    internal var latitude: String? = null
    internal var longitude: String? = null
    var daily: NetworkDailyWeather? = null
    var hourly: NetworkHourlyWeather? = null
    internal var offset: Int = 0
    internal var timezone: String? = null

    class NetworkDailyWeather {
        /**
         * Starts null, while the hourly list defaults to empty, so daily data needs a null check
         * that hourly data does not.
         */
        var data: List<NetworkDailyWeatherData>? = null
    }

    class NetworkHourlyWeather {
        var data: List<NetworkHourlyWeatherData> = listOf()
    }

    class NetworkDailyWeatherData {
        var cloudCover : Float = 0F
        var icon: String? = null
        var precipProbability: Float = 0F
        var precipType: String? = null
        var temperatureMax: Float = 0F
        var temperatureMin: Float = 0F
        var time: Long = 0
        var windSpeed: Float = 0F
    }

    class NetworkHourlyWeatherData {
        var icon: String? = null
        var precipProbability: Float = 0F
        var temperature: Float = 0F
        var time: Long = 0
        var windSpeed: Float = 0F
    }
}
