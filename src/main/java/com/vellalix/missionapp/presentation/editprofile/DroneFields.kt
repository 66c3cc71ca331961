/*
 * Declares two constants, EMPTY then CAMERAS, with ordinals 0 and 1.
 */
package com.vellalix.missionapp.presentation.editprofile

enum class DroneFields {
    EMPTY,
    CAMERAS
}
