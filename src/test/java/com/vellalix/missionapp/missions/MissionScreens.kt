package com.vellalix.missionapp.missions

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vellalix.missionapp.domain.models.DomainMission
import com.vellalix.missionapp.domain.usecases.mission.MissionUseCase
import com.vellalix.missionapp.fromGraph

/** Lays the list out on a phone-sized screen, so that all its rows exist. */
fun RecyclerView.laidOut(): RecyclerView {
    // The width is fixed at 1080 px and the height may grow up to 20000 px, so every row gets laid
    // out as long as all rows fit in that height.
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
    // This uses the measured height, which tells how tall the rows made the list.
    layout(0, 0, 1080, measuredHeight)
    return this
}

fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

/** The mission as the server now has it, read back through the app. */
fun serverMission(id: String): DomainMission = fromGraph<MissionUseCase>("missionUseCaseProvider").getMissionById(id).blockingGet()
