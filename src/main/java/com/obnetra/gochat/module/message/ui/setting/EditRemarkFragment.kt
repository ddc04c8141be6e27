/*
 * Lets the user edit a contact's remark name on a shared edit screen whose base class supplies the
 * input field, title, length limit and confirm hook. On confirm, the chat id and the entered text
 * go to a view model scoped to the message nav graph. That view model's LiveData show or hide a
 * progress dialog, prefill the input from contact info, and close the screen once the edit state
 * turns true.
 */
package com.obnetra.gochat.module.message.ui.setting

import android.text.Editable
import android.text.TextWatcher
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.blankj.utilcode.util.KeyboardUtils
import com.obnetra.gochat.lib.common.emoji.EmojixUtils
import com.obnetra.gochat.lib.common.fragment.BaseEditFragment
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.viewmodels.SingleChatSettingViewModel

class EditRemarkFragment : BaseEditFragment() {
    private val singleChatSettingViewModel: SingleChatSettingViewModel by navGraphViewModels(R.id.message_nav_message)

    /**
     * Stays 0 until initUI reads it from the arguments, and onConfirm sends whatever value it
     * holds.
     */
    private var chatId = 0L

    override val title: String
        get() = getString(R.string.message_edit_remark)

    override val flEditHeight: Int
        get() = 54.dpx

    override val moreTitle: String
        get() = R.string.message_save.string

    override val etHint: String
        get() = getString(R.string.message_input_remark)

    override fun onConfirm() {
        singleChatSettingViewModel.remarkName(chatId, binding.etInput.text.toString())
    }

    override val maxLength: Int
        get() = 10

    override fun overLength() {
    }

    override val isDefaultTextWatcher: Boolean
        get() = false

    override fun initUI() {
        // Read before any other setup, so chatId is already set when observers run or confirm is
        // pressed.
        chatId = requireArguments().getLong("extraId")
        super.initUI()
        singleChatSettingViewModel.progressDialogState.observe(this) {
            if (it) {
                ProgressDialog.getInstance().show(requireContext())
            } else {
                ProgressDialog.getInstance().dismiss()
            }
        }
        singleChatSettingViewModel.contactInfoLiveData.observe(this) {
            // Any exception while filling the field is caught and ignored, which leaves the input
            // unchanged.
            runCatching {
                binding.etInput.setText(it.user.remarkName)
            }
        }

        // The view model outlives this screen, so a true value left over from an earlier save
        // would be delivered on observe and close the screen at once; resetting it first prevents
        // that.
        singleChatSettingViewModel.editState.value = false
        singleChatSettingViewModel.editState.observe(this) {
            if (it) {
                KeyboardUtils.hideSoftInput(binding.etInput)
                findNavController().navigateUp()
            }
        }

        // Save is enabled whatever the input holds, so an empty remark can be submitted.
        binding.cusActionBar.more.isEnabled = true

        EmojixUtils.wrapView(binding.etInput)
        binding.etInput.requestFocus();
        // Shows the entered length in code points against the limit
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                text: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(text: Editable?) {
                // An emoji built from a surrogate pair counts once, so "ab😀" (4 chars) shows
                // "3/10".
                binding.tvCount.text =
                    "${text.toString().codePointCount(0, text.toString().length)}/${maxLength}"
            }
        })
    }

}
