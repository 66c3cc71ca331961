/*
 * Runs the login, pilot and mission repositories against the server that ServerRule runs for each
 * test, using the objects fromGraph returns. Most tests call logIn() first. The login and failure
 * tests use LoginUseCase directly so they can inspect the stored token and the logged-in state.
 * The unauthorized test restarts the server in the middle of the test.
 */
package com.vellalix.missionapp.data

import com.vellalix.missionapp.PILOT_EMAIL
import com.vellalix.missionapp.PILOT_PASSWORD
import com.vellalix.missionapp.ServerRule
import com.vellalix.missionapp.data.repos.AuthTokenRepository
import com.vellalix.missionapp.data.repos.PilotRepository
import com.vellalix.missionapp.domain.models.DomainMission.MissionStatusType
import com.vellalix.missionapp.domain.usecases.LoginUseCase
import com.vellalix.missionapp.domain.usecases.mission.ClientMissionListUseCase
import com.vellalix.missionapp.domain.usecases.profile.PilotUseCases
import com.vellalix.missionapp.fromGraph
import com.vellalix.missionapp.logIn
import io.reactivex.exceptions.CompositeException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

/**
 * The data layer against the stand-in server, through the objects of the app's graph.
 */
@RunWith(RobolectricTestRunner::class)
class ServerRepositoriesTest {

    @get:Rule
    val serverRule = ServerRule()

    /**
     * These are getters rather than stored values, so every use looks the object up through
     * fromGraph again.
     */
    private val loginUseCase get() = fromGraph<LoginUseCase>("loginUseCaseProvider")
    private val pilotRepository get() = fromGraph<PilotRepository>("providePilotRepositoryProvider")

    @Test
    fun loginStoresTokenAndLoadsPilot() {
        val credentials = loginUseCase.loginPilot(PILOT_EMAIL, PILOT_PASSWORD).blockingGet()

        val header = fromGraph<AuthTokenRepository>("providesAuthTokenRepository\$MissionApp_Data_releaseProvider").getAuthHeader()
        // The header combines the token returned by login with the account email, each value in
        // double quotes.
        assertEquals("Token token=\"${credentials.token}\", email=\"$PILOT_EMAIL\"", header)
        assertTrue(loginUseCase.isPilotLoggedIn())
        assertEquals("Avery", fromGraph<PilotUseCases>("pilotUseCasesProvider").loadPilot().blockingGet().firstName)
    }

    @Test
    fun dashboardMissionsLoad() {
        logIn()

        val missions = fromGraph<ClientMissionListUseCase>("clientMissionListUseCaseProvider").getClientMissions().blockingGet()

        // containsAll is used rather than equality, so the list may also hold further missions.
        assertTrue(missions.map { it.id }.containsAll(listOf("101", "102", "201")))
        assertTrue(missions.any { it.missionStatusType == MissionStatusType.CLIENT_MISSION_AVAILABLE })
        assertTrue(missions.none { it.missionStatusType == MissionStatusType.CREATIVE_MISSION })
        // Mission 102 carries exactly one LAANC exemption, and it has this code.
        assertEquals(listOf("AUS-C-200"), missions.single { it.id == "102" }.laancExemptions?.map { it.code })
    }

    @Test
    fun updatedPilotIsReadBack() {
        logIn()
        val pilot = pilotRepository.getPilotInfo().blockingGet()

        // apply changes the fetched object itself and passes it on, so pilot holds the new phone
        // and city when email is compared below.
        pilotRepository.updatePilot(pilot.apply { phone = "512-555-0199"; city = "Round Rock" }).blockingGet()

        val readBack = pilotRepository.getPilotInfo().blockingGet()
        assertEquals("512-555-0199", readBack.phone)
        assertEquals("Round Rock", readBack.city)
        assertEquals(pilot.email, readBack.email)
    }

    @Test
    fun wrongPasswordAnswers422() {
        val error = runCatching { loginUseCase.loginPilot(PILOT_EMAIL, "wrong-password").blockingGet() }.exceptionOrNull()

        // The cast fails the test unless login failed with an HttpException. A wrong password must
        // give 422 and leave no logged-in state.
        assertEquals(422, (error as HttpException).code())
        assertFalse(loginUseCase.isPilotLoggedIn())
    }

    @Test
    fun unauthorizedAnswerClearsTheCache() {
        logIn()
        pilotRepository.getPilotInfo().blockingGet()
        // a new server knows none of the tokens it issued before
        serverRule.after()
        serverRule.before()

        val error = runCatching { pilotRepository.getPilotInfo().blockingGet() }.exceptionOrNull() as CompositeException
        assertEquals(401, (error.exceptions.first() as HttpException).code())
        assertFalse(loginUseCase.isPilotLoggedIn())
        assertEquals(null, fromGraph<CacheManager>("cacheManagerProvider").getCachedPilot())
    }
}
