/*
 * Mutable holder for one notification record; every property is nullable and starts as null, so
 * partial data fits.
 */
package com.vellalix.missionapp.data.datamodels

class DataNotification(
        var id: String?=null,
        var title: String?=null,
        var body: String?=null,
        var iconUrl: String?=null,
        var appRouteUrl: String?=null,
        var readStatus: String?=null,
        var createdAt: String?=null,
        var notificationType: String?=null,
        var meta: Map<*, *>?=null
)
