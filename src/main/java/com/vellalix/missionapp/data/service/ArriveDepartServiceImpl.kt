/*
 * Keeps an ordered queue of arrive and depart phases, mirrored in a local Realm, and uploads them
 * to the server one at a time. Assigning currentPhase starts an upload, and next() picks the queue
 * head only when nothing is in flight. A successful upload marks the phase uploaded in Realm, and
 * dequeue() moves on to the following head. A failed upload restarts the same head, at once if
 * online or else when the network returns. Construction reloads phases not yet uploaded.
 */
package com.vellalix.missionapp.data.service

import com.vellalix.missionapp.data.DataContext
import com.vellalix.missionapp.data.DataConverter
import com.vellalix.missionapp.data.NetworkUtil
import com.vellalix.missionapp.data.datamodels.DataMission
import com.vellalix.missionapp.data.realm.DBArrivePhase
import com.vellalix.missionapp.data.repos.MissionRepository
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.realm.Realm
import io.realm.RealmConfiguration
import javax.inject.Inject
import javax.inject.Singleton
import org.joda.time.DateTime

@Singleton
class ArriveDepartServiceImpl @Inject constructor(val context: DataContext, private val missionRepository: MissionRepository): ArriveDepartService {

    /**
     * Pending phases in order. The head is the one uploading, and it is removed only after its
     * upload succeeds.
     */
    private var phaseQueue: MutableList<ArriveDepartService.ArrivePhase> = mutableListOf()

    private val disposeBag: CompositeDisposable = CompositeDisposable()

    /**
     * Opens the on-disk Realm used for writes, lookups and reloads. A schema change deletes the
     * file instead of migrating it, which drops the stored phases.
     */
    private fun getRealm(): Realm {
        return Realm.getInstance(
                RealmConfiguration.Builder()
                        .name("PERSISTENT_CACHE_REALM")
                        .schemaVersion(1)
                        .deleteRealmIfMigrationNeeded()
                        .build()
        )
    }

    // Setting a non-null phase starts its upload right away.
    private var currentPhase: ArriveDepartService.ArrivePhase? = null
        set(value) {
            field = value

            value?.let {
                uploadPhase(it)
            }
        }

    init {
        // Restores the phases still marked as not uploaded and starts the first upload.
        loadPhases()
    }

    override fun arrive(mission: DataMission, time: DateTime) {
        enqueue(ArriveDepartService.ArrivePhase(mission.id, time, ArriveDepartService.MissionPhase.ARRIVE))
    }

    /**
     * Queries Realm, so it sees both uploaded and pending phases. Returns the first ARRIVE
     * timestamp stored for the mission, or null if there is none.
     */
    override fun hasArrived(missionId: String): DateTime? {
        val dbPhases = getRealm().where(DBArrivePhase::class.java)
                .equalTo("missionId", missionId)
                .findAll()

        return dbPhases
                .map { DataConverter.toDataArrivePhase(it) }
                .firstOrNull { it.phase == ArriveDepartService.MissionPhase.ARRIVE }?.timestamp
    }

    override fun depart(mission: DataMission, time: DateTime) {
        enqueue(ArriveDepartService.ArrivePhase(mission.id, time, ArriveDepartService.MissionPhase.DEPART))
    }

    override fun hasDeparted(missionId: String): DateTime? {
        val dbPhases = getRealm().where(DBArrivePhase::class.java)
                .equalTo("missionId", missionId)
                .findAll()

        return dbPhases
                .map { DataConverter.toDataArrivePhase(it) }
                .firstOrNull { it.phase == ArriveDepartService.MissionPhase.DEPART }?.timestamp
    }

    /**
     * Ignores a phase already queued. Otherwise it appends the phase, starts it if no upload is
     * running, and stores it in Realm with its current isUploaded flag.
     */
    internal fun enqueue(phase: ArriveDepartService.ArrivePhase) {

        if (phaseQueue.contains(phase)) {
            return
        }

        phaseQueue.add(phase)
        next()

        val persistentRealm = getRealm()
        persistentRealm.executeTransaction { realm ->
            realm.copyToRealmOrUpdate( DataConverter.toDBArrivePhase(phase) )
        }
        persistentRealm.close()

    }

    /**
     * Runs after a successful upload. Clearing currentPhase before the removal lets next() take
     * the following head.
     */
    private fun dequeue(phase: ArriveDepartService.ArrivePhase) {

        if (phase == currentPhase) {
            cancel()
            phaseQueue.remove(phase)
        }

        next()
    }

    /**
     * While currentPhase is set this does nothing. Otherwise it takes the queue head without
     * removing it.
     */
    internal fun next() {
        if (currentPhase != null) {
            return
        }

        phaseQueue.firstOrNull()?.let {
            currentPhase = it
        }
    }

    internal fun cancel() {
        currentPhase = null
    }

    private fun loadPhases() {
        phaseQueue = getRealm().where(DBArrivePhase::class.java)
                .equalTo("isUploaded", false)
                .findAll()
                .map { DataConverter.toDataArrivePhase(it) }
                .toMutableList()

        next()
    }

    /**
     * Writes the flag back to Realm, so loadPhases will not queue this phase again after a
     * restart.
     */
    private fun updateArriveUploaded(phase: ArriveDepartService.ArrivePhase) {
        phase.isUploaded = true

        val persistentRealm = getRealm()
        persistentRealm.executeTransaction { realm ->
            realm.copyToRealmOrUpdate( DataConverter.toDBArrivePhase(phase) )
        }
        persistentRealm.close()
    }

    private fun clearMissions() {
        cancel()
        phaseQueue.clear()
    }

    private fun uploadPhase(phase: ArriveDepartService.ArrivePhase) {

        disposeBag.add(requestFor(phase)
                .subscribe({

                    updateArriveUploaded(phase)
                    dequeue(phase)

                }, {

                    // Failures land here after the retries. The same head is restarted either
                    // immediately or from the network-available callback.
                    if (NetworkUtil.hasNetworkConnectivity(context.appContext)) {
                        // The phase is still at the head of the queue: it is uploaded again.
                        cancel()
                        next()
                    } else {
                        NetworkUtil.registerNetworkAvailableCallback(context.appContext) {
                            cancel()
                            next()
                        }
                    }

                }))
    }

    /**
     * Sends the timestamp via toString(), so a null timestamp becomes the text "null". retry(5)
     * resubscribes up to five times before the error reaches uploadPhase.
     */
    private fun requestFor(phase: ArriveDepartService.ArrivePhase): Completable {
        return when (phase.phase) {
            ArriveDepartService.MissionPhase.ARRIVE -> missionRepository.pilotArrive(phase.missionId, phase.timestamp.toString())
            ArriveDepartService.MissionPhase.DEPART -> missionRepository.pilotDepart(phase.missionId, phase.timestamp.toString())
            ArriveDepartService.MissionPhase.UNKNOWN -> Completable.error { -> Error("") }
        }
                .retry(5)
                .doOnComplete { updateArriveUploaded(phase) }
    }
}
