package com.vellalix.missionapp.data

import com.vellalix.missionapp.data.datamodels.DataShot
import com.vellalix.missionapp.data.datamodels.DataWeather
import com.vellalix.missionapp.data.datamodels.DataWeather.DataDailyWeather
import com.vellalix.missionapp.data.datamodels.DataWeather.DataHourlyWeather
import com.vellalix.missionapp.data.datamodels.DataWeather.Icon.Companion.fromTitle
import com.vellalix.missionapp.data.networkmodels.NetworkShot
import com.vellalix.missionapp.data.networkmodels.NetworkWeather
import com.vellalix.missionapp.data.realm.DBShotMeta
import io.realm.Realm
import io.realm.RealmList
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Null entries in the list are skipped rather than converted.
 */
fun List<DataShot>.dataToDB(): RealmList<DBShotMeta> {
    val dbShotList = RealmList<DBShotMeta>()
    forEach {
        it?.let { shot -> dbShotList.add(shot.toDB()) }
    }
    return dbShotList
}

/**
 * A null list yields an empty RealmList.
 */
fun List<NetworkShot>?.toDB(): RealmList<DBShotMeta> {
    val dbShotList = RealmList<DBShotMeta>()
    this?.forEach {
        dbShotList.add(it.toDB())
    }
    return dbShotList
}

/**
 * createObject only succeeds inside a write transaction on the default realm, and fails if a row
 * with this id already exists.
 */
fun NetworkShot.toDB(): DBShotMeta {
    return Realm.getDefaultInstance().createObject(DBShotMeta::class.java, id).apply {
        // Without a shot type the name and description stay unset.
        shot_type?.let {
            shotName = it.name
            descriptionMarkdown = it.description
        }
    }
}

fun DataShot.toDB(): DBShotMeta {
    return Realm.getDefaultInstance().createObject(DBShotMeta::class.java, id).apply {
        shotType?.let {
            shotName = it.name
            descriptionMarkdown = it.description
        }
    }
}

/**
 * Missing coordinates become 0.0 and a missing timezone becomes "", and absent daily or hourly
 * blocks become empty lists.
 */
fun NetworkWeather.toDataWeather() : DataWeather =
    DataWeather(
        longitude = longitude?.toDouble() ?: 0.0,
        latitude = latitude?.toDouble() ?: 0.0,
        timezone = timezone ?: "",
        daily = daily?.data?.map { it.toDataDailyWeather(timezone ?: "") } ?: emptyList(),
        hourly = hourly?.data?.map { it.toDataHourlyWeather(timezone ?: "") } ?: emptyList()
    )

/**
 * time is in epoch seconds; 1600000000 becomes 1600000000000 ms, shown in the given zone. An
 * unknown zone id makes forID throw.
 */
fun NetworkWeather.NetworkDailyWeatherData.toDataDailyWeather(timeZoneID: String): DataDailyWeather =
    DataDailyWeather(
        time = DateTime(DateTimeZone.forID(timeZoneID)).withMillis(time*1000),
        icon = fromTitle(icon),
        temperatureMax = temperatureMax,
        temperatureMin = temperatureMin,
        precipProbability = precipProbability,
        precipType = precipType ?: "",
        cloudCover = cloudCover,
        windSpeed = windSpeed
    )

fun NetworkWeather.NetworkHourlyWeatherData.toDataHourlyWeather(timeZoneID: String): DataHourlyWeather =
    DataHourlyWeather(
        time = DateTime(DateTimeZone.forID(timeZoneID)).withMillis(time*1000),
        icon = fromTitle(icon),
        temperature = temperature,
        precipProbability = precipProbability,
        windSpeed = windSpeed
    )
