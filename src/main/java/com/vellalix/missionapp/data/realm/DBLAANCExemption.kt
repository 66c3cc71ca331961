package com.vellalix.missionapp.data.realm

import io.realm.RealmObject

// LAANC exemption
open class DBLAANCExemption(
    var city     : String?   = null,
    var ceiling  : Int?      = null,
    var name     : String?   = null,
    var type     : String?   = null,
    var code     : String?   = null
): RealmObject() {

}
