/*
 * Camera setting that also carries the list of values it offers.
 */
package com.vellalix.missionapp.data.datamodels

class DataMultiChoiceCameraSetting
    constructor(setting : DataCameraSettingEnum, val values : ArrayList<DataCameraSetting>)
    : DataCameraSetting(setting, null)
