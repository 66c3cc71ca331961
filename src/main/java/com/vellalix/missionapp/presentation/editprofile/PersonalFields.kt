/*
 * Enumerates the personal profile fields: first name, last name, address and phone.
 */
package com.vellalix.missionapp.presentation.editprofile

enum class PersonalFields {
    FIRST_NAME,
    LAST_NAME,
    ADDRESS,
    PHONE
}
