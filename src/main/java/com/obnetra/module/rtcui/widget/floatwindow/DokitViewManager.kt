package com.obnetra.module.rtcui.widget.floatwindow

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.obnetra.gochat.lib.framework.base.AppManager

/**
 * Keeps the float views that are shown, at most one per class. System-mode views stay in their
 * overlay window; normal-mode views are moved into each activity that comes to the front.
 */
class DokitViewManager private constructor() {

    private val mViews = LinkedHashMap<String, AbsDokitView>()
    private val mModes = HashMap<String, Int>()
    private var mApp: Application? = null
    private var mStartedActivities = 0

    private val mLifecycle = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

        override fun onActivityStarted(activity: Activity) {
            mStartedActivities++
        }

        override fun onActivityResumed(activity: Activity) {
            // Normal-mode views follow the activity on top.
            for ((tag, view) in mViews.entries.toList()) {
                if (mModes[tag] == DokitIntent.MODE_NORMAL) {
                    view.performDestroy()
                    view.performCreate(activity, activity, DokitIntent.MODE_NORMAL)
                }
                view.onResume()
            }
        }

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {
            mStartedActivities--
            if (mStartedActivities <= 0) {
                mViews.values.toList().forEach { it.onEnterBackground() }
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {}
    }

    fun init(app: Application) {
        if (mApp != null) return
        mApp = app
        app.registerActivityLifecycleCallbacks(mLifecycle)
    }

    /**
     * Creates and shows the view of the intent unless one of its class is already shown.
     */
    fun attach(intent: DokitIntent) {
        if (mViews.containsKey(intent.tag)) return
        val view = try {
            intent.targetClass.newInstance()
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        view.tag = intent.tag
        val activity = AppManager.getInstance().topActivity()
        val context = if (intent.mode == DokitIntent.MODE_NORMAL) activity ?: return else (mApp ?: activity?.application ?: return)
        mViews[intent.tag] = view
        mModes[intent.tag] = intent.mode
        try {
            view.performCreate(context, activity, intent.mode)
        } catch (e: Exception) {
            e.printStackTrace()
            mViews.remove(intent.tag)
            mModes.remove(intent.tag)
        }
    }

    fun detach(clazz: Class<out AbsDokitView>) {
        detach(clazz.name)
    }

    fun detach(view: AbsDokitView) {
        detach(view.tag)
    }

    fun detach(tag: String) {
        val view = mViews.remove(tag) ?: return
        mModes.remove(tag)
        // The view's own detach runs its clean-up and then removes it from the screen.
        view.detach()
    }

    internal fun forget(view: AbsDokitView) {
        if (mViews[view.tag] === view) {
            mViews.remove(view.tag)
            mModes.remove(view.tag)
        }
    }

    fun detachAll() {
        mViews.keys.toList().forEach { detach(it) }
    }

    fun getDokitView(clazz: Class<out AbsDokitView>): AbsDokitView? = mViews[clazz.name]

    /** Forgets the remembered positions: the next float view starts at its default place. */
    fun clearDikitViewPosAll() {
        mPositions.clear()
    }

    private val mPositions = HashMap<String, Pair<Int, Int>>()

    companion object {
        private val sInstance by lazy { DokitViewManager() }

        @JvmStatic
        fun getInstance(): DokitViewManager = sInstance
    }
}
