/*
 * Reacts to the app moving between background and foreground by updating the float manager's
 * foreground flag, the ring and the call float window. Going to the background stops ringing.
 * Coming to the foreground restarts ringing only while an invite is pending. It then removes the
 * float if the matching call page is already on top. Otherwise it removes the float and opens the
 * call page when RtcStarer.isOpenActivity is set.
 */
package com.obnetra.module.rtcui.listeners

import com.obnetra.gochat.lib.framework.base.AppManager
import com.obnetra.module.rtcui.RtcStarer
import com.obnetra.module.rtcui.ui.VideoCallActivity
import com.obnetra.module.rtcui.ui.VoiceCallActivity
import com.obnetra.module.rtcui.widget.RtcFloatManager
import com.obnetra.rtc.core.status.RTCType
import com.obnetra.rtc.core.status.RtcStatus
import com.tencent.mars.xlog.Mloger

object RtcLifecycleListener {

    fun onBackground() {
        //切换后台
        RtcFloatManager.setForeground(false)
        Mloger.d("RtcLifecycleListener 切换到后台 ${RtcStarer.curRtcType.type} ${RtcStarer.isInRealRtc}    是否需要打开 ${RtcStarer.isOpenActivity}")
        //切换到后台，不用响铃
        RtcStarer.stopRing()
        //看是否需要弹悬浮框
        if ((RtcStarer.curRtcType.type == RTCType.VOICE.type || RtcStarer.curRtcType == RTCType.VIDEO)
            && RtcStarer.isInRealRtc) {
            // The float appears only for voice or video calls that RtcStarer reports as in a real
            // call. Other calls just lose their ring.
            RtcFloatManager.showCallFloat()
        }
    }

    fun onForeground() {
        //切换到前台
        RtcFloatManager.setForeground(true)
        Mloger.d("RtcLifecycleListener 切换到前台  是否需要打开 ${RtcStarer.isOpenActivity}")
        startRing()
        //当前在通话页面，需要删除悬浮框
        if (RtcStarer.curRtcType.type == RTCType.VOICE.type && AppManager.getInstance().topActivity() is VoiceCallActivity) {
            RtcFloatManager.removeCallFloat()
        } else if (RtcStarer.curRtcType == RTCType.VIDEO && AppManager.getInstance().topActivity() is VideoCallActivity) {
            RtcFloatManager.removeCallFloat()
        } else if (RtcStarer.isOpenActivity) {
            //需要打开通话页面
            RtcFloatManager.removeCallFloat()
            RtcStarer.goRtcVoiceChat()
        }
    }

    private fun startRing() {
        //回到前台，开始响铃
        Mloger.D("===========是否响铃  ${RtcStarer.curStatus}")
        // Ringing resumes only in these three statuses. Any other status stays silent after
        // onBackground stopped the ring.
        if (RtcStarer.curStatus == RtcStatus.CALLER_SEND_INVITE
            || RtcStarer.curStatus == RtcStatus.CALLER_WAITING
            || RtcStarer.curStatus == RtcStatus.CALLEE_RINGING) {
            //需要响铃
            RtcStarer.startRing()
        }
    }

}
