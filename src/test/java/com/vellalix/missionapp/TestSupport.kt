package com.vellalix.missionapp

import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import android.content.Intent
import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.vellalix.missionapp.dagger.PresoLayer
import com.vellalix.missionapp.domain.usecases.LoginUseCase
import com.vellalix.missionapp.data.network.PilotApiProvider
import com.vellalix.missionapp.presentation.explore.ExplorePresenter
import net.hockeyapp.android.UpdateManager
import org.junit.rules.ExternalResource
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import server.MissionServer
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.time.Duration
import javax.inject.Provider

/**
 * The stand-in server, freshly seeded for each test, on the port of the app's server setting.
 */
class ServerRule : ExternalResource() {
    lateinit var server: MissionServer

    public override fun before() {
        // The port comes from the app's own server URL, so the app reaches this server without
        // changes.
        val url = RuntimeEnvironment.getApplication().getString(R.string.VELLALIX_SERVER_URL)
        server = MissionServer(URI(url).port).apply { start() }
    }

    public override fun after() {
        server.stop()
        // Puts the original selector back if setOnline(false) left the test offline, so the next
        // test starts online.
        if (ProxySelector.getDefault() === NoNetwork) ProxySelector.setDefault(NoNetwork.online)
    }
}

/**
 * A proxy whose host no lookup finds: a connection through it fails with UnknownHostException.
 */
private object NoNetwork : ProxySelector() {
    /**
     * Read when NoNetwork is first touched, which is always before it can be installed as the
     * default.
     */
    val online: ProxySelector? = ProxySelector.getDefault()
    /**
     * The host is left unresolved, so the client's lookup of it fails.
     */
    override fun select(uri: URI?) = listOf(Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved("[no-network]", 80)))
    override fun connectFailed(uri: URI?, address: SocketAddress?, e: IOException?) {}
}

/**
 * The device with or without a network: NetworkUtil sees an active network or none, and the app's
 * API clients, rebuilt, reach the server or fail to look its host up (UnknownHostException), as
 * they do on a device without a network.
 */
fun setOnline(online: Boolean) {
    val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
    shadowOf(connectivity).setActiveNetworkInfo(if (!online) null else ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
    ProxySelector.setDefault(if (online) NoNetwork.online else NoNetwork)
    fromGraph<PilotApiProvider>("pilotApiProvider").resetProviders()
}

/**
 * The row of a list at a position, scrolled to and laid out.
 */
fun RecyclerView.row(position: Int): View {
    // The scrolled row is laid out on a later frame; idleFor advances the main looper's clock so
    // that frame runs.
    scrollToPosition(position)
    waitUntil {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        findViewHolderForAdapterPosition(position) != null
    }
    // Can't be null here: the wait above returns only once the holder exists.
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/**
 * An object of the app's presentation graph, as the graph provides it.
 */
@Suppress("UNCHECKED_CAST")
fun <T> fromGraph(providerField: String): T {
    val component = PresoLayer.presoComponent
    // A renamed provider field in the component fails only at run time, with NoSuchFieldException.
    val field = component.javaClass.getDeclaredField(providerField).apply { isAccessible = true }
    // Each call goes through the provider, so unscoped bindings give a new instance every time.
    return (field.get(component) as Provider<T>).get()
}

/**
 * Lets the main looper run until the condition holds: the app's work runs on Rx threads and
 * comes back to the main thread.
 */
fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        // Runs the main-thread tasks that are due, including results posted back from Rx threads.
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        // The condition gets one last check before the timeout fails with IllegalStateException.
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
    // blockingGet waits for the server and rethrows a failed login, so the test stops there.
    fromGraph<LoginUseCase>("loginUseCaseProvider").loginPilot(email, password).blockingGet()
}

/**
 * Robolectric keeps one JVM for all tests, while each test's application is a new process: the
 * static state a process starts without is reset before each application is created.
 */
class NewProcessState : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        listOf("pilotApiService", "flattened", "multipart").forEach {
            // A null target sets the static field, so the provider builds its clients afresh in
            // the new process.
            PilotApiProvider::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
        // Reset so each application start checks the version again, as a new process would.
        ExplorePresenter.shouldCheckedVersion = true
        // Drops any registration left by the previous application.
        UpdateManager.unregister()
    }
}

/** The next intent the app started, once the navigation router has sent it; system permission requests are passed over. */
fun startedIntent(): Intent {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    while (true) {
        waitUntil { app.peekNextStartedActivity() != null }
        val intent = app.nextStartedActivity
        // Permission requests are started as activities too; skipping them leaves the app's own
        // screen.
        if (intent.action != "android.content.pm.action.REQUEST_PERMISSIONS") return intent
    }
}

/** The screen the app opened last, created from the intent the navigation handler built. */
inline fun <reified T : Activity> startedScreen(): T {
    val intent = startedIntent()
    // Fails the test if another screen was opened instead.
    assertEquals(T::class.java.name, intent.component?.className)
    return Robolectric.buildActivity(T::class.java, intent).setup().get()
}
