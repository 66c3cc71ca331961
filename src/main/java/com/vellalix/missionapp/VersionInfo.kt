/*
 * Describes the running build through its application id and short and long text summaries;
 * VersionInfoImpl supplies them.
 */
package com.vellalix.missionapp

interface VersionInfo {

    val applicationId: String

    val shortInfo: String
    val longInfo: String

}
