/*
 * Holds one notification whose fields are all mutable and may be left null. The type defaults to
 * UNRECOGNIZED, so a notification always has a type.
 */
package com.vellalix.missionapp.domain.models

import org.joda.time.DateTime

class DomainNotification (var id: String? = null,
                          var title: String? = null,
                          var body: String? = null,
                          var iconUrl: String? = null,
                          var appRouteUrl: String? = null,
                          var readStatus: String? = null,
                          var createdAt: DateTime? = null,
                          var notificationType: DomainNotificationType = DomainNotificationType.UNRECOGNIZED,
                          var meta: Map<*, *>? = null)
