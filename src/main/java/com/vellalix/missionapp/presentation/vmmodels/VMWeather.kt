/*
 * Turns weather data into display-ready view models. Daily and hourly entries keep raw numbers and
 * build display strings only when asked, and VMIcon maps a DataWeather.Icon title to a selected or
 * unselected drawable. The formatters print each DateTime in that DateTime's own zone.
 */
package com.vellalix.missionapp.presentation.vmmodels

import com.vellalix.missionapp.data.datamodels.DataWeather

import vellalix.missionapp.presentation.R

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

class VMWeather(
        val timeZone: DateTimeZone,
        val dailyWeather: List<VMDailyWeather>,
        val hourlyWeather: List<VMHourlyWeather>) {

    data class VMDailyWeather(
            val date: DateTime,
            val icon: VMIcon,
            val temperatureMax: Float,
            val temperatureMin: Float,
            val precipProbability: Float,
            val precipType: String,
            val cloudCover: Float,
            val windSpeed: Float
    ) {
        /**
         * Short weekday name in the default locale, month without padding, day padded to two
         * digits, so Tuesday March 5 gives Tue 3/05 in English.
         */
        fun dateFormatted(): String = date.toString("EEE M/dd")

        /**
         * Fractions are scaled by 100 and truncated, so a precipProbability of 0.25 shows as 25%.
         * Temperatures also truncate, so 71.9 shows as 71F. The text has four lines split by
         * newlines.
         */
        fun forecastFormatted(): String {
            return "${temperatureMin.toInt()}F/${temperatureMax.toInt()}F\n" +
                    "${(precipProbability * 100).toInt()}% $precipType\n" +
                    "${(cloudCover * 100).toInt()}% cloudy\n" +
                    "$windSpeed mph wind"
        }

        /**
         * Shows only the truncated maximum, so 71.9 becomes 71°F.
         */
        fun simpleForecastFormatted(): String = "${temperatureMax.toInt()}\u00b0F"
    }

    data class VMHourlyWeather(
            val dateTime: DateTime,
            val icon: VMIcon,
            val temperature: Float,
            val precipProbability: Float,
            val windSpeed: Float
    ) {
        fun timeFormatted(): String {
            // hh is a zero-padded 12-hour clock and aa the AM/PM marker, so 14:05 prints as 02:05
            // PM.
            val dtfOut = DateTimeFormat.forPattern("hh:mm aa")
            return dtfOut.print(dateTime)
        }
        fun temperatureFormatted(): String = "${temperature.toInt()}\u00b0"
        fun precipFormatted(): String = "${(precipProbability * 100).toInt()}%"
        /**
         * Prints the raw Float, so 12 shows as 12.0 mph.
         */
        fun windSpeedFormatted(): String = "$windSpeed mph"
    }

    /**
     * Each constant pairs the title matched by fromIcon with a selected and an unselected drawable
     * id.
     */
    enum class VMIcon(val title: String, val iconSelected: Int, val iconUnselected: Int) {
        RAIN("rain", R.drawable.weather_rain_turqouise, R.drawable.weather_rain_gray),
        CLEAR_DAY("clear-day", R.drawable.weather_clear_day_turqouise, R.drawable.weather_clear_day_gray),
        CLEAR_NIGHT("clear-night", R.drawable.weather_clear_night_turqouise, R.drawable.weather_clear_night_gray),
        PARTLY_CLOUDY_DAY("partly-cloudy-day", R.drawable.weather_partlycloudy_day_turqouise, R.drawable.weather_partlycloudy_day_gray),
        PARTLY_CLOUDY_NIGHT("partly-cloudy-night", R.drawable.weather_partly_cloudy_night_turqouise, R.drawable.weather_partlycloudy_night_gray),
        CLOUDY("cloudy", R.drawable.weather_cloudy_turqouise, R.drawable.weather_cloudy_gray),
        SLEET("sleet", R.drawable.weather_sleet_turqouise, R.drawable.weather_sleet_gray),
        SNOW("snow", R.drawable.weather_snow_turqouise, R.drawable.weather_snow_gray),
        WIND("wind", R.drawable.weather_windy_turqouise, R.drawable.weather_windy_gray),
        FOG("fog", R.drawable.weather_foggy_turqouise, R.drawable.weather_foggy_gray);

        fun getIcon(selected: Boolean): Int = if (selected) iconSelected else iconUnselected

        /**
         * Scans the constants in declaration order and returns the first whose title equals the
         * incoming one.
         */
        companion object {
            // Throws NoSuchElementException when no icon has a matching title
            fun fromIcon(icon: DataWeather.Icon): VMIcon = VMIcon.values().first { it.title == icon.title }
        }
    }
}
