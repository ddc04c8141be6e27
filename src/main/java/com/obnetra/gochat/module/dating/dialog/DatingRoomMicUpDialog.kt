/*
 * Shows a dialog announcing that the room's mic seat count has been raised to the value given by
 * setMicCount. Both setters return the dialog so calls can be chained, and they must run before
 * the view is built because convertView reads their fields then. Confirm fetches the room
 * mic-number config, copies its totals into each item and opens the preview screen; on failure it
 * shows the response message. Cancel runs the optional callback and closes the dialog.
 */
package com.obnetra.gochat.module.dating.dialog

import android.content.Intent
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.setExtraData
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.databinding.DialogDatingRoomLevelUpBinding
import com.obnetra.gochat.module.dating.http.DatingSocketApi
import com.obnetra.gochat.module.dating.ui.activity.mic.DatingRoomMicPreviewActivity
import kotlinx.coroutines.withContext

/**
 * 麦位等级升级弹窗
 */
class DatingRoomMicUpDialog : BaseNiceDialog() {
    override fun intLayoutId() = R.layout.dialog_dating_room_level_up

    private lateinit var binding: DialogDatingRoomLevelUpBinding

    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {
        binding = DialogDatingRoomLevelUpBinding.bind(holder.convertView)

        binding.tvClose.setOnDebouncedClickListener {
            dismiss()
        }

        binding.tvCancel.setOnDebouncedClickListener {
            dismiss()
        }

        binding.ivTopIcon.loadImage(R.drawable.icon_room_mic_up)
        // The count fills a format argument in both the title and hint strings, so it is converted
        // to text first.
        binding.tvTitle.text = getString(R.string.dating_mic_type_level_up_title, micCount.toString())
        binding.tvHint.text = getString(R.string.dating_mic_type_level_up_hint, micCount.toString())
        binding.tvCancel.text = string(com.obnetra.gochat.lib.common.R.string.common_medal_know)
        binding.tvConfirm.text = string(com.obnetra.module.rtcui.R.string.rtc_ui_go_setting)

        // Only the two-button row is shown here, so the experience text and the close button are
        // hidden.
        binding.tvExp.gone()
        binding.tvClose.gone()
        binding.llBtn.visible()

        binding.tvConfirm.setOnDebouncedClickListener {
            mLaunch {
                val result = DatingSocketApi.getRoomMicNumConfig()
                // The request runs in the launched coroutine, but UI work and starting the
                // activity are switched to the main dispatcher.
                withContext(mMain) {
                    if (result.ok && result.data != null) {
                        val intent = Intent(requireContext(), DatingRoomMicPreviewActivity::class.java)
                        intent.setExtraData(result.data)
                        // Each item gets the top-level accumulated recharge coin and max mic
                        // number, so every item carries the same two values.
                        result.data?.items?.let {
                            for (item in it) {
                                item.totalCoin = result.data!!.accumulateRechargeCoin
                                item.curMic = result.data!!.maxMicNum
                            }
                        }
                        startActivity(intent)
                        // Passing 0 for both animations opens the preview without a transition.
                        requireActivity().overridePendingTransition(0,0)
                        // The dialog closes only after an async request, so it uses the variant
                        // that does not throw if the host's state is already saved.
                        dismissAllowingStateLoss()
                    }else{
                        result.msg.toastShort()
                    }
                }
            }
        }

        binding.tvCancel.setOnDebouncedClickListener {
            cancelListener?.invoke()
            dismissAllowingStateLoss()
        }

    }

    /**
     * Stays 0 if setMicCount is never called, so the title and hint would show 0.
     */
    private var micCount = 0
    fun setMicCount(micCount: Int): DatingRoomMicUpDialog {
        this.micCount = micCount
        return this
    }


    private var cancelListener: (() -> Unit)? = null
    fun setCancelCallback(callback: () -> Unit): DatingRoomMicUpDialog {
        this.cancelListener = callback
        return this
    }
}
