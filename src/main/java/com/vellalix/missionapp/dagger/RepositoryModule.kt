/*
 * Dagger module that turns the DataContext into data-layer bindings. It supplies a Gson configured
 * for dash-separated field names, a 10 MiB OkHttp disk cache, a JSON:API converter factory
 * registered with the network model classes, and repositories plus the arrive/depart service built
 * on the API provider. All providers except dataEnvironment are @Singleton, so within one
 * component each is created once and shared. dataEnvironment is unscoped but always returns the
 * same constructor object. DataModule uses this cache and converter factory to build the API
 * provider that most repositories here consume.
 */
package com.vellalix.missionapp.dagger

import com.vellalix.missionapp.data.CacheManager
import com.vellalix.missionapp.data.DataContext
import com.vellalix.missionapp.data.network.PilotApiProvider
import com.vellalix.missionapp.data.network.PilotApiProviderInterface
import com.vellalix.missionapp.data.networkmodels.Network3PPromoCode
import com.vellalix.missionapp.data.networkmodels.NetworkCertificationType
import com.vellalix.missionapp.data.networkmodels.NetworkDeviceList
import com.vellalix.missionapp.data.networkmodels.NetworkDeviceType
import com.vellalix.missionapp.data.networkmodels.NetworkDrone
import com.vellalix.missionapp.data.networkmodels.NetworkDroneCamera
import com.vellalix.missionapp.data.networkmodels.NetworkDroneManufacturer
import com.vellalix.missionapp.data.networkmodels.NetworkDroneType
import com.vellalix.missionapp.data.networkmodels.NetworkEquipmentList
import com.vellalix.missionapp.data.networkmodels.NetworkEquipmentType
import com.vellalix.missionapp.data.networkmodels.NetworkFlyAppIntegration
import com.vellalix.missionapp.data.networkmodels.NetworkGettyCategory
import com.vellalix.missionapp.data.networkmodels.NetworkImage
import com.vellalix.missionapp.data.networkmodels.NetworkLAANCExemption
import com.vellalix.missionapp.data.networkmodels.NetworkLAANCFlight
import com.vellalix.missionapp.data.networkmodels.NetworkLocation
import com.vellalix.missionapp.data.networkmodels.NetworkMapFeature
import com.vellalix.missionapp.data.networkmodels.NetworkMission
import com.vellalix.missionapp.data.networkmodels.NetworkMissionBadge
import com.vellalix.missionapp.data.networkmodels.NetworkMissionPackages
import com.vellalix.missionapp.data.networkmodels.NetworkMissionReschedule
import com.vellalix.missionapp.data.networkmodels.NetworkNotification
import com.vellalix.missionapp.data.networkmodels.NetworkOnSiteContact
import com.vellalix.missionapp.data.networkmodels.NetworkOptIn
import com.vellalix.missionapp.data.networkmodels.NetworkPanorama
import com.vellalix.missionapp.data.networkmodels.NetworkPilot
import com.vellalix.missionapp.data.networkmodels.NetworkPilotBadge
import com.vellalix.missionapp.data.networkmodels.NetworkPilotCertification
import com.vellalix.missionapp.data.networkmodels.NetworkPilotDevice
import com.vellalix.missionapp.data.networkmodels.NetworkPilotEquipment
import com.vellalix.missionapp.data.networkmodels.NetworkPointOfInterest
import com.vellalix.missionapp.data.networkmodels.NetworkRescheduleReason
import com.vellalix.missionapp.data.networkmodels.NetworkShares
import com.vellalix.missionapp.data.networkmodels.NetworkShot
import com.vellalix.missionapp.data.networkmodels.NetworkShotSampleImages
import com.vellalix.missionapp.data.networkmodels.NetworkShotType
import com.vellalix.missionapp.data.networkmodels.NetworkVideo
import com.vellalix.missionapp.data.repos.AuthTokenRepository
import com.vellalix.missionapp.data.repos.AuthTokenRepositoryImpl
import com.vellalix.missionapp.data.repos.MissionRepository
import com.vellalix.missionapp.data.repos.MissionRepositoryImpl
import com.vellalix.missionapp.data.repos.NotificationsRepository
import com.vellalix.missionapp.data.repos.NotificationsRepositoryImpl
import com.vellalix.missionapp.data.repos.PilotCertificationRepository
import com.vellalix.missionapp.data.repos.PilotCertificationRepositoryImpl
import com.vellalix.missionapp.data.repos.PilotDeviceRepository
import com.vellalix.missionapp.data.repos.PilotDeviceRepositoryImpl
import com.vellalix.missionapp.data.repos.PilotDroneRepository
import com.vellalix.missionapp.data.repos.PilotDroneRepositoryImpl
import com.vellalix.missionapp.data.repos.PilotEquipmentRepository
import com.vellalix.missionapp.data.repos.PilotEquipmentRepositoryImpl
import com.vellalix.missionapp.data.repos.PilotRepository
import com.vellalix.missionapp.data.repos.PilotRepositoryImpl
import com.vellalix.missionapp.data.repos.SecureStorageRepository
import com.vellalix.missionapp.data.repos.SharedPreferencesRepository
import com.vellalix.missionapp.data.repos.SharedPreferencesRepositoryImpl
import com.vellalix.missionapp.data.repos.WeatherRepository
import com.vellalix.missionapp.data.repos.WeatherRepositoryImpl
import com.vellalix.missionapp.data.service.ArriveDepartService
import com.vellalix.missionapp.data.service.ArriveDepartServiceImpl
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.gustavofao.jsonapi.Retrofit.JSONConverterFactory

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import okhttp3.Cache

