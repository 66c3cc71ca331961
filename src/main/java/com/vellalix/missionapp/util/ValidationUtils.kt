/*
 * Holds form validation rules and their user-facing messages; the nullable checks treat null as
 * invalid and return true only when the value passes its rule.
 */
package com.vellalix.missionapp.util

import java.util.regex.Pattern

object ValidationUtils {
  val EMAIL_PATTERN: Pattern = Pattern.compile("^[\\._A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$")
  val PASSWORD_MIN_LENGTH = 6
  val EMPTY_FIELD_ERROR = "This field is required"
  val MISSING_FIELDS_MESSAGE = "Please complete missing fields above to continue"
  val MISSING_CHECKBOX_MESSAGE = "Please accept terms and conditions to continue"
  val PASSWORD_ERROR = "Password must be at least 6 characters"
  val EMAIL_ERROR = "Must be a valid email address"

  fun isEmailValid(email: String?): Boolean {
    if (email.isNullOrBlank()) {
      return false
    }
    return EMAIL_PATTERN.matcher(email).matches()
  }

  fun isPasswordValid(password: String?): Boolean {
    if (password.isNullOrBlank()) {
      return false
    }
    // Blank strings fail before the length test, so six spaces are invalid though long enough.
    return password.length >= PASSWORD_MIN_LENGTH
  }

  fun isPhoneNumberValid(phoneNumber: String?): Boolean {
    if (phoneNumber == null) {
      return false
    }

    // Drops plus signs, spaces and hyphens, so "+1 555-123-4567" becomes 15551234567, 11
    // characters, and passes; parentheses still count.
    val digits = phoneNumber.filter { it !in "+ -" }
    return digits.length in 10..11
  }

  fun hasPassword(password: String): Boolean {
    return password.isNotEmpty()
  }
}
