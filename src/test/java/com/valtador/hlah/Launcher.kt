package com.valtador.hlah

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Starts activities as Android would, and lets the app's main-thread and background work run. */
object Launcher {
    /** The app's activities created and not yet destroyed; Robolectric leaves a test's activities as they are at its end. */
    private val open = mutableSetOf<Activity>()

    /** Follows the activities of [app] (StandInApplicationShadow calls it for each test's application). */
    fun track(app: Application) = app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, state: Bundle?) { open += activity }
        override fun onActivityDestroyed(activity: Activity) { open -= activity }
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
    })

    /** Pauses, stops and destroys the activities that earlier tests left open, as Android does with screens left behind;
     *  their observers and pages would otherwise answer each later test's socket events and flood the stand-in. */
    fun closeEarlierTests() {
        val app = RuntimeEnvironment.getApplication()
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        open.filter { it.application !== app }.forEach { activity ->
            open -= activity
            runCatching { instrumentation.callActivityOnPause(activity) }
            runCatching { instrumentation.callActivityOnStop(activity) }
            runCatching { instrumentation.callActivityOnDestroy(activity) }
        }
    }

    /** Runs the main looper for [millis] of real time, so background replies posted to it are handled. */
    fun settle(millis: Long = 1500) {
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
    }

    /** Starts [intent] (by default the launcher's) and follows the activities it starts until one stays. */
    fun launch(intent: Intent? = null, settleMillis: Long = 1500): Activity {
        val app = RuntimeEnvironment.getApplication()
        var next: Intent? = intent ?: app.packageManager.getLaunchIntentForPackage(app.packageName)
        var current: Activity? = null
        for (step in 0 until 6) {
            // Only the app's own activities are followed (not, say, the system's permission screen).
            val started = next?.takeIf { it.component?.packageName == app.packageName } ?: break
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(started.component!!.className) as Class<out Activity>
            current = Robolectric.buildActivity(cls, started).setup().get()
            settle(settleMillis)
            next = shadowOf(app).nextStartedActivity
        }
        return current!!
    }

    /** The texts an activity shows on screen. */
    fun texts(activity: Activity): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }
}
