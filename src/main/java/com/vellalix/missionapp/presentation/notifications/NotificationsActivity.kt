/*
 * Shows the user's notification list. On create it injects the singleton presenter and attaches
 * itself, which starts a load; the presenter then calls back through NotificationsView to fill the
 * list, refresh rows or switch to offline mode. Row taps in the adapter go straight to the
 * presenter's navigateToNotification. setNotifications and enableOfflineMode each leave exactly
 * one of the recycler view and the no-notifications placeholder visible.
 */
package com.vellalix.missionapp.presentation.notifications

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vellalix.missionapp.dagger.PresoLayer
import com.vellalix.missionapp.presentation.BaseActivity
import com.vellalix.missionapp.presentation.vmmodels.VMNotification
import vellalix.missionapp.presentation.R
import kotlinx.android.synthetic.main.notifications_activity.*
import javax.inject.Inject

class NotificationsActivity : BaseActivity(), NotificationsView
{
    private lateinit var recyclerAdapter : NotificationsAdapter

    @Inject
    internal lateinit var presenter : NotificationsPresenter

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.notifications_activity)

        PresoLayer.presoComponent.inject(this)
        // Attaching starts the presenter's load, and the presenter field is lateinit, so injection
        // on the line above has to come first.
        presenter.attachView(this)

        notifications_recycler_view.layoutManager = LinearLayoutManager(this)
        recyclerAdapter = NotificationsAdapter { presenter.navigateToNotification(it) }
        notifications_recycler_view.adapter = recyclerAdapter
        backButton.setOnClickListener { super.onBackPressed() }
    }

    override fun onDestroy()
    {
        // The presenter is a singleton that outlives this activity, so the view is detached before
        // the activity is torn down.
        presenter.detachView(this)
        super.onDestroy()
    }

    override fun getProgressOverlayLayout(): View
    {
        return progress_overlay
    }

    override fun setNotifications(notifications: List<VMNotification>)
    {
        // An empty result shows the placeholder and leaves the adapter's previous list as it was.
        if (notifications.isEmpty())
        {
            enableNoNotificationMode()
        }
        else
        {
            recyclerAdapter.notifications = notifications
            updateNotifications()

            no_notifications.visibility = RelativeLayout.GONE
            notifications_recycler_view.visibility = RecyclerView.VISIBLE
        }
    }

    override fun updateNotifications()
    {
        // runOnUiThread runs the refresh at once when already on the UI thread and posts it
        // otherwise, so presenter callbacks from any thread can call this.
        this@NotificationsActivity.runOnUiThread { recyclerAdapter.notifyDataSetChanged() }
    }

    override fun enableOfflineMode()
    {
        offlineBanner.visibility = RelativeLayout.VISIBLE
        // Dismissing hides only the banner; the list stays hidden behind the placeholder.
        offlineDismissButton.setOnClickListener {
            offlineBanner.visibility = RelativeLayout.GONE
        }

        enableNoNotificationMode()
    }

    private fun enableNoNotificationMode()
    {
        no_notifications.visibility = RelativeLayout.VISIBLE
        notifications_recycler_view.visibility = RecyclerView.GONE
    }


}
