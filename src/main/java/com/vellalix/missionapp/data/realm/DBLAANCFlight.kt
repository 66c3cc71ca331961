package com.vellalix.missionapp.data.realm

import io.realm.RealmList
import io.realm.RealmObject

// LAANC authorizations of flight
open class DBLAANCFlight(
    var authorizations : RealmList<DBLAANCFlightAuth> = RealmList<DBLAANCFlightAuth>()
): RealmObject() {

}
