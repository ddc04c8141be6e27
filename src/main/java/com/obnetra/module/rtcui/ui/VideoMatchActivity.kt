/*
 * Runs the video-match waiting screen. It shows a price tip, a looping Lottie animation and a
 * marquee of bullet text. onStart sets RtcStarer's match flag and asks CallMatchViewModel to start
 * matching. Results arrive in onStateChange, which closes the screen on EndMatch or opens the
 * recharge dialog on NeedRecharge. Global call-status, socket and match events from EventHelper
 * can also end or restart matching.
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
import com.obnetra.module.rtcui.databinding.RtcUiActivityVideoMatchBinding
import com.obnetra.module.rtcui.viewmodels.CallMatchViewModel
import com.obnetra.module.rtcui.viewmodels.CallMatchViewModel.CallMatchState
import com.obnetra.module.rtcui.viewmodels.CallMatchViewModel.CallMatchState.EndMatch
import com.obnetra.module.rtcui.viewmodels.CallMatchViewModel.CallMatchState.GetMatchBulletScreen
import com.obnetra.module.rtcui.viewmodels.CallMatchViewModel.CallMatchState.NeedRecharge
import com.obnetra.module.rtcui.viewmodels.CallMatchViewModel.CallMatchState.StartMatch

@Route(path = "/i_call/video_match")
class VideoMatchActivity :
    BaseVMActivity<RtcUiActivityVideoMatchBinding, CallMatchViewModel, CallMatchState>() {

    override val viewModels: CallMatchViewModel by viewModels()
    /**
     * The coin price passed in by the launcher. The tip text shows it divided by 100.
     */
    private var coin = 0L

    override fun initUI() {
        // The intent must carry a Long extra; a null result makes the cast throw.
        coin = intent.getExtraValue<Long>() as Long

        val myInfo = UserInfoUtils.getInstance().getUserInfo()

        if (myInfo != null) {
            // When gender equals 11 the tips banner is hidden. Any other value shows it, and a
            // null user info leaves the banner as laid out.
            if (myInfo.gender == 11) {
                binding.rlTips.gone()
            } else {
                binding.rlTips.visible()
                // Integer division: 500 shows "5", and 250 shows "2" because the remainder is
                // dropped.
                binding.tvTips.text = getString(R.string.rtc_ui_video_match_tips, (coin / 100).toString())
                binding.ivClose.setOnDebouncedClickListener { binding.rlTips.gone() }
            }
        }

        // Puts the marquee in video mode rather than voice mode.
        binding.screenMarqueeView.isVoiceCall(false)

        ImmersionBar.with(this)
            .transparentStatusBar()
            .transparentNavigationBar()
            .init()

        binding.lav.setAnimation(R.raw.lav_video_matching)
        binding.lav.repeatCount = LottieDrawable.INFINITE
        binding.lav.playAnimation()

        binding.cusActionBar.back.setOnDebouncedClickListener {
            // Only asks the view model to stop matching. The screen closes when the resulting
            // EndMatch state arrives.
            viewModels.onEndMatchVoice()
        }

        binding.tvBackground.setOnDebouncedClickListener {
            // Unlike the back button, this only finishes the activity. Neither the view model nor
            // RtcStarer's match flag is told.
            finish()
        }

        initObserve()

        // The list comes back later as a GetMatchBulletScreen state.
        viewModels.getMatchBulletScreen(false)
    }

    private fun initObserve() {
        EventHelper.getCallStatusEvent().observe(this) {
            // A call-status event of true ends matching, but only while RtcStarer is not in a
            // match RTC.
            if (it && !RtcStarer.isInMatchRtc) {
                viewModels.onEndMatchVoice()
                finish()
            }
        }

        EventHelper.getSocketConnectEvent().observe(this) {
            // When the socket drops, the match flag is cleared before closing because no EndMatch
            // state will follow.
            if (it == MSocketConnectState.NO_CONNECT) {
                RtcStarer.updateMatchRtcStatus(false)
                "网络异常，无法匹配".toastLong()
                finish()
            }
        }

        // Each match event starts another round of matching on the view model.
        EventHelper.rtcMatchEvent.observe(this) {
            viewModels.onStartMatchVideo()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs every time the activity becomes visible again, so returning to this screen marks
        // matching and restarts it.
        RtcStarer.updateMatchRtcStatus(true, false)
        viewModels.onStartMatchVideo()
    }

    override fun onStateChange(state: CallMatchState) {
        when (state) {
            StartMatch -> {}
            is GetMatchBulletScreen -> {
                setScreenData(state.list)
            }

            EndMatch -> {
                // The match flag is cleared before finishing so that other screens see matching as
                // over.
                RtcStarer.updateMatchRtcStatus(false)
                finish()
            }

            is NeedRecharge -> {
                // The flag is cleared but the activity stays open behind the recharge dialog. The
                // next onStart sets the flag again.
                RtcStarer.updateMatchRtcStatus(false)
                AroHelper.Mine.getWalletProvider().showRechargeWithCodeDialog(
                    this@VideoMatchActivity,
                    RechargeDialogSource.rds_match_video, state.code
                )
            }
        }
    }

    private fun setScreenData(list: List<String>) {
        // An empty list keeps whatever the marquee already shows.
        if (list.isNotEmpty()) {
            binding.screenMarqueeView.setViews(list)
        }
    }

}
