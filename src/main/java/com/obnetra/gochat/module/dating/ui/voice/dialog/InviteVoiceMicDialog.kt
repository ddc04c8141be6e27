/*
 * Shows an invitation to go up on the voice-room mic, with a ten-second countdown that closes the
 * panel on its own. initOther reads the inviter id from the arguments, loads that contact on the
 * IO dispatcher and renders its name and avatar on the main thread, then starts the timer. Tapping
 * agree sends the accept request and calls the confirm listener at once. The request result
 * decides whether the panel closes. onDestroyView cancels the timer.
 */
package com.obnetra.gochat.module.dating.ui.voice.dialog

import android.os.CountDownTimer

import androidx.lifecycle.lifecycleScope

import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.base.BasePanelFragment
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.utils.extraId
import com.obnetra.gochat.lib.utils.mIO
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.databinding.DialogInviteVoiceMicBinding
import com.tencent.mars.xlog.Mloger

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 邀请上麦
 */
class InviteVoiceMicDialog : BasePanelFragment<DialogInviteVoiceMicBinding>() {

    companion object {
        /**
         * Length of the countdown in seconds; the timer multiplies it by 1000 to get milliseconds.
         */
        const val COUNT_DOWN_MAX_DURATION = 10
    }

    private var mConfirmListener: (() -> Unit)? = null


    override fun initUI() {
        super.initUI()
        binding.viewDismiss.setOnDebouncedClickListener {
            dismiss()
        }
        binding.tvInviteCancel.setOnDebouncedClickListener {
            dismiss()
        }
        binding.rlInviteAgree.setOnDebouncedClickListener {
            acceptUpMic()
            // The listener runs straight after the request is launched, so it does not wait for
            // the result or depend on it.
            mConfirmListener?.invoke()
        }

        // Returning true consumes every touch on the sheet, so it goes no further.
        binding.clSheet.setOnTouchListener { _, _ ->
            true
        }
    }

    private fun acceptUpMic() {
        lifecycleScope.launch {
            httpFlow { VoiceChatHelper.instance.voiceRoomAcceptMic() }.next() {
                // An ok result closes the panel. For code -8201 the message is shown and the panel
                // stays open, so agree can be tapped again. For any other failure the message is
                // shown and the panel closes.
                if (it.ok) {
                    dismiss()
                } else if (it.code == -8201) {
                    it.msg.toastShort()
                } else {
                    it.msg.toastShort()
                    dismiss()
                }
            }
        }
    }

    /**
     * Stays null until initOther runs. It also stays null when the argument is missing or is not a
     * Long.
     */
    private var userId: Long? = null
    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling here stops later ticks from writing to binding after the view is gone.
        countDownTimer.cancel()
    }

    fun setConfirm(listener: () -> Unit) {
        this.mConfirmListener = listener
    }


    /**
     * Ticks every second and shows whole seconds by integer division, for example 9400 ms left
     * shows "9". onFinish writes "0" itself because the last tick may not land on zero.
     */
    private val countDownTimer: CountDownTimer = object : CountDownTimer(COUNT_DOWN_MAX_DURATION * 1000L, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            val seconds = millisUntilFinished / 1000
            binding.tvInviteCountdown.text = seconds.toString()
        }

        override fun onFinish() {
            binding.tvInviteCountdown.text = "0"
            dismiss()
        }
    }

    private fun startCountDown() {
        countDownTimer.start()
    }

    private fun renderInviterInfo(userInfo: BeanUserInfo?) {
        binding.tvUserDesc.text = getString(R.string.message_voice_invite_up_mic_desc, userInfo?.theName)
        binding.qivInviteUserAvatar.setBorderWidth(ppx(1.5f))
        binding.qivInviteUserAvatar.setBorderColor(color(com.obnetra.gochat.lib.framework.R.color.white))
        binding.qivInviteUserAvatar.loadImage(userInfo?.avatar)
    }

    private fun initData() {
        lifecycleScope.launch(mMain) {
            val contact = withContext(mIO) {
                // With no id the block returns null, and renderInviterInfo still runs with null
                // user info.
                val id = userId ?: return@withContext null
                val messageClient = MessageClient.instance
                val contactManager = messageClient.contactManager()
                return@withContext contactManager.getContactById(id)
            }
            renderInviterInfo(contact?.user)
        }
    }

    override fun initOther() {
        super.initOther()
        userId = arguments?.extraId as? Long
        Mloger.d("userId:$userId")
        initData()
        // userId must be set before initData reads it, and the timer starts only after the load
        // has been launched.
        startCountDown()
    }
}
