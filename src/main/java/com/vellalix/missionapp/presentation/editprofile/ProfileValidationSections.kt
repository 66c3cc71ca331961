/*
 * Enumerates six profile section keys, from personal information through a required group.
 */
package com.vellalix.missionapp.presentation.editprofile

enum class ProfileValidationSections {
    PERSONAL_INFORMATION,
    LICENSES,
    DRONES,
    DEVICES,
    MISSION_PREFERENCES,
    REQUIRED
}
