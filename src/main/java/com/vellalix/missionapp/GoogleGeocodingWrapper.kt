/*
 * Connects Google Places autocomplete and place lookup to the app's VMLocation model.
 * refreshPredictions sends a query, maps each prediction's full text to its place id, and pushes
 * the texts to autocompleteUpdates subscribers. transcodePrediction later takes one of those
 * texts, finds its id, fetches the place and converts it. Only texts from the most recent
 * successful response can be transcoded.
 */
package com.vellalix.missionapp

import android.content.Context
import android.content.pm.PackageManager
import com.vellalix.missionapp.presentation.vmmodels.VMLocation
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import timber.log.Timber

class GoogleGeocodingWrapper @Inject constructor(context: Context) {

    private val autocompleteSubject: PublishSubject<List<String>> = PublishSubject.create()
    /**
     * Null until the first successful response, then replaced whole by each later one. If two
     * predictions share a text, the later one's id wins.
     */
    private var autocompleteIdMap: Map<String, String>? = null

    private val placesClient: PlacesClient

    init {
        val ai = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        val bundle = ai.metaData
        // The key is read from the application's manifest meta-data.
        val apiKey = bundle.getString("com.google.android.geo.API_KEY") ?: ""

        Places.initialize(context, apiKey)
        placesClient = Places.createClient(context)
    }

    fun autocompleteUpdates(): PublishSubject<List<String>> = autocompleteSubject

    fun refreshPredictions(constraint: String, filter: GeocodeFilter = GeocodeFilter.ADDRESS) {
        // Without an initialized Places, no query is sent and subscribers get nothing.
        if (!Places.isInitialized()) {
            Timber.e("Google places isn't initialized")
            return
        }

        val request = FindAutocompletePredictionsRequest.builder()
                .setQuery(constraint)
                .setTypeFilter(filter.typeFilter)
                .build()

        // This runs asynchronously. A failed task or a null result is dropped, which keeps the
        // previous map and emits nothing.
        placesClient.findAutocompletePredictions(request).addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val response: FindAutocompletePredictionsResponse? = task.result
                if (response != null) {
                    // The keys match the strings emitted below, so a text a user picks can be
                    // mapped back to its place id.
                    autocompleteIdMap = response.autocompletePredictions.filterNotNull().associate { prediction ->
                        val key = prediction.getFullText(null).toString()
                        val value = prediction.placeId

                        Pair(key, value)
                    }

                    autocompleteSubject.onNext(response.autocompletePredictions.map {
                        it.getFullText(null).toString()
                    })
                }
            }
        }
    }

    /**
     * Does nothing if the address is not in the latest map, if the fetch fails, or if the place
     * has no address components; the callback only receives a fully built location.
     */
    fun transcodePrediction(address: String, callback: (VMLocation) -> Unit) {
        // Only address components and coordinates are requested, which are exactly the fields
        // transcodePlace reads.
        autocompleteIdMap?.get(address)?.let { id ->
            placesClient.fetchPlace(
                    FetchPlaceRequest.builder(id, listOf(
                            Place.Field.ADDRESS_COMPONENTS,
                            Place.Field.LAT_LNG)).build()).addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    task.result?.place?.let { place ->
                        transcodePlace(place)?.let(callback)
                    }
                }
            }
        }
    }

    /**
     * Returns null only when address components are missing; components with unlisted types are
     * ignored.
     */
    private fun transcodePlace(place: Place): VMLocation? {
        val components = place.addressComponents ?: return null
        val result = VMLocation()

        // Each component is classified by its first listed type
        components.asList().forEach { component ->
            component.types.firstOrNull()?.let { label ->
                when (label) {
                    "administrative_area_level_1" -> {
                        result.state = component.name
                    }
                    "country" -> {
                        result.country = component.name
                    }
                    "locality" -> {
                        result.city = component.name
                    }
                    "postal_code" -> {
                        result.postalCode = component.name
                    }
                    "route" -> {
                        result.streetInfo = component.name
                    }
                    "street_number" -> {
                        result.streetNumber = component.name
                    }
                }
            }
        }

        // Without coordinates, latitude and longitude keep their VMLocation defaults.
        place.latLng?.let { latLng ->
            result.latitude = latLng.latitude
            result.longitude = latLng.longitude
        }

        // For example, number "12" with route "Main St" gives "12 Main St"; with no number it
        // gives "Main St".
        result.address = result.streetNumber?.let { "$it ${result.streetInfo}" } ?: "${result.streetInfo}"
        return result
    }

    /**
     * ADDRESS is the default for refreshPredictions; CITY uses the broader GEOCODE filter.
     */
    enum class GeocodeFilter(internal val typeFilter: TypeFilter) {
        ADDRESS(TypeFilter.ADDRESS),
        CITY(TypeFilter.GEOCODE)
    }
}
