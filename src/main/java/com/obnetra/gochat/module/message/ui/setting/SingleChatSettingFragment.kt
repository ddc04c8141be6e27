/*
 * Shows the settings screen for a one-to-one chat and turns taps on it into view-model calls.
 * initUI reads the chat id and conversation type from the arguments, then registers observers and
 * click handlers, and only then asks both view models to load, so the observers exist before data
 * comes back. Contact data rebuilds the follow button and the intimacy row on each emission. The
 * conversation data sets the sticky switch. Both view models share one progress dialog.
 */
package com.obnetra.gochat.module.message.ui.setting

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels

import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.ReportParamBean
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.safeNavigate
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.dialog.ConfirmCancelDialog
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.databinding.FragmentSingleChatSettingBinding
import com.obnetra.gochat.module.message.utils.IntimacyHideMemberUtils
import com.obnetra.gochat.module.message.viewmodels.ConversationSettingViewModel
import com.obnetra.gochat.module.message.viewmodels.SingleChatSettingViewModel
import com.obnetra.im.sdk.model.MOConversationType

class SingleChatSettingFragment : BaseFragment<FragmentSingleChatSettingBinding>() {

    /**
     * Scoped to the message navigation graph, so every fragment in that graph that asks for this
     * view model gets the same instance. The conversation view model below belongs to this
     * fragment alone.
     */
    private val singleChatSettingViewModel by navGraphViewModels<SingleChatSettingViewModel>(R.id.message_nav_message)
    private val conversationSettingViewModel by viewModels<ConversationSettingViewModel>()
    private var chatId: Long = 0L
    private var conversationType = MOConversationType.SingleChat
    /**
     * Holds the contact's display name once contact data arrives. Until then the clear-history
     * dialog puts a single space where the name goes.
     */
    private var name = " "

    override fun initUI() {
        requireArguments().let {
            chatId = it.getLong("extraId")
            // The cast throws if "extraType" is missing or holds another type, so the screen fails
            // as soon as it opens.
            conversationType = it.getSerializable("extraType") as MOConversationType
        }
        initLiveData()
        initViewClick()

        singleChatSettingViewModel.attachInfo(chatId,conversationType,true)
        conversationSettingViewModel.attachConversation(chatId, conversationType)
    }

    //初始化Click
    private fun initViewClick() {
        binding.clUser.setOnClickListener {
            AroHelper.Mine.goPersonalDetail(chatId)
        }
        binding.ivRightArrow.isEnabled = false
        binding.tvSetRemark.setOnDebouncedClickListener {
            findNavController().safeNavigate(SingleChatSettingFragmentDirections.actionSingleChatSettingFragmentToEditRemarkFragment(chatId))
        }

        // Starts unchecked. The conversation observer then sets the stored sticky state.
        binding.tvStickyChat.setRightSwitchChecked(false)
        binding.tvStickyChat.rightSwitchView.setOnClickListener {
            // Reads the switch state when the click is handled and sends it as the wanted sticky
            // state.
            val isChecked = binding.tvStickyChat.rightSwitchIsChecked
            conversationSettingViewModel.stickTop(chatId,conversationType, isChecked)
        }

        binding.tvClearHistory.setOnDebouncedClickListener {
            //清除聊天记录
            showClearDialog()
        }

        binding.tvBlock.setOnDebouncedClickListener {
            showBlock()
        }
        binding.tvReport.setOnDebouncedClickListener {
            // Passes the chat id as both ids of the report parameters.
            AroHelper.Report.reportService.
            showReportDialog(requireContext(), ReportParamBean(1, chatId, chatId))
        }
    }

    //显示清空会话记录的dialog
    private fun showClearDialog() {
        ConfirmCancelDialog().setTitle(string(R.string.message_clear_history))
            .setContent(getString(R.string.message_delete_who_message_all, name))
            .setConfirm(getString(R.string.message_clear))
            .setConfirmListener {
            // The history is cleared only when the user confirms. Cancelling does nothing.
            conversationSettingViewModel.clearMessage(chatId,conversationType)
        }.show(requireContext())
    }

