/*
 * Realm model holding one integration's settings: identifiers, an integer data type and delivery
 * target, a delivery URL and four pilot-facing text fields. The secondary constructor copies every
 * argument onto the matching property. The empty primary constructor is the one Realm uses when it
 * builds instances itself.
 */
package com.vellalix.missionapp.data.realm

import io.realm.RealmObject

/**
 * The class stays open with a no-argument primary constructor because Realm's generated proxy
 * classes subclass and instantiate model classes.
 */
open class DBFlyIntegration() : RealmObject() {
    constructor(
            id: String = "",
            name: String = "",
            app: String = "",
            dataType: Int = 0,
            value: String = "",
            deliveryTo: Int = 0,
            deliveryToUrl: String = "",
            pilotDescription: String = "",
            pilotDeliveryDescription: String = "",
            pilotInstruction: String = "",
            pilotDeliveryInstruction: String = "") : this() {
        this.id = id
        this.name = name
        this.app = app
        this.dataType = dataType
        this.value = value
        this.deliveryTo = deliveryTo
        this.deliveryToUrl = deliveryToUrl
        this.pilotDescription = pilotDescription
        this.pilotDeliveryDescription = pilotDeliveryDescription
        this.pilotInstruction = pilotInstruction
        this.pilotDeliveryInstruction = pilotDeliveryInstruction
    }

    var id: String = ""

    var name: String = ""

    var app: String = ""

    var dataType: Int = 0

    var value: String = ""

    var deliveryTo: Int = 0

    var deliveryToUrl: String = ""

    var pilotDescription: String = ""

    var pilotDeliveryDescription: String = ""

    var pilotInstruction: String = ""

    var pilotDeliveryInstruction: String = ""
}
