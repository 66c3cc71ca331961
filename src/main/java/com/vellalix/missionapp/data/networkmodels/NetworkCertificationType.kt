/*
 * JSON:API resource for a license type, holding only a nullable name.
 */
package com.vellalix.missionapp.data.networkmodels

import com.gustavofao.jsonapi.Annotations.Type
import com.gustavofao.jsonapi.Models.Resource

@Type("licenses")
class NetworkCertificationType(var name: String? = null) : Resource()
