/*
 * Links a drone id to its type and to its cameras, which default to an empty list.
 */
package com.vellalix.missionapp.data.datamodels

import java.util.ArrayList

class DataDrone(
    var id:String? = null,
    var droneType: DataDroneType? = null,
    var cameras: List<DataDroneCamera> = ArrayList()
)
