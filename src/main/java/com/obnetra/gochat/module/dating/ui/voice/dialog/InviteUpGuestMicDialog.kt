/*
 * A panel dialog that answers a mic-link invitation. initOther reads the guest seat from the
 * arguments, and the cancel or agree buttons send that seat to the voice room accept call with a
 * reject flag. The server reply then decides whether the dialog closes.
 */
package com.obnetra.gochat.module.dating.ui.voice.dialog

import androidx.lifecycle.lifecycleScope
import com.obnetra.gochat.lib.base.BasePanelFragment
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.utils.extraId
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.dating.databinding.DialogInviteUpGuestMicBinding
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import kotlinx.coroutines.launch

/**
 * 邀请你连麦弹窗，可选择接受或取消
 */
class InviteUpGuestMicDialog : BasePanelFragment<DialogInviteUpGuestMicBinding>() {

    // 嘉宾麦位，未获取到时请求传 -2
    var guestPos: Int? = null

    override fun initUI() {
        super.initUI()
        binding.apply {
            viewDismiss.setOnDebouncedClickListener {

            }

            tvInviteCancel.setOnDebouncedClickListener {
                acceptUpMic(true)
            }

            tvInviteAgree.setOnDebouncedClickListener {
                acceptUpMic(false)
                // This runs as soon as the request is launched, before any reply arrives.
                mConfirmListener?.invoke()
            }

            // 拦截面板上的触摸，避免穿透
            clSheet.setOnTouchListener { _, _ -> true }
        }
    }

    private var mConfirmListener: (() -> Unit)? = null

    /**
     * Cancel passes isReject true and agree passes false; a null guestPos is sent as -2.
     */
    private fun acceptUpMic(isReject: Boolean) {
        lifecycleScope.launch {
            httpFlow { VoiceChatHelper.instance.voiceRoomAcceptMic(guestPos ?: -2, isReject) }.next {
                // A success only closes the dialog, -8201 only shows the message, and any other
                // failure shows the message and closes.
                when {
                    it.ok -> {
                        dismiss()
                    }

                    // 错误码 -8201 只提示，不关闭弹窗
                    it.code == -8201 -> {
                        it.msg.toastShort()
                    }

                    else -> {
                        it.msg.toastShort()
                        dismiss()
                    }
                }
            }
        }
    }

    override fun initOther() {
        super.initOther()

        // The safe cast leaves guestPos null when the extra is missing or not an Int.
        guestPos = arguments?.extraId as? Int
    }

}
