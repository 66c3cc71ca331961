/*
 * Describes a drone model with its manufacturer and its stock and optional camera lists.
 */
package com.vellalix.missionapp.data.datamodels

class DataDroneType(
    var id:String = "",
    var name:String? = null,
    var manufacturerName:String? = null,
    var stockCameras:List<DataDroneCamera>? = null,
    var optionalCameras:List<DataDroneCamera>? = null
){
    /**
     * Ids, manufacturer and camera lists are ignored, so two types with null names count as equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is DataDroneType && other.name.equals(this.name)
    }
}
