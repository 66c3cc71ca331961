/*
 * Version check result; status defaults to OK, with title and details left null.
 */
package com.vellalix.missionapp.domain.models

class DomainVersionCheck(var status: UPGRADE_STATUS = UPGRADE_STATUS.OK,
                         var title: String? = null,
                         var details: String? = null) {
    enum class UPGRADE_STATUS { REQUIRED, RECOMMENDED, OK }
}
