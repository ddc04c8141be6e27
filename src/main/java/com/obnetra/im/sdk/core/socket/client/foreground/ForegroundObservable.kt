/*
 * Tracks whether the app is visible by listening to every activity's pause and resume, and tells
 * registered listeners when that state flips. A resume marks the app foreground at once and
 * notifies only if it was background before. A pause instead schedules a check on the main thread
 * CHECK_DELAY later, and background is declared only if no resume came in between. Both callbacks
 * share the foreground and paused flags and the single pending check. Instances come from the
 * companion's SingletonHolder, given the Application.
 */
package com.obnetra.im.sdk.core.socket.client.foreground

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.obnetra.im.sdk.utils.SingletonHolder
import com.tencent.mars.xlog.Mloger
import java.util.concurrent.CopyOnWriteArrayList

/**
 * description: 统一接管APP可见状态，发布前后台切换事件
 */
class ForegroundObservable private constructor(application: Application) :
    Application.ActivityLifecycleCallbacks {

    /**
     * 是否前台
     */
    private var foreground = false

    /**
     * 是否暂停
     */
    private var paused = false

    /**
     * CHECK_DELAY is in milliseconds: a resume within 500 ms of a pause, as when one activity
     * replaces another, keeps the app foreground.
     */
    companion object :
        SingletonHolder<ForegroundObservable, Application>(::ForegroundObservable) {

        /**
         * 检查延迟
         */
        const val CHECK_DELAY = 500L
    }

    /**
     * 主线程
     */
    private val handler: Handler

    /**
     * 回调
     */
    private var check: Runnable? = null

    /**
     * 监听器列表
     */
    private val listeners: MutableList<Listener>

    init {
        //提前注册才能监听ActivityLifecycle，否则错过了调用
        application.registerActivityLifecycleCallbacks(this)
        // Because foreground starts false, the first resume counts as a switch, so listeners
        // registered by then get onBecameForeground once at startup.
        paused = true
        handler = Handler(Looper.getMainLooper())
        listeners = CopyOnWriteArrayList<Listener>()
    }

    override fun onActivityPaused(activity: Activity) {
        paused = true
        check?.let {
            //移除上一次onActivityPaused中添加的check回调
            handler.removeCallbacks(it)
        }

        // Example: a pause at t=0 and a resume at t=200 ms removes this check, so nothing fires;
        // with no resume, at t=500 ms foreground goes false and each listener gets
        // onBecameBackground, while a later pause that finds foreground already false only logs.
        val check = Runnable {
            if (foreground && paused) {//延迟期间没有重新resume才标记为后台，关于foreground，详见onActivityResumed()方法
                //处于后台
                foreground = false
                Mloger.d("went background")
                //遍历监听，回调事件
                for (listener in listeners) {
                    try {
                        //发布事件
                        listener.onBecameBackground()
                    } catch (exc: Exception) {
                        Mloger.d("Listener threw exception!: $exc")
                    }
                }
            } else {
                Mloger.d("still foreground")
            }
        }
        this.check = check
        //延迟执行   防止Activity抖动
        handler.postDelayed(check, CHECK_DELAY)
    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityResumed(activity: Activity) {

        paused = false
        //记录之前是否处于后台
        val wasBackground = !foreground
        //肯定为前台
        foreground = true
        check?.let {
            handler.removeCallbacks(it)
        }

        if (wasBackground) {//上次处于后台了
            //检测通过  回调通知
            for (listener in listeners) {
                try {
                    listener.onBecameForeground()
                } catch (exc: Exception) {

                }
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }


    /**
     * 添加状态监听
     */
    fun addListener(listener: Listener) {
        // Duplicate adds are ignored, so each listener is called once per event.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    /**
     * 移除状态监听
     */
    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    interface Listener {
        /**
         * 出现前台指令
         */
        fun onBecameForeground()

        /**
         * 出现后台指令
         */
        fun onBecameBackground()
    }
}
