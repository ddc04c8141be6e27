/*
 * Runs the full-screen one-to-one video call screen, which can show over the lock screen and turn
 * the display on. A lifecycle-scoped coroutine collects VideoViewModel's view states, and
 * onStateChange routes each state to a UI handler: button layout per RtcStatus, animated or timed
 * status hints, call time, toasts and camera indicators. Button clicks go back to the view model
 * (hang up, accept, switch camera, toggle video) or to RtcStarer and ProHelper. The activity
 * registers itself as RtcStarer's toast delegate while visible. Every finish passes through the
 * overridden finish(), which first calls viewModels.removeView().
 */
package com.obnetra.module.rtcui.ui

import android.animation.ValueAnimator
import android.app.KeyguardManager
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.obnetra.gochat.lib.api.arouter.ICallClass
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.isGone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.framework.base.AppManager
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.imgload.core.ImageOptions
import com.obnetra.gochat.lib.imgload.glide.load
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.mDelay
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastLong
import com.obnetra.im.sdk.model.MOConversationType
import com.obnetra.module.rtcui.R
import com.obnetra.module.rtcui.RtcStarer
import com.obnetra.module.rtcui.databinding.RtcUiActivityVideoBinding
import com.obnetra.module.rtcui.utils.RtcSensorListener
import com.obnetra.module.rtcui.viewmodels.BaseRtcViewState
import com.obnetra.module.rtcui.viewmodels.VideoViewModel
import com.obnetra.module.rtcui.widget.RtcFloatManager
import com.obnetra.rtc.core.status.RtcStatus
import com.tencent.mars.xlog.Mloger
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Acts as the RtcStarer toast delegate through show(), which turns delegated text into a long
 * toast.
 */
