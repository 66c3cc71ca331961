/*
 * Lists the setting kinds that DataCameraSetting.setting can take. Each entry's ordinal comes from
 * its place in this list, so reordering the entries changes their ordinal values.
 */
package com.vellalix.missionapp.data.datamodels

enum class DataCameraSettingEnum {
    HISTOGRAM,
    LEAD_LED_AUTO_TURN_OFF,
    LOCK_GIMBAL_WHEN_CAPTURE,
    AFC_MODE,
    PORTRAIT_CAPTURE,
    OVER_EXPOSURE_WARNING,
    AUTO_SYNC_HD_PHOTO,
    LONG_EXPOSURE_PREVIEW,
    VIDEO_CAPTION,
    GRID,
    CENTER_POINTS,
    ANTI_FLICKER,
    FILE_INDEX_MODE,
    FOCUS_PEAKING_THRESHOLD,
    STORAGE_LOCATION,
    FORMAT_SD_CARD,
    FORMAT_INTERNAL_STORAGE,
    RESET_CAMERA_SETTINGS;
}
