/*
 * Describes a device type by id, name, operating system and kind; only id can be reassigned.
 */
package com.vellalix.missionapp.data.datamodels

class DataDeviceType(var id:String="",
                     val name:String="",
                     val operatingSystem:String="",
                     val deviceType:String="")
