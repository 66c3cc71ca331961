/*
 * Mutable video record with processing state, size, version URLs keyed by string and an optional
 * DomainShot; every field has a null, false or zero default.
 */
package com.vellalix.missionapp.domain.models

class DomainVideo(var id: String? = null,
                  var processingStatus: String? = null,
                  var name: String? = null,
                  var url: String? = null,
                  var processing: Boolean = false,
                  var sourceType: String? = null,
                  var size: Int = 0,
                  var versionUrls: Map<String, String>? = null,
                  var shot: DomainShot? = null)
