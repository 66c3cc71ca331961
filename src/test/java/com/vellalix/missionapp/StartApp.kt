package com.vellalix.missionapp

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The app's start, not a test (the build runs it only when asked, see README): the stand-in
 * server on this machine, then MissionApp and its launcher screen under Robolectric, from the
 * manifest. Prints what the launcher shows. -Dpilot=email:password logs in first.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @get:Rule
    val serverRule = ServerRule()

    @Test
    fun start() {
        // The value must contain a colon; limit 2 leaves any later colons in the password.
        System.getProperty("pilot")?.split(":", limit = 2)?.let { (email, password) -> logIn(email, password) }
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<out AppCompatActivity>
        val activity = Robolectric.buildActivity(launcher, launch).setup().get()
        // A fixed 3000 ms wait, with no condition, lets the launcher's background loads show
        // before printing.
        val settle = System.currentTimeMillis() + 3000
        waitUntil { System.currentTimeMillis() > settle }

        println("== ${app.javaClass.simpleName} started; launcher ${launcher.simpleName} shows:")
        printShown(activity.window.decorView)
    }

    private fun printShown(view: View) {
        // A hidden view is skipped together with all its children.
        if (!view.isShown) return
        when {
            view is TextView && view.text.isNotBlank() -> println("  ${view.text}")
            // Images print only by content description; ones without it are left out.
            view is ImageView && view.contentDescription != null -> println("  [${view.contentDescription}]")
        }
        if (view is ViewGroup) (0 until view.childCount).forEach { printShown(view.getChildAt(it)) }
    }
}
