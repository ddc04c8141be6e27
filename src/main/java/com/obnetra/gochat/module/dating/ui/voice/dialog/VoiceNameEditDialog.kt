/*
 * A bottom dialog for editing a voice room name. Input is capped at MAX_COUNT code points, and
 * confirm is enabled only for non-empty text. On confirm with commitNow set, it asks
 * DatingRoomInfoViewModel to update the room held by VoiceChatHelper. The success state writes the
 * name into that shared info, posts VoiceChatEvent.updateVoiceName and closes. Without commitNow
 * it closes at once and hands the text to the listener. A keyboard listener registered on the
 * activity window dismisses the dialog when the keyboard hides, and onDestroyView removes it.
 */
package com.obnetra.gochat.module.dating.ui.voice.dialog

import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.text.TextWatcher
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.KeyboardUtils
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import com.obnetra.gochat.module.dating.viewmodels.DatingRoomInfoViewModel
import com.obnetra.gochat.module.dating.viewmodels.DatingRoomInfoViewState
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.databinding.DialogEditVoiceNameBinding
import com.obnetra.gochat.module.message.viewmodels.VoiceCreateViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * The listener receives the final text through closeDialog; voiceName only seeds the input.
 */
class VoiceNameEditDialog(
    private var voiceName: String,
    private val listener: OnEditChange? = null,
    private val commitNow: Boolean = false,
    private val roomType: Int
) : BaseNiceDialog() {

    companion object {
        /**
         * The limit is counted in Unicode code points, so an emoji made of a surrogate pair counts
         * as one.
         */
        const val MAX_COUNT = 25
    }

    private lateinit var binding: DialogEditVoiceNameBinding

    private val viewModel by viewModels<VoiceCreateViewModel>()

    private val datingViewModel by viewModels<DatingRoomInfoViewModel>()

    init {
        // Touching outside never cancels, and back-press cancelling starts only after
        // convertView's 300 ms delay.
        setShowBottom(true)
        setOutCancel(false)
    }


    override fun intLayoutId(): Int = R.layout.dialog_edit_voice_name
    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog?) {
        // The delay runs on IO, then switches to Main to flip isCancelable on the UI thread.
        mLaunch(Dispatchers.IO) {
            delay(300)
            withContext(Dispatchers.Main) {
                isCancelable = true
            }
        }

        // The binding must be set before the observers and click handlers run, since closeDialog
        // reads it.
        binding = DialogEditVoiceNameBinding.bind(holder.convertView)
        initObserver()
        // The text is set before the watcher is attached, so the initial name is neither trimmed
        // nor used to update tvConfirm.
        binding.etRoomName.setText(voiceName)
        binding.etRoomName.setSelection(voiceName.length)
        binding.etRoomName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Cut the input back to MAX_COUNT code points
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().codePointCount(0, s.toString().length) > MAX_COUNT) {
                    // For example, 27 code points with two emoji among the first 25 give index 27,
                    // keeping whole characters. The setText below fires onTextChanged again, but
                    // the text is then within the limit, so it stops.
                    val selEndIndex = s.toString().offsetByCodePoints(0, MAX_COUNT)
                    binding.etRoomName.setText(s.subSequence(0, selEndIndex))
                    // setText moves the cursor, so it is put back at the end.
                    Selection.setSelection(binding.etRoomName.text as Spannable, binding.etRoomName.length())
                }
            }

            override fun afterTextChanged(editable: Editable?) {
                val s = editable.toString()
                // The text counts as empty if it is empty or a lone newline.
                binding.tvConfirm.isEnabled = !(s.isEmpty() || s == "\n")
            }
        })

        binding.etRoomName.postDelayed({KeyboardUtils.showSoftInput(binding.etRoomName)}, 100)
        // A keyboard height of 0 means it was hidden, which dismisses the dialog.
        KeyboardUtils.registerSoftInputChangedListener(requireActivity().window) {
            if (it == 0) {
                dismiss()
            }
        }
        binding.tvConfirm.setOnDebouncedClickListener {
            val name = binding.etRoomName.text.toString()
            if (name.isEmpty()) {
                toast(R.string.message_voice_room_name_is_empty)
                return@setOnDebouncedClickListener
            }
            if (commitNow) {
                val info = VoiceChatHelper.instance.info
                // With no current room info, nothing is sent and the dialog stays open.
                if (info != null) {
                    datingViewModel.updateDatingRoomInfo(info.id, 1, name)
                }
            } else {
                closeDialog()
            }
        }
    }

    private fun initObserver() {
        viewModel.state.observe(this) { state ->
            when (state) {
                is VoiceCreateViewModel.VoiceCreateState.UpdateVoiceRoomError -> {
                    toast(state.msg)
                }

                is VoiceCreateViewModel.VoiceCreateState.UpdateVoiceRoomSuccess -> {
                    // The new name goes into the shared helper info, and the event tells other
                    // observers to refresh.
                    VoiceChatHelper.instance.info?.name = state.value
                    VoiceChatEvent.updateVoiceName().postValue(Any())
                    listener?.onChange(state.value)
                    closeDialog()
                }

                else -> {}
            }
        }
        datingViewModel.viewState.observe(this){state->
            when(state){

                is DatingRoomInfoViewState.UpdateDatingRoomInfoError ->{
                    toast(state.msg)
                }
                is DatingRoomInfoViewState.UpdateDatingRoomInfoSuccess ->{
                    VoiceChatHelper.instance.info?.name = state.value
                    VoiceChatEvent.updateVoiceName().postValue(Any())
                    closeDialog()
                }
                else -> {}

            }
        }
    }

    override fun onDestroyView() {
        // This unregisters the keyboard listener registered on the same window in convertView.
        activity?.window?.let { KeyboardUtils.unregisterSoftInputChangedListener(it) }
        super.onDestroyView()
    }

    private fun closeDialog() {
        // The listener receives the input's current text, not a server value.
        listener?.onChange(binding.etRoomName.text.toString())
        KeyboardUtils.hideSoftInput(binding.etRoomName)
        // The dismiss waits 200 ms after hiding the keyboard, though the keyboard listener may
        // dismiss first.
        binding.tvConfirm.postDelayed({dismiss()}, 200)
    }

    interface OnEditChange {
        fun onChange(text: String)
    }
}
