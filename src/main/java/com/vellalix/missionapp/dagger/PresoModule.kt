/*
 * Dagger module that exposes the version info and application context held by the given
 * PresoContext.
 */
package com.vellalix.missionapp.dagger

import android.content.Context

import com.vellalix.missionapp.PresoContext
import com.vellalix.missionapp.VersionInfo

import dagger.Module
import dagger.Provides

@Module
open class PresoModule(private var presoContext: PresoContext) {

    @Provides
    fun providesVersionInfo(): VersionInfo = presoContext.versionInfo

    /**
     * This is the unqualified Context binding that PresoComponent's other providers, such as the
     * ErrorManager one, receive.
     */
    @Provides
    fun provideApplicationContext(): Context = presoContext.appContext
}
