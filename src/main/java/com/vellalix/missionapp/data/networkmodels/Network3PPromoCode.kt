/*
 * Empty JSON:API resource mapped to the third_party_promo_codes type.
 */
package com.vellalix.missionapp.data.networkmodels

import com.gustavofao.jsonapi.Annotations.Type
import com.gustavofao.jsonapi.Models.Resource

@Type("third_party_promo_codes")
class Network3PPromoCode : Resource() {
}
