/*
 * Dagger singleton component that combines the app, repository and cache modules and fills the
 * injected fields of MissionAppImpl.
 */
package com.vellalix.missionapp.dagger

import com.vellalix.missionapp.MissionAppImpl

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(
        modules = [
            AppModule::class,
            RepositoryModule::class,
            CacheModule::class
        ])
interface AppComponent {

    fun inject(missionApp: MissionAppImpl)

}
