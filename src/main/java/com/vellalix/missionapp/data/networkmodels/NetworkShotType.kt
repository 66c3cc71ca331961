/*
 * Models a JSON:API resource of type "shot_types". Every field defaults to an empty string, so the
 * class can also be built with no arguments.
 */
package com.vellalix.missionapp.data.networkmodels

import com.gustavofao.jsonapi.Annotations.Type
import com.gustavofao.jsonapi.Models.Resource

@Type("shot_types")
class NetworkShotType(var name: String = "",
                      var description: String = "",
                      var video: String = "",
                      var slug: String = "") : Resource() {

    companion object {

        val FINAL_ASSETS_SHOTTYPE_NAME = "Final Assets"
        val UNASSIGNED_ASSETS_SHOTTYPE_NAME = "Unassigned Assets"
        /**
         * Built from the two name constants above, so it holds exactly those two strings.
         */
        val HIDDEN_SHOT_TYPES = arrayListOf(FINAL_ASSETS_SHOTTYPE_NAME, UNASSIGNED_ASSETS_SHOTTYPE_NAME)
    }
}
