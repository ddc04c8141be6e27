/*
 * Edits the remark name shown for another user. goRemarkPage opens the screen with the current
 * name and the user's id, and initUI reads both back into the shared edit layout from
 * BaseEditFragment. Saving sends the typed text and the id to PersonalSettingViewModel. Results
 * return through viewState: a success hides the keyboard, shows a toast and goes back, while a tip
 * state only shows its message.
 */
package com.obnetra.gochat.module.mine.fragment.personal

import android.text.Editable
import android.text.TextWatcher
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.KeyboardUtils
import com.obnetra.gochat.lib.common.fragment.BaseEditFragment
import com.obnetra.gochat.lib.common.safeNavigate
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.viewmodels.PersonalSettingViewModel
import com.obnetra.gochat.module.mine.viewmodels.PersonalSettingViewState

class PersonalRemarkFragment : BaseEditFragment() {
    private val viewModel: PersonalSettingViewModel by viewModels()
    /**
     * This stays 0 when the fragment has no arguments or no PARAM_USER_ID, and that 0 is then what
     * onConfirm sends.
     */
    private var userId: Long = 0L
    //修改备注名称
    override val title: String get() = string(R.string.mine_remark_title)

    override val flEditHeight: Int get() = dpx(54)

    override val moreTitle: String get() = string(com.obnetra.gochat.lib.common.R.string.common_save)

    override val etHint: String get()= string(R.string.mine_remark_hint)

    override fun initUI() {
        super.initUI()
        // The save action is enabled from the start, whatever the field holds.
        binding.cusActionBar.more.isEnabled = true

        arguments?.let {
            userId = it.getLong(PARAM_USER_ID)
            val name = it.getString(PARAM_USER_NICKNAME)
            binding.etInput.setText(name)
            //定位光标到末尾 (the input's filters drop spaces and newlines, so the field can be shorter than name)
            if (name != null) {
                binding.etInput.setSelection(binding.etInput.text.length)
            }
        }
        binding.etInput.requestFocus()
        //输入框
        binding.etInput.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
            override fun afterTextChanged(s: Editable?) {
                // Counts code points rather than chars, so a surrogate-pair emoji counts once:
                // "ab😀" has length 4 but shows 3/10.
                binding.tvCount.text = "${s.toString().codePointCount(0, s.toString().length)}/${maxLength}"

            }

        })
    }

    override fun initOther() {
        super.initOther()
        // The progress dialog is dismissed before branching, so it closes for every state, tips
        // and success alike.
        observe(viewModel.viewState){
            ProgressDialog.getInstance().dismiss()
            when(it){
                is PersonalSettingViewState.ReqSettingTip ->{
                    it.tips.toastShort()
                }
                is PersonalSettingViewState.ReqSetRemarkNameSuccess ->{
                    // Hides the keyboard before navigateUp, while binding still refers to this
                    // screen's input.
                    KeyboardUtils.hideSoftInput(binding.etInput)
                    string(com.obnetra.gochat.lib.common.R.string.common_setting_success).toastShort()
                    findNavController().navigateUp()
                }
            }
        }
    }

    override fun onConfirm() {
        val text = binding.etInput.text.toString()
        // Sends the field text unchanged, with no trimming or empty check here.
        viewModel.setUserRemarkName(userId,text)
    }

    /**
     * The counter in tvCount shows this 10 as its limit.
     */
    override val maxLength: Int get() = 10

    companion object{
        //跳转修改页面
        fun goRemarkPage(fragment: Fragment,name:String,userId:Long){
            fragment.findNavController().safeNavigate(R.id.action_minePersonalFragment_to_mineRemarkFragment,bundleOf(
                PARAM_USER_NICKNAME to name,
                PARAM_USER_ID to userId
            ))
        }
        /**
         * These keys are shared by goRemarkPage and initUI, so renaming one side alone breaks the
         * hand-off.
         */
        const val PARAM_USER_NICKNAME = "user_remark_name"
        const val PARAM_USER_ID = "user_id"
    }

    override fun overLength() {

    }

    override val isDefaultTextWatcher: Boolean get() = false
}
