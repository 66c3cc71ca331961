/*
 * Holds exemption details; every field is nullable and null by default, and ceiling is an integer.
 */
package com.vellalix.missionapp.data.datamodels

class DataLAANCExemption(
    var city: String? = null,
    var ceiling: Int? = null,
    var name: String? = null,
    var type: String? = null,
    var code: String? = null
)
