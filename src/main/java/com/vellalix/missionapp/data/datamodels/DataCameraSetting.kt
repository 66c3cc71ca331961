/*
 * Pairs one camera setting kind with its value, which may be of any type or null.
 */
package com.vellalix.missionapp.data.datamodels

sealed class DataCameraSetting(val setting: DataCameraSettingEnum, val value: Any?) {
}
