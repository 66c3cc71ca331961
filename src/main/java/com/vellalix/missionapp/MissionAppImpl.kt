/*
 * Bootstraps the application process: it sets up version info and Realm, builds two Dagger
 * component graphs, starts push notifications and installs a default font through ViewPump.
 * onCreate must run the app component's inject before initPushNotifications, because pushManager
 * is a lateinit field that the injection fills. The class also serves as PresoContext and
 * DataContext. It answers server URL and API key lookups from ServerManager and falls back to
 * string resources.
 */
package com.vellalix.missionapp

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.StrictMode
import androidx.multidex.MultiDex
import com.vellalix.missionapp.dagger.AppModule
import com.vellalix.missionapp.dagger.CacheModule
import com.vellalix.missionapp.dagger.DaggerAppComponent
import com.vellalix.missionapp.dagger.DaggerPresoComponent
import com.vellalix.missionapp.dagger.DataModule
import com.vellalix.missionapp.dagger.PresoLayer
import com.vellalix.missionapp.dagger.PresoModule
import com.vellalix.missionapp.dagger.RepositoryModule
import com.vellalix.missionapp.data.DataContext
import com.vellalix.missionapp.data.PushManager
import com.vellalix.missionapp.data.ServerManager
import com.vellalix.missionapp.data.realm.RealmManager
import com.vellalix.missionapp.presentation.explore.ExploreActivity
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump
import javax.inject.Inject

open class MissionAppImpl: Application(), PresoContext, DataContext {
	override lateinit var versionInfo: VersionInfo

	@Inject
	lateinit var serverManager: ServerManager
	@Inject
	lateinit var pushManager: PushManager

	override fun onCreate() {
		super.onCreate()

		versionInfo = VersionInfoImpl(this)
		RealmManager.initRealm(this)
		val appComponent = DaggerAppComponent.builder()
			.appModule(AppModule(this))
			.repositoryModule(RepositoryModule(this))
			.cacheModule(CacheModule(this))
			.build()
		// Fills serverManager and pushManager; reading either before this line throws
		// UninitializedPropertyAccessException.
		appComponent.inject(this)

		// The presentation component is kept in a shared static slot on PresoLayer. It gets its
		// own new RepositoryModule and CacheModule instances, separate from those given to the app
		// component.
		PresoLayer.presoComponent = DaggerPresoComponent
				.builder()
				.presoModule(PresoModule(this))
				.dataModule(DataModule(this))
				.repositoryModule(RepositoryModule(this))
				.cacheModule(CacheModule(this))
				.build()

		// The builder has no detect or penalty calls, so this sets a VM policy with no checks
		// enabled.
		StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())

		initPushNotifications()

		ViewPump.init(
			ViewPump.builder()
				.addInterceptor(CalligraphyInterceptor(
					CalligraphyConfig.Builder()
						.setDefaultFontPath("fonts/Roboto-RobotoRegular.ttf")
						.build()))
				.build())
	}

	private fun initPushNotifications() {
		val theIntent = Intent(this, ExploreActivity::class.java)
		val pushSource: PushManager.Companion.PushSource
		// Staging and development flavors both map to STAGING. Any other flavor throws, which
		// aborts onCreate and the app start.
		pushSource = when {
			BuildConfig.FLAVOR.equals(PushManager.Companion.PushSource.PRODUCTION.flavorKey) -> PushManager.Companion.PushSource.PRODUCTION
			BuildConfig.FLAVOR.equals(PushManager.Companion.PushSource.STAGING.flavorKey) || BuildConfig.FLAVOR.equals(PushManager.Companion.PushSource.DEVELOPMENT.flavorKey) -> PushManager.Companion.PushSource.STAGING
			else -> throw RuntimeException("Cannot determine push source")
		}

		pushManager.startService(theIntent, pushSource)
	}

	/**
	 * Returns the context attached in attachBaseContext rather than the Application object itself.
	 */
	override val appContext: Context
		get() = baseContext

	override fun application(): MissionAppImpl {
		return this
	}

	override fun attachBaseContext(base: Context) {
		super.attachBaseContext(base)
		// Runs before onCreate, so classes in secondary dex files can load before any Dagger or
		// Realm setup.
		MultiDex.install(this)
	}

	override fun vellalixServerUrl(): String {
		return try {
			// A null address or any exception, such as serverManager not being injected yet, falls
			// back to the bundled resource URL.
			serverManager.serverAddress ?: resources.getString(R.string.VELLALIX_SERVER_URL)
		} catch (th: Exception) {
			resources.getString(R.string.VELLALIX_SERVER_URL)
		}
	}

	override fun vellalixApiKey(): String {
		return try {
			// Same fallback rule as the server URL: a null key or an exception yields the bundled
			// resource key.
			serverManager.serverKey ?: resources.getString(R.string.VELLALIX_API_KEY)
		} catch (th: Exception) {
			resources.getString(R.string.VELLALIX_API_KEY)
		}
	}

	override fun allowServerSwitching(): Boolean {
		return resources.getBoolean(R.bool.SHOW_SERVER_SELECTOR_KEY)
	}

}
