/*
 * Decides whether an ongoing call is shown as a floating overlay window or on its full call
 * screen. showCallFloat and removeCallFloat pick the video or voice float view from the current
 * call type and attach or detach it through the float view manager. Both are synchronized and
 * share an atomic flag that stops a second attach. setFloatShowOrHide compares the top activity
 * with the given one and then calls those two methods or opens a call screen.
 */
package com.obnetra.module.rtcui.widget

import android.app.Activity
import com.blankj.utilcode.util.Utils
import com.obnetra.gochat.lib.common.extend.checkOverlayPermission
import com.obnetra.gochat.lib.framework.base.AppManager
import com.obnetra.module.rtcui.RtcStarer
import com.obnetra.module.rtcui.ui.VideoCallActivity
import com.obnetra.module.rtcui.ui.VideoMatchActivity
import com.obnetra.module.rtcui.ui.VoiceCallActivity
import com.obnetra.module.rtcui.ui.VoiceMatchActivity
import com.obnetra.module.rtcui.widget.floatwindow.DokitIntent
import com.obnetra.module.rtcui.widget.floatwindow.DokitViewManager
import com.obnetra.module.rtcui.widget.remotecall.FloatVideoCallView
import com.obnetra.module.rtcui.widget.remotecall.FloatVoiceCallView
import com.obnetra.rtc.core.status.RTCType
import com.tencent.mars.xlog.Mloger
import java.util.concurrent.atomic.AtomicBoolean
import org.jetbrains.anko.startActivity

object RtcFloatManager {

    /**
     * The accessors get explicit JVM names so they do not clash with isForeground() and
     * setForeground(Boolean) declared below.
     */
    var isForeground = true
        @JvmName("isForegroundProperty") get
        @JvmName("setForegroundProperty") set

    fun isForeground(): Boolean = isForeground

    fun setForeground(foreground: Boolean) {
        isForeground = foreground
    }

    val isNeedFloatShow get() =  isNeedFloat
    private var isNeedFloat = false

    /**
     * This is set only after the permission callback attaches a float view. While it is set,
     * showCallFloat returns true at once. removeCallFloat always clears it, even when detaching
     * throws.
     */
    private var mHasPermissionAndShow = AtomicBoolean(false)

    @Synchronized
    fun showCallFloat(tag: String = ""): Boolean {
        Mloger.d("showVoiceFloat - ${mHasPermissionAndShow.get()} ")
        if (mHasPermissionAndShow.get()) return true
        RtcStarer.rtcChat?.onWindowChange(false)
        isNeedFloat = true
        val clazz =  if (RtcStarer.curRtcType == RTCType.VIDEO)
            FloatVideoCallView::class.java
        else
            FloatVoiceCallView::class.java
        Mloger.d("showVoiceFloat - 当前clazz   $clazz")
        // The view is attached only inside the callback given to the overlay permission check, and
        // the returned boolean goes straight back to the caller.
        val hasPermission = checkWindowPermission {
            Mloger.d("showVoiceFloat - 申请通过")
            mHasPermissionAndShow.compareAndSet(false, true)
            DokitViewManager.getInstance()
                .attach(DokitIntent(clazz)
                    .apply {
                    mode = 1
                })
        }
        Mloger.d("showVoiceFloat - $hasPermission")
        return hasPermission
    }


    @Synchronized
    fun removeCallFloat(isReal: Boolean = true) {
        Mloger.d("removeVoiceFloat - $mHasPermissionAndShow")
        try {
            RtcStarer.rtcChat?.onWindowChange(true)
            // setFloatShowOrHide always passes false, so isNeedFloatShow stays true after it hides
            // the window; only a call with the default value clears it.
            if (isReal) isNeedFloat = false
            val clazz =  if (RtcStarer.curRtcType == RTCType.VIDEO)
                FloatVideoCallView::class.java
            else
                FloatVoiceCallView::class.java
            Mloger.d("removeVoiceFloat - 当前clazz   $clazz")
            DokitViewManager.getInstance()
                .detach(clazz)
        } catch (e: Exception) {
        }
        mHasPermissionAndShow.set(false)
    }

    private fun checkWindowPermission(action: (() -> Unit)? = null): Boolean {
        return Utils.getApp().checkOverlayPermission(action)
    }

    fun setFloatShowOrHide(activity: Activity) {
    //根据栈顶的activity决定显示或移除通话悬浮窗
        val topActivity = AppManager.getInstance().topActivity()
        val className = activity.componentName?.className
        Mloger.d(" $className - onActivityResumed topActivity - ${topActivity}}}")

        // Nothing changes while the call starter reports that a call screen is being opened, or
        // when no top activity is known.
        if (RtcStarer.isOpenActivity) return
        if (topActivity != null) {
            if (RtcStarer.isInRealRtc) {
                val isTopRtcActivity =
                    topActivity is VoiceCallActivity || topActivity is VideoCallActivity
                val isCurRtcActivity =
                    activity is VoiceCallActivity || activity is VideoCallActivity
                val isTopWillBeDestroyed = topActivity.isFinishing || topActivity.isDestroyed
                val topActivityIsCurActivity = topActivity == activity
                Mloger.d(
                    "isTopRtcActivity - $isTopRtcActivity isCurRtcActivity - $isCurRtcActivity isTopWillBeDestroyed $isTopWillBeDestroyed " +
                            "topActivityIsCurActivity $topActivityIsCurActivity"
                )
                // For example, a finishing VideoCallActivity on top shows the float, while one
                // that is still live on top removes it.
                if (isTopRtcActivity) {
                    if (isTopWillBeDestroyed) showCallFloat() else removeCallFloat(false)
                } else if (isCurRtcActivity) {
                    // When the given activity is a call screen, it drops the float only if some
                    // other activity on top is finishing or destroyed.
                    if (!topActivityIsCurActivity && isTopWillBeDestroyed) {
                        removeCallFloat(false)
                    }
                } else if (topActivity is VoiceMatchActivity) {
                    // A match screen on top moves the user to the matching call screen, started
                    // from the given activity.
                    activity.startActivity<VoiceCallActivity>()
                } else if (topActivity is VideoMatchActivity) {
                    activity.startActivity<VideoCallActivity>()
                } else {
                    showCallFloat()
                }
            } else {
                // Without a real call the float is removed, but the need-float flag is kept.
                removeCallFloat(false)
            }
        }
    }

}
