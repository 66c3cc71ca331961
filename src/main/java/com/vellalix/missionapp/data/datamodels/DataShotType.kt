/*
 * Describes a shot type by name, description and video, each defaulting to empty.
 */
package com.vellalix.missionapp.data.datamodels

class DataShotType(
        var name: String = "",
        var description: String = "",
        var video: String = ""
)
