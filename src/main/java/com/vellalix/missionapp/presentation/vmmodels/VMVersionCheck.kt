/*
 * Carries an upgrade verdict, OK by default, with optional title and details text.
 */
package com.vellalix.missionapp.presentation.vmmodels

class VMVersionCheck(
        var status: UpgradeStatus = UpgradeStatus.OK,
        var title: String? = null,
        var details: String? = null) {

    enum class UpgradeStatus {
        REQUIRED,
        RECOMMENDED,
        OK
    }
}
