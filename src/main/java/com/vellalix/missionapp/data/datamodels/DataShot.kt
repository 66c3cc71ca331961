/*
 * Mutable shot record; shotTypeId defaults to 0, while name and the shotType object stay null
 * until assigned.
 */
package com.vellalix.missionapp.data.datamodels

class DataShot(
    var id: String = "",
    var instructions: String = "",
    var missionId: String = "",
    var shotTypeId: Int = 0,
    var pilotComment: String = "",
    var name: String?=null,
    var shotType: DataShotType? = null
)
