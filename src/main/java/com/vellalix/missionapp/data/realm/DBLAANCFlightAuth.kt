package com.vellalix.missionapp.data.realm

import io.realm.RealmObject

// LAANC authorization of flight
open class DBLAANCFlightAuth(
    var authorityId         : String ? = null,
    var authorityName       : String ? = null,
    var message             : String ? = null,
    var status              : String ? = null,
    var confirmationNumber  : String ? = null

): RealmObject() {

}
