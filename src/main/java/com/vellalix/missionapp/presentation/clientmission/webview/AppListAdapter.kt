/*
 * Shows a list of resolved apps, each row with the app's label and icon, and opens the app that is
 * tapped. Rows are inflated from one layout and filled in by position. Each row's click listener
 * asks the package manager for a launch intent.
 */
package com.vellalix.missionapp.presentation.clientmission.webview

import android.content.Context
import android.content.pm.ResolveInfo
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import vellalix.missionapp.presentation.R

class AppListAdapter(private val context: Context, private val apps: List<ResolveInfo>) : RecyclerView.Adapter<AppListAdapter.Holder>() {
    private val inflater = LayoutInflater.from(context)
    class Holder(v: View) : RecyclerView.ViewHolder(v)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(inflater.inflate(R.layout.app_selector_item, parent, false))
    }

    override fun getItemCount(): Int {
        return apps.size
    }

    /**
     * Each bind loads the label and icon again through the package manager. Glide puts the icon
     * drawable into the row's image view, so a recycled row takes the new icon.
     */
    override fun onBindViewHolder(holder: Holder, position: Int) {
        val appInfo = apps[position]
        val view = holder.itemView
        view.findViewById<TextView>(R.id.appName).text = appInfo.loadLabel(context.packageManager)
        Glide.with(context).load(appInfo.loadIcon(context.packageManager)).into(view.findViewById<ImageView>(R.id.appIcon))
        holder.itemView.setOnClickListener {
            // Only the package name is used, so the package's default launcher activity opens
            // rather than the activity in the ResolveInfo; a package without one opens nothing.
            val deepLinkIntent = context.packageManager.getLaunchIntentForPackage(appInfo.activityInfo.applicationInfo.packageName)
            deepLinkIntent?.let { context.startActivity(it) }
        }
    }
}
