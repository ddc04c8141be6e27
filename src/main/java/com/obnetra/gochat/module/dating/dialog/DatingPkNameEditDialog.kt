/*
 * A bottom-sheet dialog for editing a name, pre-filled with pkName, which reports the confirmed
 * text through OnEditChange. In convertView, a TextWatcher rejects spaces and line breaks, caps
 * the text at MAX_COUNT code points and enables the confirm button only for usable text. Closing
 * the soft keyboard (height 0) dismisses the dialog, and onDestroyView unregisters the keyboard
 * listener that convertView registers on the activity window.
 */
package com.obnetra.gochat.module.dating.dialog

import android.text.Editable
import android.text.Selection
import android.text.TextWatcher

import com.blankj.utilcode.util.KeyboardUtils
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.message.databinding.DialogEditVoiceNameBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class DatingPkNameEditDialog(
    private val listener: OnEditChange? = null,
    private var pkName:String
) : BaseNiceDialog() {

    private lateinit var binding: DialogEditVoiceNameBinding

    /**
     * Holds the text as it was before each edit; it is filled in beforeTextChanged and restored
     * when an edit adds a space or a line break.
     */
    private var beforeName = ""

    init {
        setShowBottom(true)
        setOutCancel(false)
    }

    companion object {
        /**
         * The limit is counted in code points, so a surrogate-pair character counts once.
         */
        const val MAX_COUNT = 60
    }

    override fun intLayoutId() = com.obnetra.gochat.module.message.R.layout.dialog_edit_voice_name

    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {
        mLaunch(Dispatchers.IO) {
            // The dialog becomes cancelable only after a short delay
            delay(300)
            withContext(Dispatchers.Main) {
                // setCancelable touches the dialog, so it is switched back to the main thread
                // after the IO delay.
                setCancelable(true)
            }
        }
        VoiceChatEvent.interruptKeyboardListen().postValue(true)
        binding = DialogEditVoiceNameBinding.bind(holder.convertView)

        binding.etRoomName.hint = string(R.string.dating_pk_title_input_hint)
        binding.etRoomName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                beforeName = s.toString()
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().contains("\n") || s.toString().contains(" ")) {
                    // Line breaks and spaces are rejected: restore the previous text
                    val index: Int = binding.etRoomName.selectionStart - count
                    binding.etRoomName.setText(beforeName)
                    binding.etRoomName.setSelection(maxOf(index, 0))
                } else {
                    // Cut the text down to at most MAX_COUNT code points
                    if (s.toString().codePointCount(0, s.toString().length) > MAX_COUNT) {
                        // This is the char index just after the 60th code point, which can be past
                        // 60 when the text has surrogate pairs; the setText re-enters the watcher
                        // with text already inside the limit.
                        val index = s.toString().offsetByCodePoints(0, MAX_COUNT)
                        binding.etRoomName.setText(s.subSequence(0, index))
                        Selection.setSelection(
                            binding.etRoomName.text,
                            binding.etRoomName.length()
                        )
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()

                // The button is enabled only when the text is non-empty and is not a lone line
                // break or space.
                binding.tvConfirm.isEnabled = !(text.isEmpty() || text == "\n") &&
                        (text != "" && text != " ")
            }

        })

        // The initial name goes through the same watcher, so it is filtered and trimmed like typed
        // input.
        binding.etRoomName.setText(pkName)
        binding.etRoomName.setSelection(binding.etRoomName.length())
        binding.etRoomName.postDelayed({ KeyboardUtils.showSoftInput(binding.etRoomName) }, 100)
        // A height of 0 means the keyboard is hidden, so closing the keyboard also closes the
        // dialog.
        KeyboardUtils.registerSoftInputChangedListener(requireActivity().window) { height ->
            if (height == 0) {
                dismiss()
            }
        }
        binding.tvConfirm.setOnDebouncedClickListener {
            if (binding.etRoomName.text.toString().isEmpty()) {
                toast(R.string.dating_pk_title_can_no_empty)
            } else {
                closeDialog()
            }
        }
    }

    private fun closeDialog() {
        // The listener gets the text before dismissal; with a null listener, the text is not
        // delivered.
        listener?.onChange(binding.etRoomName.text.toString())
        KeyboardUtils.hideSoftInput(binding.etRoomName)
        binding.tvConfirm.postDelayed({
            dismiss()
        }, 200)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This undoes the registration made in convertView for the same activity window.
        KeyboardUtils.unregisterSoftInputChangedListener(requireActivity().window)
    }

    interface OnEditChange {
        fun onChange(roomName: String)
    }
}
