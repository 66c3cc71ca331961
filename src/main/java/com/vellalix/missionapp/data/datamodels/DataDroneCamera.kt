/*
 * Camera holder: id defaults to empty string; name may be null.
 */
package com.vellalix.missionapp.data.datamodels

class DataDroneCamera(var id: String = "",
                      var name: String? = null)
