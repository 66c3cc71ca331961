package com.vellalix.missionapp.data.networkmodels

import com.gustavofao.jsonapi.Annotations.SerialName
import com.gustavofao.jsonapi.Annotations.Type
import com.gustavofao.jsonapi.Models.Resource

/**
 * JSON:API "laanc_exemptions" resource on a mission; ceiling stays null when it is absent.
 */
@Type("laanc_exemptions")
class NetworkLAANCExemption(
	@SerialName("city") var city: String? = null,
	@SerialName("ceiling") var ceiling: Int? = null,
	@SerialName("name") var name: String? = null,
	@SerialName("exemption_type") var exemptionType: String? = null,
	@SerialName("code") var code: String? = null
) : Resource()
