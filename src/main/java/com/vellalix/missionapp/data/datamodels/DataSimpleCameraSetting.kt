/*
 * Camera setting built from an enum alone, always passing null as the parent's second argument.
 */
package com.vellalix.missionapp.data.datamodels

class DataSimpleCameraSetting(setting: DataCameraSettingEnum) : DataCameraSetting(setting, null)
