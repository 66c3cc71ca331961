/*
 * Checks the data layer's conversions without a network. A JSON:API mission document is parsed
 * with the converter factory obtained through fromGraph, then turned into data and domain models,
 * cached through CacheManager and Realm, and read back. A pilot goes through the same factory in
 * both directions, from request body back to model. The tests share only the retrofit instance,
 * the factory and the document text, and dataMission() parses that text afresh on every call. The
 * weather test builds its network model by hand instead.
 */
package com.vellalix.missionapp.data

import com.gustavofao.jsonapi.Models.JSONApiObject
import com.gustavofao.jsonapi.Retrofit.JSONConverterFactory
import com.vellalix.missionapp.fromGraph
import com.vellalix.missionapp.data.datamodels.DataPilot
import com.vellalix.missionapp.data.networkmodels.NetworkMission
import com.vellalix.missionapp.data.networkmodels.NetworkPilot
import com.vellalix.missionapp.data.networkmodels.NetworkWeather
import com.vellalix.missionapp.data.realm.DBMissionMeta
import com.vellalix.missionapp.data.repos.MissionRepository
import com.vellalix.missionapp.data.repos.SharedPreferencesRepository
import com.vellalix.missionapp.domain.DomainConverter
import com.vellalix.missionapp.domain.models.DomainMission
import io.realm.Realm
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okio.Buffer
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Converter
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {

    /**
     * No call is ever made through this instance; it is only handed to the converter methods, so
     * the address just has to be a valid base URL.
     */
    private val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1/").build()
    private val converterFactory = fromGraph<JSONConverterFactory>("provideConverterFactory\$MissionApp_Data_releaseProvider")

    /**
     * Mission 102 refers by id to location 7, shot 11 and image 21, shot 11 refers to shot type 3,
     * and image 21 refers back to shot 11. The assertions below therefore show included resources
     * being resolved two relationship levels deep. Start 18:00 and end 20:00 UTC give the two-hour
     * span checked in the first test.
     */
    private val missionDocument = """
        {"data": {"type": "missions", "id": "102", "attributes": {
            "mission_type": "client", "status": "assigned", "estimated_pilot_payout": "150.00",
            "scheduled_at_start": "2026-12-12T18:00:00.000Z", "scheduled_at_end": "2026-12-12T20:00:00.000Z",
            "is_on_hold": false, "laanc_authorization_required": true},
          "relationships": {
            "location": {"data": {"type": "locations", "id": "7"}},
            "shots": {"data": [{"type": "shots", "id": "11"}]},
            "images": {"data": [{"type": "images", "id": "21"}]}}},
         "included": [
          {"type": "locations", "id": "7", "attributes": {"address": "12 Main St", "city": "Austin",
            "state": "TX", "postal_code": "78701", "latitude": 30.27, "longitude": -97.74,
            "timezone_id": "America/Chicago"}},
          {"type": "shots", "id": "11", "attributes": {"name": "Front elevation"},
            "relationships": {"shot_type": {"data": {"type": "shot_types", "id": "3"}}}},
          {"type": "shot_types", "id": "3", "attributes": {"name": "Elevation", "description": "Face the door"}},
          {"type": "images", "id": "21", "attributes": {"url": "http://127.0.0.1:8089/uploads/21.jpg"},
            "relationships": {"shot": {"data": {"type": "shots", "id": "11"}}}}]}
    """

    /**
     * Asks the factory for a JSONApiObject response converter and feeds it a body with the
     * JSON:API media type. The !! and the cast fail the test if no converter is offered for that
     * type or it returns something else.
     */
    private fun parse(json: String): JSONApiObject =
            converterFactory.responseBodyConverter(JSONApiObject::class.java, arrayOf(), retrofit)!!
                    .convert(ResponseBody.create(MediaType.parse("application/vnd.api+json"), json)) as JSONApiObject

    /**
     * getData(0) takes the first primary resource; the document has exactly one, a single object
     * under "data".
     */
    private fun dataMission() = DataConverter.toDataMission(parse(missionDocument).getData(0) as NetworkMission)

    @Test
    fun missionDocumentBecomesDomainMission() {
        // A mission_type of "client" with status "assigned" is expected to map to CLIENT_MISSION.
        val mission = DomainConverter.toDomainMission(dataMission())

        assertEquals("102", mission.id)
        assertEquals(DomainMission.MissionStatusType.CLIENT_MISSION, mission.missionStatusType)
        assertEquals("12 Main St", mission.location?.address)
        assertEquals(-97.74, mission.location!!.longitude, 1e-9)
        assertEquals("Elevation", mission.shots!!.single().shotType?.name)
        assertEquals("11", mission.images!!.single().shot?.id)
        // The difference of hour fields is 2 only while both times fall on the same day in the
        // zone the converter gives them. 18:00 and 20:00 UTC do in UTC, and also in the location's
        // America/Chicago zone, where they are 12:00 and 14:00.
        assertEquals(2, mission.scheduledAtEnd!!.hourOfDay().get() - mission.scheduledAtStart!!.hourOfDay().get())
        assertTrue(mission.laancAuthorizationRequired)
    }

    @Test
    fun missionsAndPilotCachedAreReadBack() {
        val cacheManager = fromGraph<CacheManager>("cacheManagerProvider")
        val prefs = fromGraph<SharedPreferencesRepository>("providesSharedPrefsRepositoryProvider")
        val mission = dataMission()

        // Missions, the pilot and the mission meta are written first; everything asserted
        // afterwards is read back from storage, not from these objects.
        cacheManager.cacheMissions(listOf(mission))
        cacheManager.cachePilot(DataPilot(id = "9", firstName = "Avery", email = "avery@example.com", optIns = listOf("training")))
        fromGraph<MissionRepository>("provideMissionRepositoryProvider").mergeAndSaveMissionMeta(mission)

        val cached = DataConverter.toDataMission(cacheManager.getCachedMission("102")!!)
        assertEquals("Austin", cached.location?.city)
        assertEquals("Face the door", cached.shots.single().shotType?.description)
        // Caching missions is expected to record a cache time in shared preferences; only that it
        // is non-empty is checked.
        assertTrue(prefs.latestMissionCacheTime.isNotEmpty())
        val pilot = DataConverter.toDataPilot(cacheManager.getCachedPilot()!!)
        assertEquals("Avery", pilot.firstName)
        assertEquals(listOf("training"), pilot.optIns)
        // Read straight from the default Realm; findFirst()!! fails if mergeAndSaveMissionMeta
        // stored no row with id 102.
        val meta = Realm.getDefaultInstance().where(DBMissionMeta::class.java).equalTo("id", "102").findFirst()!!
        // After the mission's one shot, the merge adds a second shot whose id is "Unassigned"
        // followed by the mission id.
        assertEquals(listOf("11", "Unassigned102"), meta.shots.map { it.id })
        assertEquals("21", meta.images.single().imageId)
        // The image keeps the shot it was linked to in the document's relationships.
        assertEquals("11", meta.images.single().shotId)
    }

    @Test
    fun weatherWithoutTimezoneIsDatedInTheDeviceZone() {
        val weather = NetworkWeather().apply {
            daily = NetworkWeather.NetworkDailyWeather().apply {
                // time is in seconds. The expected date multiplies it by 1000 for milliseconds and
                // places it in the device's default zone, because the weather carries no zone of
                // its own.
                data = listOf(NetworkWeather.NetworkDailyWeatherData().apply { time = 1_765_584_000; icon = "cloudy" })
            }
        }.toDataWeather()

        assertEquals(DateTime(1_765_584_000_000, DateTimeZone.getDefault()), weather.dailyWeather.single().date)
    }

    @Test
    fun pilotWrittenAsAccountDocumentIsReadBack() {
        // No id is set, so the write path has to serialise a pilot that the server has not yet
        // numbered.
        val pilot = DataPilot(firstName = "Avery", lastName = "Lee", email = "avery@example.com",
                address = "12 Main St", postalCode = "78701", travelDistance = 40, isAvailableWeekends = false,
                optIns = listOf("training"))
        // requestBodyConverter returns a converter typed on an unknown input; the cast lets
        // convert take a NetworkPilot.
        @Suppress("UNCHECKED_CAST")
        val converter = converterFactory.requestBodyConverter(NetworkPilot::class.java, arrayOf(), arrayOf(), retrofit)
                as Converter<NetworkPilot, RequestBody>
        val body = converter.convert(DataConverter.toNetworkPilot(pilot))!!
        // Writing the body into an okio Buffer yields the exact JSON text that would be sent.
        val sent = Buffer().also { body.writeTo(it) }.readUtf8()

        // The sent text goes back through the response converter of the same factory, so a field
        // lost in either direction fails below.
        val readBack = DataConverter.toDataPilot(parse(sent).getData(0) as NetworkPilot)

        assertEquals("Lee", readBack.lastName)
        assertEquals("78701", readBack.postalCode)
        assertEquals(40, readBack.travelDistance)
        assertEquals(false, readBack.isAvailableWeekends)
        assertEquals(listOf("training"), readBack.optIns)
    }
}
