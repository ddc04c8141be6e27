/*
 * Keeps a floating voice-call window in step with the current call. onCreate registers the view
 * with the chat held by RtcStarer for status changes and with its timer manager for ticks, and
 * onDestroy removes both and drops the chat. Status changes and timer ticks arrive through
 * onStateChanged and onRtcChat. Each moves to the main thread before it touches the single status
 * label. onViewCreated paints the status already reached, so a float opened in the middle of a
 * call does not start blank.
 */
package com.obnetra.module.rtcui.widget.remotecall

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.blankj.utilcode.util.StringUtils
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.mDelay
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.module.rtcui.R
import com.obnetra.module.rtcui.RtcStarer
import com.obnetra.module.rtcui.databinding.RtcUiFloatVoiceBinding
import com.obnetra.module.rtcui.listeners.IRtcTimerListener
import com.obnetra.rtc.core.IRtcStatusListener
import com.obnetra.rtc.core.impl.AbstractRtcChat
import com.obnetra.rtc.core.status.RtcStatus
import com.tencent.mars.xlog.Mloger

/**
 * Floating voice-call window: shows the call state, then the call time once connected. A tap opens
 * the call screen again; the float closes itself once the call ends.
 */
class FloatVoiceCallView : BaseFloatView(), IRtcStatusListener, IRtcTimerListener {

    private lateinit var binding: RtcUiFloatVoiceBinding

    /**
     * Kept so that onDestroy unregisters from the same chat instance that onCreate registered
     * with.
     */
    private var mRtcChat: AbstractRtcChat? = null

    override fun onCreateView(context: Context, rootView: FrameLayout): View {
        binding = RtcUiFloatVoiceBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onViewCreated(rootView: FrameLayout) {
        super.onViewCreated(rootView)
        rootView.setOnClickListener {
            // The tap is ignored after RTC_END, CALLEE_REFUSED or CALLER_INVITE_TIMEOUT. In any
            // other state it reopens the full call screen and closes the float.
            if (RtcStarer.curStatus != RtcStatus.RTC_END
                && RtcStarer.curStatus != RtcStatus.CALLEE_REFUSED
                && RtcStarer.curStatus != RtcStatus.CALLER_INVITE_TIMEOUT) {
                RtcStarer.goRtcVoiceChatWithCheckScreenPwd()
                finish()
            }
        }
        // Paints the state reached before this listener was added. A null chat status leaves the
        // text from the layout.
        RtcStarer.chatStatus?.curStatus?.let { refreshUIByStatus(it) }
    }

    override fun getFloat(): View {
        return binding.floatBg
    }

    override fun onCreate(context: Context) {
        super.onCreate(context)
        mRtcChat = RtcStarer.rtcChat
        mRtcChat?.addRtcStatusListener(this)
        RtcStarer.rtcTimerManager?.addListener(this)
    }

    override fun onStateChanged(status: RtcStatus) {
        mLaunch(mMain) {
            refreshUIByStatus(status)
        }
    }

    private fun refreshUIByStatus(status: RtcStatus) {
        Mloger.d("FloatVoiceCallView $status")
        when (status) {
            RtcStatus.CALLER_SEND_INVITE,
            RtcStatus.CALLER_WAITING,
            RtcStatus.CALLEE_RINGING,
            RtcStatus.RTC_IN_ROOM -> {
                // A waiting or in-room event must not cover the call time once connected. For
                // example, RTC_IN_ROOM arriving while the current status is RTC_CONNECTED leaves
                // the label as it is.
                if (RtcStarer.chatStatus?.curStatus != RtcStatus.RTC_CONNECTED) {
                    binding.tvVoiceCallStatus.text = if (RtcStarer.isCaller())
                        StringUtils.getString(R.string.rtc_ui_waiting_answer)
                    else
                        StringUtils.getString(R.string.rtc_ui_to_be_answered)
                }
            }

            RtcStatus.RTC_CONNECTING -> {
                binding.tvVoiceCallStatus.text = StringUtils.getString(R.string.rtc_ui_connecting)
            }

            RtcStatus.CALLEE_BUSY,
            RtcStatus.CALLEE_REFUSED,
            RtcStatus.CALLER_INVITE_TIMEOUT,
            RtcStatus.RTC_CANCELED,
            RtcStatus.RTC_END -> {
                // Terminal states show the end, wait 1500 ms, then remove the float.
                binding.tvVoiceCallStatus.text = StringUtils.getString(R.string.rtc_ui_call_ended)
                // The pause is a delay inside a main-thread coroutine, so the end text stays on
                // screen without blocking the UI thread.
                mLaunch(mMain) {
                    mDelay(1500)
                    finish()
                }
            }

            else -> {
            }
        }
    }

    override fun onDestroy() {
        mRtcChat?.removeRtcStatusListener(this)
        RtcStarer.rtcTimerManager?.removeListener(this)
        mRtcChat = null
        super.onDestroy()
    }

    /**
     * Countdown ticks are not shown in the float.
     */
    override fun onWaitTimerCountDown(time: Long) {
    }

    override fun onConnectingCountDown(time: Long) {
    }

    /**
     * Each tick replaces the status text with the elapsed time. For example, a tick of 65 is
     * formatted from 65000, and a null result clears the label.
     */
    override fun onRtcChat(time: Long) {
        mLaunch(mMain) {
            // The timer gives seconds and timeParse takes milliseconds.
            binding.tvVoiceCallStatus.text = MTimeUtils.timeParse(time * 1000) ?: ""
        }
    }
}
