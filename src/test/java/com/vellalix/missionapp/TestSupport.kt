package com.vellalix.missionapp

import android.os.Looper
import com.vellalix.missionapp.dagger.PresoLayer
import com.vellalix.missionapp.domain.usecases.LoginUseCase
import com.vellalix.missionapp.data.network.PilotApiProvider
import com.vellalix.missionapp.presentation.explore.ExplorePresenter
import org.junit.rules.ExternalResource
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.MissionServer
import java.net.URI
import javax.inject.Provider

/**
 * The stand-in server, freshly seeded for each test, on the port of the app's server setting.
 */
class ServerRule : ExternalResource() {
    lateinit var server: MissionServer

    public override fun before() {
        val url = RuntimeEnvironment.getApplication().getString(R.string.VELLALIX_SERVER_URL)
        server = MissionServer(URI(url).port).apply { start() }
    }

    public override fun after() = server.stop()
}

/**
 * An object of the app's presentation graph, as the graph provides it.
 */
@Suppress("UNCHECKED_CAST")
fun <T> fromGraph(providerField: String): T {
    val component = PresoLayer.presoComponent
    val field = component.javaClass.getDeclaredField(providerField).apply { isAccessible = true }
    return (field.get(component) as Provider<T>).get()
}

/**
 * Lets the main looper run until the condition holds: the app's work runs on Rx threads and
 * comes back to the main thread.
 */
fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
        Thread.sleep(20)
    }
}

const val PILOT_EMAIL = "avery@example.com"
const val PILOT_PASSWORD = "flysafe1"

/**
 * Logs in to the stand-in server through the app's LoginUseCase, which stores the token.
 */
fun logIn(email: String = PILOT_EMAIL, password: String = PILOT_PASSWORD) {
    fromGraph<LoginUseCase>("loginUseCaseProvider").loginPilot(email, password).blockingGet()
}

/**
 * Robolectric keeps one JVM for all tests, while each test's application is a new process: the
 * static state a process starts without is reset before each application is created.
 */
class NewProcessState : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        listOf("pilotApiService", "flattened", "multipart").forEach {
            PilotApiProvider::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
        ExplorePresenter.shouldCheckedVersion = true
    }
}
