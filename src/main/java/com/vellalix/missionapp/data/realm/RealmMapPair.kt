/*
 * Stores one string key and one string value as a Realm object.
 */
package com.vellalix.missionapp.data.realm

import io.realm.RealmObject

open class RealmMapPair(
    var mappingKey: String = "",
    var mappingValue: String = ""
): RealmObject()
