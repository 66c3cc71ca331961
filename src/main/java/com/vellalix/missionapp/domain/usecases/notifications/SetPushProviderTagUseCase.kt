/*
 * Sends a pilot's profile and drone details to the push service as tags, then registers this
 * device for the pilot. The drone list is loaded on the IO scheduler, and both steps run inside
 * its success callback. The method returns nothing and keeps no Disposable, so callers cannot
 * observe or cancel the work.
 */
package com.vellalix.missionapp.domain.usecases.notifications

import com.vellalix.missionapp.data.PushManager
import com.vellalix.missionapp.data.networkmodels.NetworkPushCredentials
import com.vellalix.missionapp.data.repos.PilotRepository
import com.vellalix.missionapp.domain.models.DomainPilot
import com.vellalix.missionapp.domain.usecases.profile.PilotDroneUseCase

import io.reactivex.schedulers.Schedulers

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SetPushProviderTagUseCase @Inject constructor(
    internal val pushManager: PushManager,
    internal val pilotRepository: PilotRepository,
    private val pilotDroneUseCase: PilotDroneUseCase) {
    fun setPushProviderTags(pilot: DomainPilot){
       // A pilot without an id is skipped entirely: no drone list is loaded and nothing is sent.
       pilot.id?.let { userId ->
          pilotDroneUseCase
                  .getPilotDroneList()
                  .subscribeOn(Schedulers.io())
                  .subscribe({ pilotDroneList ->
                      pushManager.sendTags(
                              userId,
                              pilot.postalCode,
                              pilot.city,
                              pilot.firstName,
                              pilot.lastName,
                              pilotDroneList.joinToString { drone -> drone.droneType?.name.toString()},
                              pilotDroneList.joinToString { drone -> drone.cameras.joinToString { cam -> cam.name } },
                              pilot.email
                      )
                      // Registered only after tags were sent; a drone list failure skips both
                      // steps silently, and a failed registration too, since the error handlers
                      // are empty.
                      pilotRepository.setPilotPushTags(NetworkPushCredentials(pushManager.deviceId, "android", pushManager.pushBackend, userId)).subscribe({}, {})

                  }, {})
       }
    }
}
