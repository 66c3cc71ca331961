/*
 * Supplies the three Retrofit API services and rebuilds them on demand.
 */
package com.vellalix.missionapp.data.network

interface PilotApiProviderInterface {
    fun resetProviders()
    fun getPilotApiService(): PilotApiService
    fun getFlattenedService(): PilotApiServiceFlattened
    fun getMultipartService(): PilotApiServiceMultipart
}
