/*
 * Shows the list of completed missions. On create it injects the shared presenter and attaches
 * itself, which starts the load. It then wires the RecyclerView to an adapter that the presenter
 * fills through addMissions, or swaps for an empty-state message. Back and home buttons handle
 * navigation.
 */
package com.vellalix.missionapp.presentation.completedmissionlist

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.vellalix.missionapp.dagger.PresoLayer
import com.vellalix.missionapp.presentation.BaseActivity
import com.vellalix.missionapp.presentation.vmmodels.VMMission

import vellalix.missionapp.presentation.R

import kotlinx.android.synthetic.main.completed_missions_list_activity.*

import javax.inject.Inject

class CompletedMissionListActivity : BaseActivity(), CompletedMissionListView {
    @Inject lateinit var presenter: CompletedMissionListPresenter
    /**
     * Built with the activity rather than in onCreate, so missions delivered through addMissions
     * before the RecyclerView is wired still land in the list.
     */
    private val adapter = CompletedMissionsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.completed_missions_list_activity)

        PresoLayer.presoComponent.inject(this)
        // Attaching starts the presenter's first load, so injection must come before this call.
        presenter.attachView(this)

        completedMissionsRecyclerView.layoutManager = LinearLayoutManager(this)
        completedMissionsRecyclerView.adapter = adapter

        bindOnClickListeners()
    }

    override fun onDestroy() {
        presenter.detachView(this)
        super.onDestroy()
    }

    private fun bindOnClickListeners() {
        // Inside the lambda, super refers to the base class's onBackPressed.
        backButton.setOnClickListener { super.onBackPressed() }
        homeButton.setOnClickListener { navigationUseCase.goHome() }
    }

    override fun onDetachedFromWindow() {
        presenter.detachView(this)
        super.onDetachedFromWindow()
    }

    override fun showNoMissionsMode() {
        noCompletedMissions.visibility = View.VISIBLE
        completedMissionsRecyclerView.visibility = View.GONE
    }

    override fun addMissions(missions: List<VMMission>) {
        adapter.addMissions(missions)
    }

    override fun getProgressOverlayLayout(): View = progress_overlay
}
