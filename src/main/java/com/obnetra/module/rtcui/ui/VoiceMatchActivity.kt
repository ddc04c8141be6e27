/*
 * Runs the voice-matching screen: a looping Lottie animation, a marquee of bullet-screen text
 * loaded through CallMatchViewModel, and an optional tip showing the coin price. Matching is
 * started in onStart and started again on each rtcMatchEvent, and onStateChange reacts to the view
 * model's CallMatchState values. RtcStarer's match flag is set in onStart and cleared when
 * matching ends, the socket drops or a recharge is needed. System back is disabled, so the user
 * leaves through the action-bar back button or a tap on the background.
 */
package com.obnetra.module.rtcui.ui

import androidx.activity.viewModels
import com.airbnb.lottie.LottieDrawable
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.gcenum.RechargeDialogSource
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.framework.base.BaseVMActivity
import com.obnetra.gochat.lib.utils.getExtraValue
import com.obnetra.gochat.lib.utils.toastLong
import com.obnetra.im.sdk.model.MSocketConnectState
import com.obnetra.module.rtcui.R
import com.obnetra.module.rtcui.RtcStarer
import com.obnetra.module.rtcui.databinding.ActivityVoiceMatchBinding
import com.obnetra.module.rtcui.viewmodels.CallMatchViewModel

@Route(path = "/i_call/voice_match")
class VoiceMatchActivity : BaseVMActivity<ActivityVoiceMatchBinding, CallMatchViewModel, CallMatchViewModel.CallMatchState>() {
    override val viewModels: CallMatchViewModel by viewModels()
    /**
     * Raw coin amount read from the intent extra; the tip shows it divided by 100.
     */
    private var coin: Long = 0

    override fun initUI() {
        coin = intent.getExtraValue<Long>() as Long
        // With no user info, neither branch runs and the tip layout keeps its default visibility.
        UserInfoUtils.instance.getUserInfo()?.let {
            // Tips are hidden for users of gender 11
            if (it.gender == 11) {
                binding.rlTips.gone()
            } else {
                binding.rlTips.visible()
                // Integer division drops the remainder: coin 250 shows "2", and coin 99 shows "0".
                binding.tvTips.text = getString(R.string.rtc_ui_voice_match_tips, (coin / 100).toString())
                binding.ivClose.setOnDebouncedClickListener {
                    binding.rlTips.gone()
                }
            }
        }
        binding.screenMarqueeView.isVoiceCall(true)

        ImmersionBar.with(this).transparentStatusBar().transparentNavigationBar().init()
        binding.lav.setAnimation(R.raw.lav_voice_matching)
        // The animation loops until the view is torn down and is never stopped here.
        binding.lav.repeatCount = LottieDrawable.INFINITE
        binding.lav.playAnimation()
        binding.cusActionBar.back.setOnDebouncedClickListener {
            // Finish is not called here; the screen closes on this path only through the EndMatch
            // branch of onStateChange.
            viewModels.onEndMatchVoice()
        }
        // Closes the screen directly, without calling onEndMatchVoice or clearing RtcStarer's
        // match flag.
        binding.tvBackground.setOnDebouncedClickListener { finish() }
        initObserve()
        // The result comes back as a GetMatchBulletScreen state and is passed to setScreenData.
        viewModels.getMatchBulletScreen(isVoice = true)
    }

    private fun initObserve() {
        EventHelper.callStatusEvent.observe(this) {
            // Ends matching only when the event value is true and RtcStarer reports no match RTC
            // in progress.
            if ((it) && !RtcStarer.isInMatchRtc) {
                viewModels.onEndMatchVoice()
                finish()
            }
        }
        EventHelper.socketConnectEvent.observe(this) {
            if (it == MSocketConnectState.NO_CONNECT) {
                // Clears the match flag before finishing, because this path does not go through
                // EndMatch.
                RtcStarer.updateMatchRtcStatus(false)
                "网络异常，无法匹配".toastLong()
                finish()
            }
        }
        EventHelper.rtcMatchEvent.observe(this) {
            // The event's value is ignored, and every emission restarts matching.
            viewModels.onStartMatchVoice()
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the activity returns from the stopped state, so the flag and the
        // match are armed again every time.
        RtcStarer.updateMatchRtcStatus(true, isVoice = true)
        viewModels.onStartMatchVoice()
    }

    override fun onStateChange(state: CallMatchViewModel.CallMatchState) {
        when (state) {
            is CallMatchViewModel.CallMatchState.EndMatch -> {
                RtcStarer.updateMatchRtcStatus(isIn = false)
                finish()
            }
            is CallMatchViewModel.CallMatchState.StartMatch -> {}
            is CallMatchViewModel.CallMatchState.GetMatchBulletScreen -> {
                setScreenData(state.list)
            }
            is CallMatchViewModel.CallMatchState.NeedRecharge -> {
                // The screen stays open behind the recharge dialog, but the match flag is cleared.
                RtcStarer.updateMatchRtcStatus(isIn = false)
                AroHelper.Mine.walletProvider.showRechargeWithCodeDialog(
                    this,
                    RechargeDialogSource.rds_match_voice,
                    state.code)
            }
        }
    }

    /**
     * Swallows the system back press.
     */
    override fun onBackPressed() = Unit
    private fun setScreenData(list: List<String>) {
        // An empty list leaves the marquee's current items in place.
        if (list.isNotEmpty()) {
            binding.screenMarqueeView.setViews(list)
        }
    }
}
