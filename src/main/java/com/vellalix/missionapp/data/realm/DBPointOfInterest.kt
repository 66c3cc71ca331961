/*
 * Realm-stored point of interest with a payout likelihood, a property type and an optional linked
 * location.
 */
package com.vellalix.missionapp.data.realm

import io.realm.RealmObject

open class DBPointOfInterest(var likelihoodOfPayout: Double = 0.0,
                             var propertyType: String = "",
                             var location: DBLocation? = null ) : RealmObject() {

}