@Module
open class RepositoryModule(private val dataContext: DataContext) {

    /**
     * This service wraps the singleton MissionRepository from this module together with the data
     * context. Being scoped, all consumers in a component share one ArriveDepartServiceImpl.
     */
    @Provides
    @Singleton
    open fun provideArriveDepartService(missionRepository: MissionRepository): ArriveDepartService
            = ArriveDepartServiceImpl(dataContext, missionRepository)

    /**
     * Exposes the constructor's DataContext as a binding. provideOkHttpCache also calls this
     * method directly rather than receiving the DataContext through Dagger.
     */
    @Provides
    fun dataEnvironment(): DataContext {
        return dataContext
    }

    @Provides
    @Singleton
    internal fun provideGson(): Gson {
        // LOWER_CASE_WITH_DASHES maps a field such as startDate to the JSON key start-date in both
        // directions. The date pattern has seconds but no time-zone field. setLenient makes the
        // readers Gson creates accept JSON that strict parsing rejects. In this module only
        // MissionRepositoryImpl receives this Gson.
        return GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_DASHES)
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                .setLenient()
                .create()
    }

    /**
     * OkHttp evicts the least recently used responses once the files under the app's cache
     * directory exceed the size limit. Being scoped, one Cache object per component manages that
     * directory.
     */
    @Provides
    @Singleton
    internal fun provideOkHttpCache(): Cache {
        // The size is computed as an Int (10,485,760, well within range) and then widened, because
        // Cache takes a Long byte count.
        val cacheSize = 10 * 1024 * 1024 // 10 MiB
        return Cache(dataEnvironment().appContext.cacheDir, cacheSize.toLong())
    }

    /**
     * Registers the model classes that the JSON:API converter maps resources onto. The factory is
     * a singleton, so this class list is fixed for the component's lifetime. DataModule passes the
     * factory into PilotApiProvider.
     */
    @Provides
    @Singleton
    internal fun provideConverterFactory(): JSONConverterFactory {
        return JSONConverterFactory.create(NetworkImage::class.java,
                NetworkLocation::class.java,
                NetworkMapFeature::class.java,
                NetworkMission::class.java,
                NetworkMissionBadge::class.java,
                NetworkNotification::class.java,
                NetworkPanorama::class.java,
                NetworkPilot::class.java,
                NetworkPilotBadge::class.java,
                Network3PPromoCode::class.java,
                NetworkPointOfInterest::class.java,
                NetworkShares::class.java,
                NetworkShot::class.java,
                NetworkShotType::class.java,
                NetworkShotSampleImages::class.java,
                NetworkVideo::class.java,
                NetworkDroneType::class.java,
                NetworkDrone::class.java,
                NetworkDroneCamera::class.java,
                NetworkDroneManufacturer::class.java,
                NetworkCertificationType::class.java,
                NetworkPilotCertification::class.java,
                NetworkLAANCExemption::class.java,
                NetworkLAANCFlight::class.java,
                NetworkOnSiteContact::class.java,
                NetworkPilotDevice::class.java,
                NetworkDeviceType::class.java,
                NetworkDeviceList::class.java,
                NetworkPilotEquipment::class.java,
                NetworkEquipmentType::class.java,
                NetworkEquipmentList::class.java,
                NetworkFlyAppIntegration::class.java,
                NetworkOptIn::class.java,
                NetworkRescheduleReason::class.java,
                NetworkMissionReschedule::class.java,
                NetworkGettyCategory::class.java,
                NetworkMissionPackages::class.java)
    }

    /**
     * Built directly from the application context, with no dependencies supplied by Dagger.
     */
    @Singleton
    @Provides
    fun providesSharedPrefsRepository(): SharedPreferencesRepository =
        SharedPreferencesRepositoryImpl(dataContext.appContext)

    /**
     * SecureStorageRepository comes from CacheModule's unscoped provider. This singleton therefore
     * keeps the one instance it received when first created, while other consumers get separate
     * instances.
     */
    @Provides
    @Singleton
    internal fun providesAuthTokenRepository(secureStorageRepository: SecureStorageRepository): AuthTokenRepository {
        return AuthTokenRepositoryImpl(secureStorageRepository)
    }

    /**
     * This provider asks for the concrete PilotApiProvider rather than PilotApiProviderInterface,
     * plus a CacheManager and the Gson configured above. It is open, so a subclass module can
     * return a different MissionRepository.
     */
    @Provides
    @Singleton
    open fun provideMissionRepository(pilotApiProvider: PilotApiProvider,
                                      cacheManager: CacheManager,
                                      gson: Gson): MissionRepository {
        return MissionRepositoryImpl(pilotApiProvider, cacheManager, gson)
    }

    /**
     * Combines the API interface, the singleton AuthTokenRepository above and a CacheManager.
     * Every consumer of PilotRepository in a component shares this one instance.
     */
    @Provides
    @Singleton
    fun providePilotRepository(api: PilotApiProviderInterface,
                               secureKeyStore: AuthTokenRepository,
                               cacheManager: CacheManager): PilotRepository {
        return PilotRepositoryImpl(api, secureKeyStore, cacheManager)
    }

    /**
     * Like PilotRepository, this repository pairs the API interface with a CacheManager.
     */
    @Provides
    @Singleton
    fun providePilotCertificationRepository(api: PilotApiProviderInterface,
                                            cacheManager: CacheManager): PilotCertificationRepository {
        return PilotCertificationRepositoryImpl(api, cacheManager)
    }

    /**
     * The drone, device and equipment repositories depend only on the API interface, with no cache
     * manager.
     */
    @Provides
    @Singleton
    fun providePilotDroneRepository(api: PilotApiProviderInterface): PilotDroneRepository {
        return PilotDroneRepositoryImpl(api)
    }

    @Provides
    @Singleton
    fun providePilotDeviceRepository(api: PilotApiProviderInterface): PilotDeviceRepository {
        return PilotDeviceRepositoryImpl(api)
    }

    @Provides
    @Singleton
    fun providePilotEquipmentRepository(api: PilotApiProviderInterface): PilotEquipmentRepository {
        return PilotEquipmentRepositoryImpl(api)
    }

    /**
     * The notifications and weather repositories take the concrete PilotApiProvider type, like the
     * mission repository, rather than the interface.
     */
    @Provides
    @Singleton
    fun provideNotificationsRepository(pilotApiProvider: PilotApiProvider): NotificationsRepository {
        return NotificationsRepositoryImpl(pilotApiProvider)
    }

    @Provides
    @Singleton
    fun provideWeatherRepository(pilotApiProvider: PilotApiProvider): WeatherRepository {
        return WeatherRepositoryImpl(pilotApiProvider)
    }

}
