/*
 * Read-only file name, shot id and creation time describing an asset.
 */
package com.vellalix.missionapp.data

interface AssetMetaData {
    val fileName: String?
    val shotId: String?
    val timeCreated: Long
}
