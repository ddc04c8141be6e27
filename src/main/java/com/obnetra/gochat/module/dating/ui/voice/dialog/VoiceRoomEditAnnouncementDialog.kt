/*
 * Bottom panel for editing a voice room's introduction text. It fills the field from the shared
 * VoiceChatHelper info, caps input at maxLength characters, and on confirm sends the text through
 * DatingRoomInfoViewModel. The view state observed in initOther finishes the flow. On success it
 * writes the returned value into the shared info, posts that info through the refresh event and
 * dismisses; on error it only shows the message. ImmersionBar keyboard handling is turned on in
 * initUI and undone in onDestroyView.
 */
package com.obnetra.gochat.module.dating.ui.voice.dialog

import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.KeyboardUtils
import com.gyf.immersionbar.ImmersionBar
import com.obnetra.gochat.lib.base.BasePanelFragment
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import com.obnetra.gochat.module.dating.viewmodels.DatingRoomInfoViewModel
import com.obnetra.gochat.module.dating.viewmodels.DatingRoomInfoViewState
import com.obnetra.gochat.module.message.databinding.DialogVoiceRoomAnnouncementEditBinding

class VoiceRoomEditAnnouncementDialog : BasePanelFragment<DialogVoiceRoomAnnouncementEditBinding>() {

    private val viewModel: DatingRoomInfoViewModel by viewModels()

    //最多显示1000个字符
    val maxLength = 1000
    /**
     * Held so onDestroyView can turn keyboard handling off on the same instance that initUI turned
     * on.
     */
    private var immersionBar: ImmersionBar? = null
    var isPopup = false

    override fun initUI() {
        super.initUI()

        immersionBar = ImmersionBar.with(this)
            .keyboardEnable(true)
        immersionBar?.init()

        // When info is null the field is left empty.
        val introduction = VoiceChatHelper.instance.info?.introduction
        binding.etVoiceAnnouncement.setText(introduction)

        binding.viewDismiss.setOnDebouncedClickListener { dismiss() }
        binding.tvConfirm.setOnDebouncedClickListener {
            uploadVoiceRoomAnnouncement()

        }

        binding.etVoiceAnnouncement.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Example: pasting 1005 characters keeps the first 1000 and moves the cursor to
                // the end. The setText call runs this method again with length 1000, which fails
                // the check, so it stops there.
                if ((s?.length ?: 0) > maxLength) {
                    string(R.string.dating_motto_most_1000).toastShort()
                    binding.etVoiceAnnouncement.setText(s?.subSequence(0, maxLength))
                    binding.etVoiceAnnouncement.setSelection(maxLength)
                }
            }

        })
    }

    private fun uploadVoiceRoomAnnouncement() {
        val content = binding.etVoiceAnnouncement.text.toString()
        // The result comes back later through viewState, observed in initOther, and the dialog
        // stays open until then.
        viewModel.updateDatingRoomInfo(VoiceChatHelper.instance.voiceChatId, 7, content)
    }

    override fun initOther() {
        super.initOther()
        viewModel.viewState.observe(this) {
            when (it) {
                is DatingRoomInfoViewState.UpdateDatingRoomInfoSuccess -> {

                    val info = VoiceChatHelper.instance.info
                    if (info != null) {
                        // Stores the value carried by the success state, not the current field
                        // text.
                        info.introduction = it.value
                        VoiceChatEvent.refreshDatingDataEvent().postValue(info)
                    }

                    dismiss()
                }
                is DatingRoomInfoViewState.UpdateDatingRoomInfoError -> {
                    it.msg.toast()
                }
                else -> {}
            }
        }
    }


    override fun onDestroyView() {
        // Turns off the keyboard handling enabled in initUI before releasing the bar tied to this
        // fragment.
        immersionBar?.keyboardEnable(false)?.init()
        ImmersionBar.destroy(this)
        super.onDestroyView()

        activity?.let { KeyboardUtils.hideSoftInput(it) }

    }

}