    //显示拉黑的dialog
    private fun showBlock() {
        ConfirmCancelDialog().setTitle(string(R.string.message_block_confirm))
            .setContent(getString(R.string.message_block_confirm_tips))
            .setConfirm(getString(com.obnetra.gochat.lib.common.R.string.tv_confirm))
            .setConfirmListener {
            singleChatSettingViewModel.blockUser(chatId)
        }.show(requireContext())
    }
    //初始化livedata监听
    private fun initLiveData() {
        conversationSettingViewModel.conversationLiveData.observe(this){
            // A null stick value counts as not sticky.
            binding.tvStickyChat.setRightSwitchChecked(it.stick?:false)
        }

        singleChatSettingViewModel.contactInfoLiveData.observe(this){
            // Null emissions are skipped, and the screen keeps what it showed before.
            if(it == null) return@observe
            binding.qivAvatar.loadImage(it.user.avatar)
            name = it.user.theName
            binding.tvNickname.setNicknameText(it.user)

            binding.tvFollow.isEnabled = true
            // Each emission swaps the click listener. A tap sends the opposite of the current
            // follow state: false when already following, true otherwise.
            if (it.isFollows == true) {
                binding.tvFollow.setBackgroundResource(com.obnetra.gochat.lib.common.R.drawable.app_grey_f7f7f8_btn_radius_10_bg)
                binding.tvFollow.setTextColor(color(com.obnetra.gochat.lib.common.R.color.theme_text_G_color1))
                binding.tvFollow.text = string(com.obnetra.gochat.lib.common.R.string.common_user_following_cancel)
                binding.tvFollow.isEnabled = true
                binding.tvFollow.setOnClickListener { _ ->
                    singleChatSettingViewModel.setFollowContact(it.user.id,false)
                }
            } else {
                binding.tvFollow.setBackgroundResource(com.obnetra.gochat.lib.common.R.drawable.app_purple_btn_radius_10_bg)
                binding.tvFollow.setTextColor(color(com.obnetra.gochat.lib.common.R.color.white_ffffff))
                binding.tvFollow.text = string(com.obnetra.gochat.lib.common.R.string.common_user_following)
                binding.tvFollow.isEnabled = true
                binding.tvFollow.setOnClickListener { _ ->
                    singleChatSettingViewModel.setFollowContact(it.user.id,true)
                }
            }

            // A null level or exp counts as 0, and the test includes the threshold. For example,
            // if intimacyN is 100, an exp of 100 hides the row, while 101 shows it.
            if((it.totalIntimacyLevel?.exp?:0L) <= GlobalConfig.getInstance().intimacyN){
                binding.tvShowInIntimacy.gone()
                binding.lineIntimacy.gone()
                // Resets the hidden switch so a later emission that shows the row starts from a
                // known state.
                binding.tvShowInIntimacy.setRightSwitchChecked(false)
            }else {
                binding.tvShowInIntimacy.visible()
                binding.lineIntimacy.visible()
                // Checked means the member is not hidden, so a hidden member shows as unchecked.
                binding.tvShowInIntimacy.setRightSwitchChecked(!IntimacyHideMemberUtils.isHide(chatId))
                // Sends the switch state at click time as whether the member should be shown in
                // intimacy.
                binding.tvShowInIntimacy.rightSwitchView.setOnClickListener {
                    singleChatSettingViewModel.showInIntimacy(chatId,binding.tvShowInIntimacy.rightSwitchIsChecked)
                }
            }
        }
        conversationSettingViewModel.progressDialogState.observe(this){
            // Both view models drive the same ProgressDialog instance, so whichever one emits last
            // decides whether it is showing.
            if(it) ProgressDialog.getInstance().show(requireContext())
            else ProgressDialog.getInstance().dismiss()
        }
        singleChatSettingViewModel.progressDialogState.observe(this){
            if(it) ProgressDialog.getInstance().show(requireContext())
            else ProgressDialog.getInstance().dismiss()
        }
    }


}
