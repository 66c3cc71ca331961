/*
 * Names the license field that a validation error refers to.
 */
package com.vellalix.missionapp.presentation.editprofile

enum class LicenseFields {
    EMPTY,
    NUMBER
}
