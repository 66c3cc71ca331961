package com.vellalix.missionapp.missions

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vellalix.missionapp.domain.models.DomainMission
import com.vellalix.missionapp.domain.usecases.mission.MissionUseCase
import com.vellalix.missionapp.fromGraph
import com.vellalix.missionapp.waitUntil
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The next activity the app started, once it has started one; permission requests are passed over. */
fun startedIntent(): Intent {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    var intent: Intent? = null
    waitUntil {
        intent = generateSequence { app.nextStartedActivity }.firstOrNull { it.action != "android.content.pm.action.REQUEST_PERMISSIONS" }
        intent != null
    }
    return intent!!
}

/** The screen the app started next, created as the system would create it. */
inline fun <reified T : Activity> follow(): T = Robolectric.buildActivity(T::class.java, startedIntent()).setup().get()

/** Lays the list out on a phone-sized screen, so that its rows exist. */
fun RecyclerView.laidOut(): RecyclerView {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
    layout(0, 0, 1080, measuredHeight)
    return this
}

/** The row at this position, once the adapter holds more rows than that. */
fun RecyclerView.row(position: Int): View {
    waitUntil { (adapter?.itemCount ?: 0) > position }
    return laidOut().findViewHolderForAdapterPosition(position)!!.itemView
}

fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

/** The mission as the server now has it, read back through the app. */
fun serverMission(id: String): DomainMission = fromGraph<MissionUseCase>("missionUseCaseProvider").getMissionById(id).blockingGet()
