/*
 * Realm-stored shot type whose name, description and video strings all default to empty.
 */
package com.vellalix.missionapp.data.realm

import io.realm.RealmObject

open class DBShotType(var name : String = "",
                      var description : String = "",
                      var video : String = "") : RealmObject() {

}
