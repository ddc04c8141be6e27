/*
 * Runs the voice-call screen. It wakes the device and shows over the lock screen, then collects
 * BaseRtcViewModel's viewState and routes each state through onStateChange to handlers that set
 * buttons, hint text and the proximity sensor. Taps either go back to the view model (accept, hang
 * up, mute, speaker) or hand the call to RtcFloatManager's floating window. The activity registers
 * itself with RtcStarer as the toast delegate on start and resume, and resets it on pause. The
 * sensor and the speakerphone selection are kept in step: the sensor is paused whenever the
 * speaker is on.
 */
package com.obnetra.module.rtcui.ui

import android.animation.ValueAnimator
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.app.KeyguardManager
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.obnetra.gochat.lib.api.arouter.ICallClass
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.invisible
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.framework.base.AppManager
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.imgload.core.ImageOptions
import com.obnetra.gochat.lib.imgload.glide.load
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastLong
import com.obnetra.module.rtcui.R
import com.obnetra.module.rtcui.RtcStarer
import com.obnetra.module.rtcui.databinding.RtcUiActivityVoiceBinding
import com.obnetra.module.rtcui.utils.RtcSensorListener
import com.obnetra.module.rtcui.viewmodels.BaseRtcViewModel
import com.obnetra.module.rtcui.viewmodels.BaseRtcViewState
import com.obnetra.module.rtcui.widget.RtcFloatManager
import com.obnetra.rtc.core.status.RtcStatus
import com.tencent.mars.xlog.Mloger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VoiceCallActivity : BaseActivity<RtcUiActivityVoiceBinding>(), ICallClass,RtcStarer.IActivityToastDelegate {

    /**
     * Created in initEventAndData. It is paused and resumed with the speakerphone state and
     * released in onDestroy.
     */
    internal var mSensorListener: RtcSensorListener? = null

    /**
     * Drives the animated dots after a ringing or waiting hint. Only one animator is kept, and it
     * is cancelled before other hint text is written so its updates cannot overwrite that text.
     */
    var valueAnimator: ValueAnimator? = null

    /**
     * 是否首次回调 Sensor 消息
     */
    private var mFirstSensorCallback: Boolean = true

    /**
     * Runs the delayed finish in showFloat.
     */
    private val mMainHandler = Handler(Looper.getMainLooper())

    /**
     * Set only on releases below O_MR1; onDestroy re-enables the keyguard through it.
     */
    private var mKeyguardLock: KeyguardManager.KeyguardLock? = null

    private var mToastDismissRunnable: Runnable? = Runnable { binding.tvStatus.gone() }

    /**
     * Shared with the view model scope; it is the only source of the states handled in
     * onStateChange.
     */
    internal val viewModels: BaseRtcViewModel by viewModels<BaseRtcViewModel>()

    /**
     * On O_MR1 and above, the activity-level APIs do the job. Older releases disable the keyguard
     * through a KeyguardLock and add the matching window flags, keeping the lock so it can be
     * undone later.
     */
    override fun initViewBefore() {
        val lockScreenManager = getSystemService(KEYGUARD_SERVICE) as? KeyguardManager
        Mloger.d("是否在锁屏状态下: ${lockScreenManager?.isKeyguardLocked}")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            // 锁屏时依旧显示
            this.setShowWhenLocked(true)
            // 点亮屏幕
            this.setTurnScreenOn(true)
        } else {
            val lock = lockScreenManager?.newKeyguardLock("RtcLockScreen")
            lock?.disableKeyguard()
            mKeyguardLock = lock
            val window = window
            window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            )
        }
    }

    override fun initUI() {
        Mloger.d("进入开始")

        // The collection is bound to lifecycleScope, so it stops when the activity is destroyed.
        lifecycleScope.launch {
            viewModels.viewState.collect {
                onStateChange(it)
            }
        }

        initEventAndData()
        initViewClick()
    }

    private fun initEventAndData() {
        // Also re-registered in onStart and onResume, because onPause resets it.
        RtcStarer.setToastDelegate(this)
        viewModels.init()
        // If there is no callee info, the avatar, name and background keep their layout defaults.
        mLaunch(mMain) {
            val calleeInfo = RtcStarer.getCalleeInfo()

            calleeInfo?.let {
                binding.imgAvatar.load(it.user.avatar)
                binding. tvUsername.setText(it.user.nickname)
                // The background is the same avatar, shrunk to 42dp and blurred.
                binding.ivBg.load(it.user.avatar) {
                    setSize(ImageOptions.OverrideSize(dpx(42),dpx(42)))
                    setBlur(true)
                    setBlurRadius(5)
                }
            }
        }

        // Near/far readings reach changeScreenStatus, which switches keep-screen-on.
        mSensorListener = RtcSensorListener(this)
        mSensorListener?.init()
        mSensorListener?.setOnSensorChangeListener { closeToScreen -> changeScreenStatus(closeToScreen) }
        initCurStatus()
        // Only the fourth slot gets a callback here, so the only action this check can trigger is
        // a hang-up.
        RtcStarer.checkPermission2(this, null, null, {
            viewModels.hangUp()
        })
    }

    /**
     * Copies the view model's current audio routing onto the buttons, so a recreated screen
     * matches the live call.
     */
    private fun initCurStatus() {
        // 设置当前的通话的状态
        binding.tvSpeakerphone.setSelected(viewModels.isSpeakerphoneEnable())
        binding.tvMute.setSelected(viewModels.isMicrophoneEnable())
        // isSpeaker is false, so at startup Bluetooth never toggles the speaker.
        enableBluetooth(viewModels.isBluetoothEnable(), false)
    }

    private fun initViewClick() {

        // Acceptance runs only through the second-slot callback of the permission check; the
        // fourth slot hangs up instead.
        binding.tvAccept.setOnDebouncedClickListener {
            RtcStarer.checkPermission2(this,{
                acceptCall()
            },null,{
                viewModels.hangUp()
            })
        }

        binding.tvHandUp.setOnDebouncedClickListener{
            viewModels.hangUp()
        }
        binding.tvMute.setOnDebouncedClickListener{
            viewModels.switchMute()
        }
        binding.tvCancel.setOnDebouncedClickListener{
            viewModels.hangUp()
        }
        // If VoiceMatchActivity is open, it is finished first, with a 500 ms wait before the
        // floating window is shown.
        binding.tvFloat.setOnDebouncedClickListener{
            mLaunch(mMain) {
                val activity = AppManager.getInstance().findActivity(VoiceMatchActivity::class.java)
                if (activity != null){
                    AppManager.getInstance().finishActivity(activity)
                    delay(500)
                }
                showFloat()
            }
        }
        binding.tvSpeakerphone.setOnDebouncedClickListener{
            viewModels.switchSpeakerPhone()
        }
    }
    /**
     * The dialog check decides the outcome: true accepts the call, false hangs up.
     */
    private fun acceptCall() {
        mLaunch(mMain) {
            if (ProHelper.dating.checkVoiceChatIngDialog(this@VoiceCallActivity, getString(R.string.rtc_call_app_voice), getString(R.string.rtc_call_leave_and_acc))){
                viewModels.acceptCall()
            }else{
                viewModels.hangUp()
            }
        }
    }

    /***
     * 显示悬浮窗
     */
    private fun showFloat(delayFinish: Boolean = false): Boolean {
        // Finishes only when the floating window was shown and returns that result. With
        // delayFinish, the finish waits 200 ms on mMainHandler; the shown caller uses the default,
        // false.
        val showCallFloat = RtcFloatManager.showCallFloat()
        if (showCallFloat){
            if (delayFinish){
                mMainHandler.postDelayed({
                    finish()
                }, 200)
            }else{
                finish()
            }
        }
        return showCallFloat
    }

    override fun onStart() {
        super.onStart()

        // Cleared each time the screen becomes visible.
        RtcStarer.setOpenActivity(false)

        RtcStarer.setToastDelegate(this)
    }

    /**
     * The delegate is reset so toasts are not routed to a screen in the background.
     */
    override fun onPause() {
        super.onPause()
        // 重置 Toast 代理
        RtcStarer.resetToastDelegate()
        // 取消屏幕 Sensor 监听
        mSensorListener?.onPause()
    }

    override fun onResume() {
        super.onResume()
        RtcStarer.setToastDelegate(this)
        // 开启屏幕 Sensor 监听
        if (!binding.tvSpeakerphone.isSelected){
            mSensorListener?.onResume()
        }
    }

    /**
     * The view model, the permission dialog and the keyguard are released before super.onDestroy;
     * the animator and sensor are released after it.
     */
    override fun onDestroy() {
        viewModels.dispose()

        RtcStarer.dismissPermissionRequestDialog()
        mKeyguardLock?.reenableKeyguard()
        mKeyguardLock = null

        // 清理一些对象和变量，方便垃圾回收
        super.onDestroy()
        valueAnimator?.cancel()
        valueAnimator = null
        mSensorListener?.onDestroy()
    }

    fun onSwitchMicrophoneResult(enable: Boolean) {
        Mloger.D("=====静音状态   $enable")
        // The selected state follows the reported value directly.
        binding.tvMute.setSelected(enable)
    }

    fun onSwitchSpeakerPhoneResult(enableSpeakerPhone: Boolean) {

        Mloger.D("=====onSwitchSpeakerPhoneResult============$enableSpeakerPhone")

        binding.tvSpeakerphone.setSelected(enableSpeakerPhone)

        // Speaker on pauses the proximity sensor, and speaker off resumes it, matching onResume.
        if (enableSpeakerPhone) {
            mSensorListener?.onPause()
        } else {
            mSensorListener?.onResume()
        }
    }

    private fun onHeadsetStateChanged(connected: Boolean) {
        Mloger.D("=====onHeadsetStateChanged============$connected")
        // While a headset is connected, the speaker button is disabled.
        binding.tvSpeakerphone.setEnabled(!connected)
    }

    /**
     * While Bluetooth is on, the speaker button is disabled and dimmed to 0.3 alpha. When
     * Bluetooth goes off with the speaker on and isSpeaker true, the speaker is toggled off. For
     * example, BluetoothEnable(false) during a speaker call calls switchSpeakerPhone once.
     */
    private fun enableBluetooth(enable:Boolean, isSpeaker:Boolean){
        binding.tvSpeakerphone.setEnabled(!enable)
        binding.tvSpeakerphone.setAlpha(if (enable) 0.3f else 1f)
        if (!enable && viewModels.isSpeakerphoneEnable() && isSpeaker) {
            viewModels.switchSpeakerPhone()
        }
    }


    /**
     * 状态显示
     */
    private fun refreshUIWithStatus(curStatus: RtcStatus) {
        // The sensor is started on every status change and paused right away if the speaker is on,
        // so it ends in the same state onResume would give.
        mLaunch(mMain) {
            Mloger.D("===refreshWithStatus   $curStatus")
            // 刷新页面
            mSensorListener?.startSensorListener()
            if (viewModels.isSpeakerphoneEnable()){
                mSensorListener?.onPause()
            }
            refreshButtonVisibility(curStatus)

        }
    }

    private fun showStatusHint(hint:String){

        mLaunch(mMain) {
            // The branch depends on RtcStarer's current status, not on the state that carried the
            // hint.
            val curStatus = RtcStarer.getChatStatus()?.curStatus
            Mloger.d("Rtc curStatus = $curStatus hint = $hint")
            // An empty hint hides the view and stops any running dots.
            if (TextUtils.isEmpty(hint)) {
                // 隐藏掉
                valueAnimator?.cancel()
                binding.tvStatusHint.gone()
                return@mLaunch
            }
            // 局部更新中间的提示
            when (curStatus) {
                // Statuses that are still waiting get the animated dots after the hint.
                RtcStatus.CALLER_SEND_INVITE,RtcStatus.CALLEE_RINGING,RtcStatus.CALLER_WAITING -> showStatusHintWithAnim(hint)
                RtcStatus.RTC_CONNECTED ->{
                    //通话中状态显示，1 秒后消失
                    valueAnimator?.cancel()
                    binding.tvStatusHint.visible()
                    binding.tvStatusHint.text =hint
                    // The coroutine suspends for one second and then hides the hint.
                    delay(1_000)
                    binding.tvStatusHint.gone()
                }
                else ->{
                    valueAnimator?.cancel()
                    binding.tvStatusHint.visibility = if (TextUtils.isEmpty(hint)) View.GONE else View.VISIBLE
                    binding.tvStatusHint.text = hint
                }
            }
        }
    }

    internal fun showStatusHintWithAnim(hint: String){
        valueAnimator?.cancel()
        valueAnimator = null
        // The animator counts 0 to 4 over one second and repeats without end. The value is taken
        // modulo scoreText.size, so 4 wraps to 0 (blank), and 2 gives ". .  ".
        valueAnimator =ValueAnimator.ofInt(0, 4).setDuration(1_000);
        valueAnimator?.repeatCount = ValueAnimator.INFINITE
        valueAnimator?.addUpdateListener{animation ->
            val animatedValue = animation.animatedValue
            val intValue = animatedValue as Int
            // All four suffixes are five characters long, so the text length stays the same while
            // the dots cycle.
            binding.tvStatusHint.text = hint + scoreText.get(intValue%scoreText.size)
        }
        valueAnimator?.start()
    }

    private fun finishRtc() {
        finish()
    }

    /**
     * 显示连接的时间
     */
    private fun showTime(time:String?){
        // A null time is ignored. Otherwise the time takes over the hint view.
        time?.let {
            binding.tvStatusHint.visible()
            binding.tvStatusHint.text = it.toString()
        }
    }
    /**
     * The dot suffixes cycled by showStatusHintWithAnim, indexed by the animator value modulo 4.
     */
    var  scoreText = arrayOf("     ", ".    ", ". .  ", ". . .")

    private fun finishWithCallTimeOut() {

    }

    /**
     * invisible keeps a button's layout space and gone removes it. Statuses not listed leave every
     * button unchanged.
     */
    internal fun refreshButtonVisibility(status: RtcStatus) {
        Mloger.D("=========音频状态刷新   $status")
        when (status) {
            RtcStatus.CALLER_SEND_INVITE,RtcStatus.CALLER_WAITING -> {
                //取消发起 静音 免提
                binding.tvSpeakerphone.gone()
                binding.tvMute.gone()
                //悬浮
                binding.tvFloat.visible()
                //接听和挂断
                binding.tvAccept.invisible()
                binding.tvHandUp.invisible()
                //取消
                binding.tvCancel.visible()
            }

            // CALLEE_MATCH shows only the float button.
            RtcStatus.CALLEE_MATCH ->{
                //取消发起 静音 免提
                binding.tvMute.gone()
                binding.tvSpeakerphone.gone()
                //悬浮
                binding.tvFloat.visible()
                //取消
                binding.tvCancel.invisible()
                //接听和挂断
                binding.tvHandUp.invisible()
                binding.tvAccept.invisible()
            }
            // The callee sees accept and hang-up while ringing and after accepting.
            RtcStatus.CALLEE_RINGING,RtcStatus.CALLEE_ACCEPT_INVITE ->{
                //取消发起 静音 免提
                binding.tvMute.gone()
                binding.tvSpeakerphone.gone()
                //悬浮
                binding.tvFloat.visible()
                //取消
                binding.tvCancel.invisible()
                //接听和挂断
                binding.tvHandUp.visible()
                binding.tvAccept.visible()
            }
            RtcStatus.RTC_CONNECTED ->{
                //隐藏挂断和接听
                binding.tvHandUp.invisible()
                binding.tvAccept.invisible()
                //显示 静音 免提 取消
                binding.tvMute.visible()
                binding.tvSpeakerphone.visible()
                //悬浮
                binding.tvFloat.visible()
                //挂断
                binding.tvCancel.visible()
                // Once connected, tvCancel is relabelled; its click already calls hangUp.
                binding.tvCancel.setText(string(R.string.rtc_ui_hang_up))
            }

            else -> {}
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed and onBackPressed is empty, so this screen closes only through
        // hang-up, floating or a finish state.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            true
        } else super.onKeyDown(keyCode, event)
    }

    override fun onBackPressed() {}

    /**
     * Near clears keep-screen-on so the display may sleep against the ear; far keeps it on.
     */
    internal fun changeScreenStatus(closeToScreen:Boolean){
        if (closeToScreen) { // 黑屏
            closeKeepScreenOn()
        } else {
            keepScreenOn()
        }
        val chatStatus = RtcStarer.getChatStatus()
        // Enum identity comparison: while ringing, the first-callback flag is left untouched.
        if (chatStatus?.curStatus !== RtcStatus.CALLEE_RINGING ){
            if (!binding.tvSpeakerphone.isSelected && !closeToScreen && mFirstSensorCallback) {
                mFirstSensorCallback = false
            }
        }
    }

    private fun showToastStatusHint(hint:String){
        hint.toastLong()
    }

    private fun closeKeepScreenOn() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    private fun keepScreenOn(){
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Toasts routed through RtcStarer are shown as long toasts.
     */
    override fun show(text: String) {
        showToastStatusHint(text)
    }

    val context: VoiceCallActivity
        get() = this

    /**
     * Object states are matched by equality and data-carrying states by type. Any other state is
     * ignored.
     */
    fun onStateChange(state: BaseRtcViewState) {
        when (state) {
            BaseRtcViewState.finishRtc -> {
                finishRtc()
            }
            BaseRtcViewState.finishWithCallTimeOut -> {
                finishWithCallTimeOut()
            }

            is BaseRtcViewState.onHeadsetStateChanged -> {
                onHeadsetStateChanged(state.connected)
            }

            is BaseRtcViewState.onSwitchMicrophoneResult -> {
                onSwitchMicrophoneResult(state.enable)
            }
            is BaseRtcViewState.onSwitchSpeakerPhoneResult -> {
                onSwitchSpeakerPhoneResult(state.enableSpeakerPhone)
            }

            is BaseRtcViewState.refreshUIWithStatus -> {
                refreshUIWithStatus(state.curStatus)
            }
            is BaseRtcViewState.showStatusHint -> {
                showStatusHint(state.hint)
            }

            is BaseRtcViewState.showTime -> {
                showTime(state.time)
            }

            is BaseRtcViewState.showToastStatusHint -> {
                showToastStatusHint(state.hint)
            }

            is BaseRtcViewState.BluetoothEnable->{
                // Passing isSpeaker true allows Bluetooth turning off to switch the speaker off.
                enableBluetooth(state.enable,true)
            }
            else -> {}
        }
    }

}
