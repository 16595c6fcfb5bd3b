package com.th.rain.thailandrain

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The app's start under Robolectric, its host here (not a test; the README runs it): launches the
 * manifest's launcher activity, lets the splash's 3 s pass and prints what is then on screen.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The unchecked cast lets buildActivity take whichever class the manifest names.
        val splash = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<out Activity>, launch).setup().get()
        println("Launched: ${splash.javaClass.simpleName}")
        // Runs the main looper's tasks that fall due within 3 s, which is when the splash starts
        // the next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // This is null if nothing was started, and next.component!! then throws.
        val next = shadowOf(splash).nextStartedActivity
        val screen = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<out Activity>, next).setup().get()
        println("On screen: ${screen.javaClass.simpleName}")
        println("tvDate: ${screen.findViewById<TextView>(AppResources.ViewIds.tvDate)!!.text}")
    }
}
