package com.obnetra.module.rtcui.listeners

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.obnetra.module.rtcui.widget.RtcFloatManager

/**
 * Follows the activities of the app for the call screens: shows or hides the call float as
 * screens come to the front (going to the background is handled by MessageLifecycle).
 */
class RtcActivityLifecycle : Application.ActivityLifecycleCallbacks {

    fun init(app: Application) {
        app.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        RtcFloatManager.setFloatShowOrHide(activity)
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
