/*
 * Dagger module that builds the secure storage repository from the data context's application
 * context.
 */
package com.vellalix.missionapp.dagger

import com.vellalix.missionapp.data.DataContext
import com.vellalix.missionapp.data.repos.SecureStorageRepository
import com.vellalix.missionapp.data.repos.SecureStorageRepositoryImpl

import dagger.Module
import dagger.Provides

@Module
open class CacheModule(private val dataContext: DataContext) {

    /**
     * This provider is unscoped, so each injection point gets a new SecureStorageRepositoryImpl.
     * It is open, so a subclass module can override it.
     */
    @Provides
    open fun provideSecureStorageRepo(): SecureStorageRepository = SecureStorageRepositoryImpl(dataContext.appContext)

}
