/*
 * Click handler that has the activity toggle the mission preferences tab. It then waits 200
 * milliseconds and scrolls the page to the bottom, so the toggled tab's content comes into view.
 */
package com.vellalix.missionapp.presentation.editprofile

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import vellalix.missionapp.presentation.R

internal class MissionPreferencesClickListener(private val activity: EditProfileActivity): View.OnClickListener {
    override fun onClick(v: View) {
        activity.toggleTab(
            activity.findViewById<TextView>(R.id.missionPreferencesHeader),
            activity.findViewById<LinearLayout>(R.id.missionPreferencesTab)
        )

        // Scroll to the bottom once the tab has had time to expand
        activity.findViewById<NestedScrollView>(R.id.scrollView).postDelayed(object : Runnable {
            // The scroll view is looked up again when the delayed task runs.
            override fun run() {
                activity.findViewById<NestedScrollView>(R.id.scrollView)
                    .fullScroll(View.FOCUS_DOWN)
            }
        }, 200)
    }
}
