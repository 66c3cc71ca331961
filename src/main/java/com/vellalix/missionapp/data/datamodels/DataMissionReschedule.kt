package com.vellalix.missionapp.data.datamodels

/**
 * id carries the reschedule reason's id.
 */
class DataMissionReschedule(var id: String? = null,
                            var notes: String? = null)
