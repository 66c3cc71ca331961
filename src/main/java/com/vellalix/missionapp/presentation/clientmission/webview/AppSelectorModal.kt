/*
 * Builds a dialog that lists the given apps. It inflates a layout, gives its RecyclerView an
 * AppListAdapter with a vertical LinearLayoutManager, and makes that view the dialog's content.
 */
package com.vellalix.missionapp.presentation.clientmission.webview

import android.app.Dialog
import android.content.Context
import android.content.pm.ResolveInfo
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import vellalix.missionapp.presentation.R

import timber.log.Timber

class AppSelectorModal(appList: List<ResolveInfo>, context: Context) : Dialog(context) {

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.app_selector_modal, null)
        val appListView = view.findViewById<RecyclerView>(R.id.appList)
        appListView.adapter = AppListAdapter(context, appList)
        appListView.layoutManager = LinearLayoutManager(context)
        setContentView(view)

        // Logs the list size at error level every time the dialog is built.
        Timber.e("Ran app selector init: ${appList.size}")
    }
}
