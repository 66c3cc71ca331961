/*
 * Realm-stored on-site contact made of string fields that default to empty; no field is marked as
 * primary key.
 */
package com.vellalix.missionapp.data.realm

import io.realm.RealmObject

open class DBOnSiteContact(

    var id: String = "",
    var name: String = "",
    var callAction: String = "",
    var phone: String = "",
    var note: String = ""
) : RealmObject()
