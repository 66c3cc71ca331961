/*
 * Callbacks the notifications presenter uses to show a loaded list, refresh rows after a change,
 * or show offline mode.
 */
package com.vellalix.missionapp.presentation.notifications

import com.vellalix.missionapp.presentation.BaseView
import com.vellalix.missionapp.presentation.vmmodels.VMNotification

interface NotificationsView: BaseView
{
    fun setNotifications(notifications: List<VMNotification>)

    fun updateNotifications()

    fun enableOfflineMode()
}
