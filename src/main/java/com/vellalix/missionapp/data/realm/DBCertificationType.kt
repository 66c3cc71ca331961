/*
 * Realm model pairing a certification-type id with a nullable name, and the id has no uniqueness
 * constraint.
 */
package com.vellalix.missionapp.data.realm

import io.realm.RealmObject

open class DBCertificationType() : RealmObject() {
    constructor(id: String = "", name: String? = null) : this() {
        this.id = id
        this.name = name
    }

    var id: String = ""

    var name: String? = null
}
