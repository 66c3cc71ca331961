/*
 * Robolectric tests of the app's start against the mission server that ServerRule starts for each
 * test. They build the explore screen logged out and logged in, follow a menu click to the started
 * profile intent and back, and drive NavigationUseCase directly to check where back and login
 * return. waitUntil idles the main looper between checks because the app's work comes back there
 * from Rx threads.
 */
package com.vellalix.missionapp

import android.view.View
import com.vellalix.missionapp.domain.models.DomainNavigationEventType
import com.vellalix.missionapp.domain.usecases.mission.ClientMissionListUseCase
import com.vellalix.missionapp.domain.usecases.navigation.DomainNavigationTarget
import com.vellalix.missionapp.domain.usecases.navigation.NavigationUseCase
import com.vellalix.missionapp.presentation.explore.ExploreActivity
import com.vellalix.missionapp.presentation.profile.ProfileActivity
import kotlinx.android.synthetic.main.explore_activity.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @get:Rule
    val serverRule = ServerRule()

    @Test
    fun launcherShowsSignUpWhileLoggedOut() {
        // setup() takes the screen through create, start and resume before its views are read.
        val activity = Robolectric.buildActivity(ExploreActivity::class.java).setup().get()

        assertTrue(RuntimeEnvironment.getApplication() is MissionApp)
        assertEquals(View.VISIBLE, activity.notLoggedInView.visibility)
        assertEquals(View.GONE, activity.clientMissionList.visibility)
    }

    @Test
    fun afterLoginLauncherListsDashboardMissions() {
        logIn()
        val activity = Robolectric.buildActivity(ExploreActivity::class.java).setup().get()

        // The list fills from the server asynchronously, so visibility is asserted only once the
        // adapter has rows.
        waitUntil { (activity.clientMissionList.adapter?.itemCount ?: 0) > 0 }
        assertEquals(View.VISIBLE, activity.clientMissionList.visibility)
        assertEquals(View.GONE, activity.notLoggedInView.visibility)
    }

    @Test
    fun navigationTargetOpensItsScreenAndBackFinishesIt() {
        logIn()
        val explore = Robolectric.buildActivity(ExploreActivity::class.java).setup().get()

        explore.menu.performClick()
        // The started intent shows up only after the looper runs, so the test waits before taking
        // it.
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ProfileActivity::class.java.name, intent.component?.className)

        // Built from the intent the app produced, so the profile screen gets the same extras and
        // flags.
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get()
        profile.onBackPressed()
        // Back finishes the screen on a later looper pass, so finishing is awaited rather than
        // asserted at once.
        waitUntil { profile.isFinishing }
    }

    @Test
    fun backAndLoginReturnPastAnEarlierScreenOfTheSameKind() {
        logIn()
        // Taken from the presentation graph by provider field name, so these are the app's own
        // instances.
        val navigation = fromGraph<NavigationUseCase>("navigationUseCaseProvider")
        val missions = fromGraph<ClientMissionListUseCase>("clientMissionListUseCaseProvider").getClientMissions().blockingGet()
        val shown = mutableListOf<DomainNavigationTarget>()
        // Records only GO_TO targets in order, so the last entry is the screen most recently
        // opened.
        navigation.navigationStream().filter { it.eventType == DomainNavigationEventType.GO_TO }.subscribe { shown += it.target }

        navigation.goToActiveMission(missions.single { it.id == "102" })
        navigation.goToNotifications()
        navigation.goToActiveMission(missions.single { it.id == "103" })
        navigation.goToLogin()
        // After login the app returns to the last screen before login, mission 103. Each goBack
        // then steps one further back: first to notifications, then to mission 102, past the
        // earlier screen of the same kind.
        navigation.navigateAfterLogin()
        assertEquals("103", (shown.last() as DomainNavigationTarget.ClientMissionDetails).missionId)
        navigation.goBack()
        assertTrue(shown.last() is DomainNavigationTarget.Notifications)
        navigation.goBack()
        assertEquals("102", (shown.last() as DomainNavigationTarget.ClientMissionDetails).missionId)
    }
}
