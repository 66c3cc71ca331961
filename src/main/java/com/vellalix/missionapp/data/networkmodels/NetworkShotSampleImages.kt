package com.vellalix.missionapp.data.networkmodels

import com.gustavofao.jsonapi.Annotations.SerialName
import com.gustavofao.jsonapi.Annotations.Type
import com.gustavofao.jsonapi.Models.Resource

/**
 * Shot Type sample images.
 */
@Type("shot_type_sample_images")
class NetworkShotSampleImages(

        @field:SerialName("name")
        var name: String? = null,

        @field:SerialName("width")
        var width: Int? = null,

        @field:SerialName("height")
        var height: Int? = null,

        @field:SerialName("resolution")
        var resolution: Int? = null,

        // Exif data
        @field:SerialName("camera_make")
        var cameraMake: String? = null,

        @field:SerialName("camera_model")
        var cameraModel: String? = null,

        @field:SerialName("exposure_time")
        var exposureTime: String? = null,

        @field:SerialName("exposure_bias")
        var exposureBias: String? = null,

        @field:SerialName("white_balance")
        var whiteBalance: String? = null,

        @field:SerialName("taken_at")
        var takenAt: String? = null,

        // URLs
        @field:SerialName("version_urls")
        var versionUrls: Map<String, String> = mapOf()

) : Resource()
