/*
 * Shows the current call as a floating video widget, built on the edge-snapping base, and mirrors
 * the call's state onto it. onCreate takes the active chat from RtcStarer and subscribes to its
 * status events. onViewCreated gives the chat the float container, wires a click that reopens the
 * full call screen, and applies the current status and remote-camera indicator. Status callbacks
 * update the status text on the main dispatcher, and ending statuses close the widget after 1.5 s.
 * onDestroy unsubscribes and drops the chat reference.
 */
package com.obnetra.module.rtcui.widget.remotecall

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.blankj.utilcode.util.StringUtils
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.utils.mDelay
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.module.rtcui.R
import com.obnetra.module.rtcui.RtcStarer
import com.obnetra.module.rtcui.databinding.RtcUiFloatVideoBinding
import com.obnetra.module.rtcui.listeners.IRtcTimerListener
import com.obnetra.rtc.core.IRtcStatusListener
import com.obnetra.rtc.core.impl.AbstractRtcChat
import com.obnetra.rtc.core.status.RtcStatus
import com.tencent.mars.xlog.Mloger

class FloatVideoCallView : BaseFloatView(), IRtcStatusListener,IRtcTimerListener {


    private lateinit var binding: RtcUiFloatVideoBinding

    /**
     * Captured in onCreate; when no chat is active this is null, so container hookup and listener
     * calls are skipped.
     */
    private var mRtcChat: AbstractRtcChat? = null

    override fun onCreateView(context: Context, rootView: FrameLayout): View {

        binding = RtcUiFloatVideoBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onViewCreated(rootView: FrameLayout) {

        super.onViewCreated(rootView)
        // Depends on onCreate having already set mRtcChat.
        mRtcChat?.setFloatVideoContainer(binding.qflFloat)
        rootView.setOnClickListener {

            // Clicks do nothing once the call has ended, been refused or timed out.
            if (RtcStarer.curStatus != RtcStatus.RTC_END
                && RtcStarer.curStatus != RtcStatus.CALLEE_REFUSED
                && RtcStarer.curStatus != RtcStatus.CALLER_INVITE_TIMEOUT){
                showVideoCallActivity()
            }
        }

        val rtcStatusEntity = RtcStarer.chatStatus
        val curStatus = rtcStatusEntity?.curStatus

        // A connected status is not replayed here; any other known status sets the initial text.
        if (curStatus != null && curStatus != RtcStatus.RTC_CONNECTED)
            refreshUIByStatus(curStatus)

        // Defaults to true when the chat or its feature status is null, which keeps the camera-off
        // icon hidden.
        val fromVideoEnable = mRtcChat?.rtcFeatureStatus?.isFromVideoEnable()?:true
        enableFromVideo(fromVideoEnable)
    }

    private fun enableFromVideo(enable:Boolean){
        Mloger.D("当前对方状态  ${binding.ivCameraStatus}    $enable")
        // The icon is shown only while the other side's video is disabled.
        binding.ivCameraStatus.visibleOrGone(!enable)
    }

    override fun getFloat(): View {
        return binding.floatBg
    }

    override fun onCreate(context:Context) {
        super.onCreate(context)
        mRtcChat = RtcStarer.rtcChat
        mRtcChat?.addRtcStatusListener(this)
    }

    fun showVideoCallActivity() {
        RtcStarer.goRtcVoiceChatWithCheckScreenPwd()
        // After the call screen is launched, the floating widget is removed.
        finish()
    }

    override fun onFromVideoEnabled(enabled: Boolean) {
        super.onFromVideoEnabled(enabled)
        // The UI change is posted to the main dispatcher, like the other status updates.
        mLaunch (mMain){
            enableFromVideo(enabled)
        }
    }

    override fun onStateChanged(status: RtcStatus) {
        refreshUIByStatus(status)
    }

    private fun refreshUIByStatus(status: RtcStatus) {

        Mloger.d("-----------------${status}")
        when(status){
            RtcStatus.CALLER_SEND_INVITE,
            RtcStatus.CALLER_WAITING,
            RtcStatus.CALLEE_RINGING,
            RtcStatus.RTC_IN_ROOM ->{
                mLaunch (mMain){
                    // Re-checked inside the coroutine, so a call that connected in the meantime
                    // keeps its text; the caller sees the waiting text and the callee sees the
                    // to-be-answered text.
                    if (RtcStarer.chatStatus?.curStatus != RtcStatus.RTC_CONNECTED){
                        if (RtcStarer.isCaller())
                            binding.tvCallStatus.text = StringUtils.getString(R.string.rtc_ui_waiting_answer)
                        else
                            binding.tvCallStatus.text = StringUtils.getString(R.string.rtc_ui_to_be_answered)
                        binding.tvCallStatus.visible()
                    }
                }

            }

            RtcStatus.CALLEE_BUSY,
            RtcStatus.CALLEE_REFUSED,
            RtcStatus.CALLER_INVITE_TIMEOUT,
            RtcStatus.RTC_CANCELED,
            RtcStatus.RTC_END ->{


                mLaunch (mMain){

                    binding.tvCallStatus.gone()
                    // The text is hidden first, then the widget stays 1500 ms before it is
                    // removed.
                    mDelay(1500)
                    finish()
                }



            }
            else -> {
                mLaunch (mMain){
                    binding.tvCallStatus.gone()
                }
            }
        }
    }

    override fun onDestroy() {

        // Unsubscribes and clears the reference before the base class tears down.
        mRtcChat?.removeRtcStatusListener(this)
        mRtcChat = null
        super.onDestroy()
    }

    /**
     * Timer callbacks have no effect in this widget.
     */
    override fun onWaitTimerCountDown(time: Long) {

    }

    override fun onConnectingCountDown(time: Long) {
    }

    override fun onRtcChat(time: Long) {
    }
}
