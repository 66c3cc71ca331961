/*
 * Links the address dialog to the geocoding wrapper. Typed text is sent off for predictions, the
 * prediction stream is pushed back into the view as suggestions, and a chosen suggestion is turned
 * into a VMLocation and passed to the caller's callback before the dialog closes. attachView must
 * run before suggestions can reach the view. setAddressSelectCallback must run before any
 * selection, because the callback is lateinit and reading it unset throws. As a singleton, it
 * keeps the location, callback and type from the most recent dialog.
 */
package com.vellalix.missionapp.presentation.editaddress

import com.vellalix.missionapp.GoogleGeocodingWrapper
import com.vellalix.missionapp.domain.usecases.navigation.NavigationUseCase
import com.vellalix.missionapp.presentation.BasePresenter
import com.vellalix.missionapp.presentation.vmmodels.VMLocation

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EditAddressPresenter @Inject constructor(
    private val geoWrapper: GoogleGeocodingWrapper,
    navigationUseCase: NavigationUseCase
) : BasePresenter<EditAddressView>(navigationUseCase) {

    private var location: String? = null
    private lateinit var addressSelectCallback: (VMLocation) -> Unit

    /**
     * Stays ADDRESS until attachView copies the view's type, which then picks the filter for every
     * later prediction request.
     */
    private var type: EditAddressViewInterface.LOCATION_TYPE = EditAddressViewInterface.LOCATION_TYPE.ADDRESS

    override fun attachView(v: EditAddressView) {
        super.attachView(v)

        type = v.locationType

        // Results come back on the main thread because setSuggestions updates the adapter and its
        // views. Kept until detachView, so each attach has one subscription.
        compositeDisposable.add(geoWrapper.autocompleteUpdates().observeOn(AndroidSchedulers.mainThread()).subscribe {
            view?.setSuggestions(it)
        })
    }

    fun setLocation(location: String) {
        this.location = location
        view?.setLocation(location)
    }

    fun setAddressSelectCallback(callback: (VMLocation) -> Unit) {
        addressSelectCallback = callback
    }

    fun clearAddress() {
        view?.clearAddress()
    }

    fun addressUpdated(text: String) {
        // The refresh runs on an IO thread and returns nothing here. Its results arrive through
        // autocompleteUpdates, which attachView subscribed to.
        Completable.fromAction {
            geoWrapper.refreshPredictions(text, type.filter)
        }
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    fun selectAddress(name: String) {
        geoWrapper.transcodePrediction(name) { entity ->
            savePilotAndReturn(entity)
        }
    }

    private fun savePilotAndReturn(location: VMLocation) {
        addressSelectCallback.invoke(location)
        view?.dismiss()
    }
}
