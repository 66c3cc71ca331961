/*
 * Dagger module that supplies the Context given to its constructor.
 */
package com.vellalix.missionapp.dagger

import android.content.Context

import dagger.Module
import dagger.Provides

@Module
class AppModule (private val context: Context) {

    @Provides
    fun provideContext(): Context = context

}
