/*
 * Camera setting that adds a read-only isEnabled flag, passing the enum and null to the parent.
 */
package com.vellalix.missionapp.data.datamodels

class DataSwitchCameraSetting(setting: DataCameraSettingEnum, val isEnabled: Boolean) : DataCameraSetting(setting, null)