class VideoCallActivity : BaseActivity<RtcUiActivityVideoBinding>(), ICallClass,
    RtcStarer.IActivityToastDelegate {
    /**
     * Used only by showFloat to post a delayed finish.
     */
    private val mMainHandler = Handler(Looper.getMainLooper())
    var valueAnimator: ValueAnimator? = null
    private var mPermissionDispose: Disposable? = null
    private var mKeyguardLock: KeyguardManager.KeyguardLock? = null

    /**
     * Set once the call reaches RTC_CONNECTED. Until then setBanVisibility ignores taps, so the
     * control panel cannot be toggled before the call connects.
     */
    private var isConnected = false
    private val viewModels: VideoViewModel by viewModels()
    /**
     * Hides tvStatus when run.
     */
    private var mToastDismissRunnable = Runnable {
        binding.tvStatus.gone()
    }
    /**
     * Hides the clContent control panel. It is posted with a 5000 ms delay, and it returns early
     * when the activity is already finishing.
     */
    private val runs = Runnable {
        if (this.isFinishing){
            return@Runnable
        }
        binding.clContent.gone()
    }

    val context: VideoCallActivity
        get() = this

    /**
     * Takes one of two paths by API level. On API 27 (O_MR1) and above it uses the activity's
     * show-when-locked and turn-screen-on setters. Below that it disables the keyguard through a
     * KeyguardLock and adds the matching window flags. That lock is held in mKeyguardLock so
     * onDestroy can re-enable it.
     */
    override fun initViewBefore() {
        //初始化时，首先判断锁屏键盘状态，并允许页面在锁屏时显示、点亮屏幕
        val manager = getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager
        log("是否在锁屏状态下: ${manager?.isKeyguardLocked}")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        } else {
            mKeyguardLock = manager?.newKeyguardLock("RtcLockScreen")
            mKeyguardLock?.disableKeyguard()
            window.addFlags(
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            )
        }
    }

    override fun initUI() {
        // Collection is tied to lifecycleScope, so it stops when the activity is destroyed. Every
        // emitted state goes to onStateChange.
        lifecycleScope.launch {
            log("订阅监听")
            viewModels.viewState.collect {
                onStateChange(it)
            }
        }


        // When the keyboard opens or closes, finds the fragment tagged with the gift panel class
        // name and calls its setPopup(Boolean) by reflection. If the fragment is not attached,
        // nothing happens. If the class or method cannot be resolved, the exception is caught and
        // the keyboard state is not forwarded.
        binding.cusActionBar.setOnKeyboardListener { isOpen, keyboardHeight ->
            val f = supportFragmentManager.findFragmentByTag("com.obnetra.gochat.module.message.ui.chat.gift.GiftPanelFragment")
            if (f != null) {
                try {
                    val clz = Class.forName("com.obnetra.gochat.module.message.ui.chat.gift.GiftPanelFragment")
                    val method = clz.getDeclaredMethod("setPopup", Boolean::class.java)
                    method.isAccessible = true
                    method.invoke(f, isOpen)
                }catch (e : Exception){}
            }

        }

        RtcStarer.setToastDelegate(this)
        // The two video containers are handed to the view model before initCurStatus reads the
        // self and remote video flags.
        viewModels.init(binding.fltBigVideo, binding.fltMinVideo)
        initContact()
        RtcSensorListener(this).init()
        keepScreenOn()
        initCurStatus()
        initViewClick()
    }


    /**
     * Fills the avatar, a 42dp blurred copy used as background, and the nickname from
     * RtcStarer.getCalleeInfo(). If that returns null, the views are left unchanged. It runs again
     * on CALLEE_RINGING.
     */
    private fun initContact() {
        mLaunch(mMain) {
            RtcStarer.getCalleeInfo()?.let {
                binding.ivHead.load(it.user.avatar)
                binding.ivBg.load(it.user.avatar) {
                    size = ImageOptions.OverrideSize(dpx(42), dpx(42))
                    blur = true
                    blurRadius = 5
                }
                binding.tvName.text = it.user.nickname
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The toast delegate points here from onStart or onResume until onPause resets it.
        RtcStarer.setToastDelegate(this)

    }

    override fun onResume() {
        // Called before super.onResume(), so RtcStarer's open-activity flag is cleared before the
        // resume handling in BaseActivity runs.
        RtcStarer.setOpenActivity(false)
        super.onResume()
        RtcStarer.setToastDelegate(this)
    }

    override fun onPause() {
        super.onPause()
        RtcStarer.resetToastDelegate()
    }

    /**
     * Entry point for refreshUIWithStatus states. It wraps the visibility update in
     * mLaunch(mMain).
     */
    fun refreshUIWithStatus(curStatus: RtcStatus) {
        mLaunch(mMain) {
            refreshButtonVisibility(curStatus)
        }
    }

    /**
     * Each RtcStatus selects one fixed button layout, and statuses not listed leave the views as
     * they are. The outgoing states show the camera button and a single hang-up button labelled as
     * cancel. Ringing shows the separate hang-up and accept buttons. Connected hides the top bar
     * and incoming buttons and shows gift and switch.
     */
    private fun refreshButtonVisibility(status: RtcStatus) {
        log("====refreshButtonVisibility   $status")
        when (status) {
            RtcStatus.CALLER_SEND_INVITE,
            RtcStatus.CALLER_WAITING -> {
                binding.rltTop.visible()
                binding.tvCamera.visible()
                binding.tvHandUp.gone()
                binding.tvAccept.gone()
                binding.tvHandUp2.visible()
                binding.tvHandUp2.text = com.obnetra.gochat.lib.common.R.string.tv_cancel.string()
            }

            RtcStatus.CALLEE_RINGING -> {
                binding.rltTop.visible()
                binding.tvHandUp2.gone()
                binding.tvHandUp.visible()
                binding.tvAccept.visible()
                initContact()
            }

            RtcStatus.RTC_CONNECTED -> {
                isConnected = true
                binding.rltTop.gone()
                binding.tvHandUp.gone()
                binding.tvAccept.gone()
                binding.tvHandUp2.visible()
                binding.tvCamera.gone()
                binding.tvGift.visible()
                binding.tvSwitch.visible()
                // Starts the 5000 ms countdown after which the runs runnable hides the control
                // panel.
                binding.clContent.postDelayed(runs, 5000)
            }

            // When the call ends, the control panel is shown again.
            RtcStatus.RTC_END -> {
                binding.clContent.visible()
            }

            else -> {}
        }
    }

    /**
     * checkVoiceChatIngDialog decides the outcome. When it returns true the call is accepted,
     * otherwise the call is hung up.
     */
    private fun acceptCall() {
        mLaunch(mMain) {
            if(ProHelper.getDating()
                    .checkVoiceChatIngDialog(this@VideoCallActivity, getString(R.string.rtc_call_app_video), getString(
                            R.string.rtc_call_leave_and_acc))){
                viewModels.acceptCall()
            }else{
                viewModels.hangUp()
            }
        }



    }

    /**
     * The hint style depends on RtcStarer's current status, not on the hint itself. An empty hint
     * stops any running animation and hides tvCallStatus, whatever the status.
     */
    fun showStatusHint(hint: String) {
        mLaunch(mMain) {
            val curStatus = RtcStarer.getChatStatus()?.curStatus
            Mloger.d("Rtc curStatus = $curStatus hint = $hint")
            if (TextUtils.isEmpty(hint)) {
                valueAnimator?.cancel()
                binding.tvCallStatus.gone()
                return@mLaunch
            }
            // Outgoing and ringing states get the animated dots.
            when (curStatus) {
                RtcStatus.CALLER_SEND_INVITE,//呼叫中、振铃中  增加...动画
                RtcStatus.CALLEE_RINGING,
                RtcStatus.CALLER_WAITING -> {
                    showStatusHintWithAnim(hint)
                }

                // While connected, the hint is shown without animation, left up through
                // mDelay(1000), then hidden.
                RtcStatus.RTC_CONNECTED
                    -> {
                    valueAnimator?.cancel()
                    binding.tvCallStatus.visible()
                    binding.tvCallStatus.text = hint
                    mDelay(1000)
                    binding.tvCallStatus.gone()
                }

                else -> {
                    // In every other status the hint stays visible as plain text until the next
                    // hint replaces it. The hint is never empty here, because empty hints returned
                    // earlier.
                    valueAnimator?.cancel()
                    binding.tvCallStatus.visibility =
                        if (TextUtils.isEmpty(hint)) View.GONE else View.VISIBLE
                    binding.tvCallStatus.text = hint
                }
            }
        }
    }


    /**
     * Four dot suffixes of equal width, so the hint text keeps the same length as the dots grow.
     */
    private val scoreText = arrayOf(
        "     ",
        ".    ",
        ". .  ",
        ". . ."
    )

    /**
     * Replaces any running animator with one that loops forever over 1000 ms. It keeps running
     * until the next hint or onDestroy cancels it.
     */
    internal fun showStatusHintWithAnim(hint: String) {
        valueAnimator?.cancel()
        valueAnimator = null
        valueAnimator = ValueAnimator.ofInt(0, scoreText.size).setDuration(1000)
        valueAnimator?.repeatCount = ValueAnimator.INFINITE
        valueAnimator?.addUpdateListener {
            val textIndex = it.animatedValue as Int
            // ofInt(0, 4) can yield 0 through 4, so the modulo maps the end value 4 back to index
            // 0, the blank suffix. For example, value 2 gives the hint followed by ". .  ". The
            // cycle is blank, one dot, two, three, and blank again.
            binding.tvCallStatus.text = "$hint${scoreText[textIndex % scoreText.size]}"
        }
        valueAnimator?.start()
    }

    /**
     * States not matched by any branch fall into else and are ignored.
     */
    private fun onStateChange(state: BaseRtcViewState) {
        when (state) {
            BaseRtcViewState.finishRtc -> {//直接关闭Activity
                finishRtc()
            }

            is BaseRtcViewState.showStatusHint -> {
                showStatusHint(state.hint)
            }

            is BaseRtcViewState.refreshUIWithStatus -> {
                refreshUIWithStatus(state.curStatus)
            }

            is BaseRtcViewState.showTime -> {
                showTime(state.time)
            }

            is BaseRtcViewState.showToastStatusHint -> showToastStatusHint(state.hint)
            BaseRtcViewState.finishWithCallTimeOut -> finishWithCallTimeOut()
            is BaseRtcViewState.onHeadsetStateChanged -> onHeadsetStateChanged(state.connected)
            is BaseRtcViewState.onSwitchMicrophoneResult -> onSwitchMicrophoneResult(state.enable)
            is BaseRtcViewState.onSwitchSpeakerPhoneResult -> onSwitchSpeakerPhoneResult(state.enableSpeakerPhone)
            is BaseRtcViewState.SelfVideoEnable -> enableSelfVideo(state.enable)
            is BaseRtcViewState.FromVideoEnable -> enableFromVideo(state.enable)
            else -> {}
        }
    }

    private fun finishWithCallTimeOut() {
    }

    private fun onSwitchSpeakerPhoneResult(enableSpeakerPhone: Boolean) {

    }

    private fun onSwitchMicrophoneResult(enable: Boolean) {

    }

    private fun onHeadsetStateChanged(connected: Boolean) {

    }

    private fun finishRtc() {
        finish()
    }


    /**
     * A null time leaves tvTime untouched. Otherwise tvTime is made visible and shows the text.
     */
    private fun showTime(time: String?) {
        time?.let {
            binding.tvTime.visible()
            binding.tvTime.text = it.toString()
        }
    }


    private fun showToastStatusHint(hint: String) {
        hint.toastLong()
    }

    private fun initViewClick() {

        binding.tvHandUp2.setOnDebouncedClickListener { 
            log("binding.tvrefuse  当前状态 ${RtcStarer.curStatus}")
            viewModels.hangUp()
        }
        binding.tvHandUp.setOnDebouncedClickListener {
            log("binding.tvrefuse  当前状态 ${RtcStarer.curStatus}")
            viewModels.hangUp()
        }
        binding.tvAccept.setOnDebouncedClickListener {
            // Accepting passes two gates in order: RtcStarer's network check, then the permission
            // request. Denied permissions hang up the call, and granted permissions continue into
            // acceptCall.
            RtcStarer.checkNetWorkData(this) { _ ->
                RtcStarer.checkPermission2(
                    this,
                    onGrantedCallback = {
                        acceptCall()
                    },
                    onDenyCallback = {
                        viewModels.hangUp()
                    }
                )
            }

        }
        binding.tvSwitch.setOnDebouncedClickListener {
            // tvSwitch is also disabled by enableSelfVideo when video is off. This check keeps the
            // camera from switching even if the click arrives.
            if (viewModels.isSelfVideoEnable()) {//若视频关闭，则不允许切换前后摄像头
                viewModels.switchCamera()
            }
        }
        binding.tvCamera.setOnDebouncedClickListener {
            viewModels.enableVideo()
        }
        binding.tvGift.setOnDebouncedClickListener {
            ProHelper.message.sendGift(supportFragmentManager, R.id.fl_fragment_pannel,
                RtcStarer.chatId, MOConversationType.SingleChat)
        }
        // If a VideoMatchActivity is open, it is finished first, and the floating window is shown
        // 500 ms later.
        binding.tvFloat.setOnDebouncedClickListener {
            mLaunch(mMain) {
                val activity = AppManager.getInstance().findActivity(VideoMatchActivity::class.java)
                if (activity != null){
                    AppManager.getInstance().finishActivity(activity)
                    delay(500)
                }
                showFloat()
            }
        }
        // Taps on the panel or on the large video both toggle the control panel.
        binding.clContent.setOnDebouncedClickListener {
            setBanVisibility()
        }
        binding.fltBigVideo.setOnDebouncedClickListener {
            setBanVisibility()
        }

        binding.fltMinVideo.setOnDebouncedClickListener {
            viewModels.enableVideo()
        }
    }
    //打开禁言操作布局，5秒隐藏
    private fun setBanVisibility() {
        // Showing the panel restarts the 5000 ms auto-hide. Hiding it removes the pending
        // runnable, so the panel is not hidden again later.
        if (isConnected){
            if (binding.clContent.isGone()){
                binding.clContent.postDelayed(runs, 5000)
                binding.clContent.visible()
            }else{
                binding.clContent.removeCallbacks(runs)
                binding.clContent.gone()
            }
        }


    }

    /**
     * Syncs the camera buttons and the remote-video indicator with the view model's current flags
     * before any state arrives.
     */
    private fun initCurStatus() {
        enableSelfVideo(viewModels.isSelfVideoEnable())
        enableFromVideo(viewModels.isFromVideoEnable())
    }

    /*begin:小窗处理*/
    private fun showFloat(delayFinish: Boolean = false): Boolean {
        // The activity finishes only when RtcFloatManager reports the floating window was shown.
        // With delayFinish it finishes after 200 ms, otherwise at once. The same result is
        // returned to the caller.
        val result: Boolean = RtcFloatManager.showCallFloat()
        if (result) {
            if (delayFinish){
                mMainHandler.postDelayed({
                    finish()
                }, 200L)
            }else{
                finish()
            }
        }
        return result
    }

    /**
     * Every exit path, including finishRtc and showFloat, detaches the video views from the view
     * model before the activity closes.
     */
    override fun finish() {
        viewModels.removeView()
        super.finish()
    }

    /*end:小窗处理*/

    private fun closeKeepScreenOn(){
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    private fun keepScreenOn(){
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun show(text: String) {
        showToastStatusHint(text)
    }

    /**
     * Enabled self video hides the closed-camera overlays, labels the button "close camera", marks
     * it selected and enables tvSwitch in white. Disabled video reverses each of these and dims
     * tvSwitch with a 30% white colour.
     */
    private fun enableSelfVideo(enable: Boolean) {
        log("摄像头状态 enableSelfVideo $enable")
        binding.ivCameraClose.visibleOrGone(!enable)
        binding.tvCamera.setText(
            if (enable) {
                R.string.rtc_ui_close_camera
            } else {
                R.string.rtc_ui_open_camera
            }
        )
        binding.tvCamera.isSelected = enable
        binding.tvCameraClose.visibleOrGone(!enable)
        binding.tvSwitch.isEnabled = enable
        binding.tvSwitch.setTextColor(
            color(
                if (enable) {
                    com.obnetra.lib_track.R.color.white
                } else {
                    com.obnetra.gochat.lib.common.R.color.white_ffffff_30
                },
            ),
        )
    }

    /**
     * The remote-video indicator is shown only while the other side's video is off.
     */
    private fun enableFromVideo(enable: Boolean) {
        Mloger.D(""+"=================" + viewModels.isFromVideoEnable() + "==========" + enable)
        binding.tvFromVideoStatus.visibleOrGone(!enable)
    }

    /**
     * reenableKeyguard undoes disableKeyguard from initViewBefore. On API 27 and above
     * mKeyguardLock is null, so the call is skipped.
     */
    override fun onDestroy() {
        mPermissionDispose?.dispose()
        mKeyguardLock?.reenableKeyguard()
        mKeyguardLock = null
        viewModels.dispose()
        RtcStarer.dismissPermissionRequestDialog()
        super.onDestroy()
        valueAnimator?.cancel()
        valueAnimator = null
    }

    companion object {
        private const val MIN_CLICK_TIME = 3L
    }

    /**
     * Returning true for the back key consumes it, so the call screen cannot be left with back.
     * Other keys go to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Prefixes every message with a fixed tag so this screen's lines can be told apart in the
     * Mloger output.
     */
    fun log(v:String){
        Mloger.d("视频通话Activity   $v")
    }

    /**
     * Left empty so the default back handling, which would finish the activity, never runs.
     */
    override fun onBackPressed() {
        // 通话中屏蔽返回键
    }
}
