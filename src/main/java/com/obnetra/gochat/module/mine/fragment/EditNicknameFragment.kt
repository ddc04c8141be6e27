/*
 * Lets the user edit their nickname. The field is prefilled from the cached user info with
 * newline, carriage return and tab characters removed, and a typed or pasted line break is undone
 * by restoring the text captured just before the change. Tapping the action bar's more button
 * sends a non-empty nickname to EditMineDataViewModel.editProfile. The view-state observer then
 * either saves the new nickname into the cached user info and navigates up, or shows a toast with
 * the error. Whenever the view is torn down, an event tagged NICKNAME is posted on the
 * event_update_edit_fragment_ui channel.
 */
package com.obnetra.gochat.module.mine.fragment

import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.KeyboardUtils
import com.obnetra.gochat.lib.base.liveeventbus.LiveEventBus
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.bean.EventUpdateEditFragmentUi
import com.obnetra.gochat.module.mine.bean.UpdateEditFragmentUiType
import com.obnetra.gochat.module.mine.databinding.FragmentEditNicknameBinding
import com.obnetra.gochat.module.mine.http.EditProfileType
import com.obnetra.gochat.module.mine.viewmodels.EditMineDataViewModel
import com.obnetra.gochat.module.mine.viewmodels.EditMineDataViewState

class EditNicknameFragment: BaseFragment<FragmentEditNicknameBinding>() {
    private val viewModel: EditMineDataViewModel by viewModels()
    /**
     * Holds the field's text as it was just before the latest edit, so onTextChanged can restore
     * it.
     */
    private var beforeNickname = ""

    override fun initUI() {
        initObserver()
        KeyboardUtils.showSoftInput(binding.etNickname)
        UserInfoUtils.getInstance().userInfo?.let {
            binding.etNickname.setText(it.nickname
                .replace("\n", "")
                .replace("\r", "")
                .replace("\t", ""))
        }
        binding.etNickname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                beforeNickname = s.toString()
            }

            // Line breaks are rejected by restoring the previous text
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().contains("\n")) {
                    // Puts the cursor back where the insertion began: with the cursor at 5 after
                    // pasting 2 characters, index is 3.
                    val index = binding.etNickname.selectionStart - count
                    // setText fires this watcher again, but the restored text has no line break,
                    // so the nested call leaves it as it is.
                    binding.etNickname.setText(beforeNickname)
                    binding.etNickname.setSelection(index)
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        binding.cusActionBar.more.setOnDebouncedClickListener {
            val nickname = binding.etNickname.text.toString()
            // An empty field sends no request and only shows a toast.
            if (nickname.isNotEmpty()) viewModel.editProfile(EditProfileType.upf_nickname, nickname)
            else toast(R.string.mine_please_input_nickname)
        }
        binding.cusActionBar.back.setOnDebouncedClickListener {
            KeyboardUtils.hideSoftInput(binding.etNickname)
            findNavController().navigateUp()
        }
    }

    private fun initObserver() {
        observe(viewModel.viewState) {
            when (it) {
                is EditMineDataViewState.EditProfileSuccess -> {
                    UserInfoUtils.getInstance().userInfo?.let {
                        // The cached nickname comes from the field's text when success arrives,
                        // not from the value that was sent.
                        it.nickname = binding.etNickname.text.toString()
                        UserInfoUtils.getInstance().saveInfo(it)
                    }
                    KeyboardUtils.hideSoftInput(binding.etNickname)
                    findNavController().navigateUp()
                }
                is EditMineDataViewState.EditProfileErr -> {
                    // Negative codes get the generic network-error message, and all other codes
                    // show errMsg.
                    if (it.code < 0) toast(getString(com.obnetra.gochat.lib.common.R.string.network_error))
                    else toast(it.errMsg)
                }
                else -> {}
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This is posted on every teardown, whether or not the save succeeded.
        LiveEventBus.get().with("event_update_edit_fragment_ui").postValue(EventUpdateEditFragmentUi(UpdateEditFragmentUiType.NICKNAME))
    }

    companion object {
        const val MAX_COUNT = 20
    }
}
