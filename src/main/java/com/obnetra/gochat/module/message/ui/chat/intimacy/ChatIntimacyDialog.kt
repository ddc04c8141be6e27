/*
 * Shows a dialog comparing the current user with a contact: the chat's intimacy value against its
 * unlock threshold, and the contact's level progress. convertView binds the layout, wires the
 * clicks, subscribes to the view model's state and then starts two requests. Each success state
 * updates its own part of the view. An error state from either request shows its message and
 * closes the dialog.
 */
package com.obnetra.gochat.module.message.ui.chat.intimacy

import android.widget.ImageView
import androidx.fragment.app.viewModels
import com.obnetra.gochat.lib.api.arouter.bean.BeanContactInfo
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.databinding.DialogChatIntimacyBinding
import com.obnetra.gochat.module.message.viewmodels.ChatIntimacyViewModel

/**
 * chatId is sent to the call-status check; contactInfo.user supplies the id for the contact
 * request and the other avatar.
 */
class ChatIntimacyDialog(var contactInfo: BeanContactInfo, val chatId: Long) : BaseNiceDialog() {

    private lateinit var binding: DialogChatIntimacyBinding
    /**
     * Stored by setSummonTaskClick.
     */
    private var summonTaskClick: (() -> Unit)? = null

    override fun intLayoutId(): Int {
        return R.layout.dialog_chat_intimacy
    }


    private val viewModel by viewModels<ChatIntimacyViewModel>()

    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog?) {
        // binding is lateinit and must be set here, before initObserver and renderUi, since both
        // read it.
        binding = DialogChatIntimacyBinding.bind(holder.convertView)
        UserInfoUtils.instance.userInfo?.let { binding.qivAvatarMe.loadImage(it.avatar) }
        binding.ivClose.setOnDebouncedClickListener {
            dismiss()
        }
        // The level view and the intimacy text show the same hint toast.
        binding.iev.setOnDebouncedClickListener {
            toast(getString(R.string.message_toast_tsqmd))
        }
        binding.tvIntimacy.setOnDebouncedClickListener {
            toast(getString(R.string.message_toast_tsqmd))
        }
        // The observer is registered before renderUi starts the requests, so their replies reach
        // it.
        initObserver()
        renderUi()
    }

    fun initObserver() {
        viewModel.state.observe(this) {
            when (it) {
                is ChatIntimacyViewModel.ChatIntimacyState.CheckFromCallStatusSuccess -> {
                    val data = it.reply.data
                    data?.let {data ->
                        binding.tvIntimacy.text = GoChatUtlis.toIntimate(data.curIntimacy)
                        // Locked only when strictly below the threshold: current 40 with threshold
                        // 50 is locked; 50 with 50 is unlocked.
                        val isLock = data.curIntimacy < data.intimacyThreshold
                        changeLockStatus(binding.ivIntimacyStatus, isLock)
                        binding.tvIntimacyDetail.text = GoChatUtlis.toIntimate(data.intimacyThreshold)
                    }
                }
                is ChatIntimacyViewModel.ChatIntimacyState.GetContactSuccess->{
                    val totalIntimacyLevel = it.reply.totalIntimacyLevel
                    // A null level leaves the level view unchanged.
                    totalIntimacyLevel?.run {
                        binding.iev.setData(exp,nextLevelExp,level)
                    }
                }

                is ChatIntimacyViewModel.ChatIntimacyState.Error -> {
                    toast(it.msg)
                    // Any error closes the dialog, even if the other request succeeded.
                    dismiss()
                }
            }
        }
    }

    private fun renderUi() {
        viewModel.checkFromCallStatus(chatId)
        viewModel.getContactByServer(contactInfo.user.id)
        binding.qivAvatarOther.loadImage(contactInfo.user.avatar)
    }

    private fun changeLockStatus(img: ImageView, isLock: Boolean) {
        if (isLock) {
            // With no attached context, the background is left unchanged.
            context?.let { img.background = it.getDrawable(R.drawable.icon_status_lock) }
        } else {
            context?.let { img.background = it.getDrawable(R.drawable.icon_status_unlock) }
        }
    }

    fun setSummonTaskClick(click: () -> Unit): ChatIntimacyDialog {
        summonTaskClick = click
        // Returns this so it can be chained on the constructor call.
        return this
    }
}
