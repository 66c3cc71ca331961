/*
 * Holds a data version check result: a mutable upgrade status with optional title and details
 * text.
 */
package com.vellalix.missionapp.data.datamodels

class DataVersionCheck(var status: UPGRADE_STATUS,
                       var title: String?,
                       var details: String?) {

    enum class UPGRADE_STATUS(internal val key: String) {
        REQUIRED("required"),
        RECOMMENDED("recommended"),
        OK("ok")
    }
}
