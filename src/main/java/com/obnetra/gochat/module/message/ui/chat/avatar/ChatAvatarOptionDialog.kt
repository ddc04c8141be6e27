/*
 * A bottom-sheet dialog that shows a chat member's avatar, nickname and badges and offers actions
 * on that member. Callers configure it with chained setters before showing it. When the layout is
 * bound, convertView fills the views from the stored contact and wires the buttons. Opening the
 * profile and private messaging navigate through AroHelper directly, while sending a gift and
 * @mentioning are handed to caller callbacks; each of these actions logs a track event and then
 * dismisses.
 */
package com.obnetra.gochat.module.message.ui.chat.avatar

import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanContactInfo
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.module.message.MessageTrack
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.databinding.DialogChatAvatarOptionBinding
import com.obnetra.im.sdk.model.MOConversationType

class ChatAvatarOptionDialog : BaseNiceDialog() {
    /**
     * The single source for every displayed value and every user id passed on; while it is null,
     * views load null values and navigation ids fall back to 0.
     */
    private var contactInfo: BeanContactInfo? = null

    private var sendGiftClick: ((userInfo: BeanUserInfo?) -> Unit)? = null

    private var atClick: ((userInfo: BeanUserInfo?) -> Unit)? = null

    private var muteClickSuccess: ((userID: Long, type: Int) -> Unit)? = null

    private var tickOutClickSuccess: ((userID: Long) -> Unit)? = null

    private var familyID = 0L

    private lateinit var binding: DialogChatAvatarOptionBinding

    init {
        // Set in the constructor so the bottom placement is already in effect when the base dialog
        // builds its window.
        setShowBottom(true)
    }

    override fun intLayoutId(): Int {
        return R.layout.dialog_chat_avatar_option
    }

    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {
        // Must run first, because the lateinit binding is read by every init step below and would
        // throw if accessed unassigned.
        binding = DialogChatAvatarOptionBinding.bind(holder.convertView)
        loadContactInfo()
        initClickListener()
        initObserver()
        initData()
    }


    private fun initData() {
        if(contactInfo == null) {
            return
        }
        mLaunch(mMain) {
        }
    }

    private fun initClickListener() {
        binding.rlChatTopContainer.setOnDebouncedClickListener {
            MessageTrack.setCurrentScreenTitle("群聊详情")
            // With no user or id, the profile screen is opened with id 0.
            AroHelper.Mine.goPersonalDetail(contactInfo?.user?.id?:0)
            dismiss()
        }
        binding.tvChatSendGift.setOnDebouncedClickListener {
            MessageTrack.groupMessageDetailBtnCk("送礼")
            // The callback gets the possibly-null user and runs before dismiss, so the caller acts
            // while the dialog is still attached.
            sendGiftClick?.invoke(contactInfo?.user)
            dismiss()
        }
        binding.tvChatMute.setOnDebouncedClickListener {
        }
        binding.tvChatTick.setOnDebouncedClickListener {
        }

        binding.tvChatSingle.setOnDebouncedClickListener {
            MessageTrack.groupMessageDetailBtnCk("私信")
            AroHelper.Message.goHome(contactInfo?.user?.id?:0, MOConversationType.SingleChat)
            dismiss()
        }
        binding.tvChatAt.setOnDebouncedClickListener {
            MessageTrack.groupMessageDetailBtnCk("@TA")
            atClick?.invoke(contactInfo?.user)
            dismiss()
        }
    }

    private fun loadContactInfo() {
        binding.qivChatAvatar.loadImage(contactInfo?.user?.avatar)
        binding.tvChatNickname.setNicknameText(contactInfo?.user)
        // Always three badges, with the middle one chosen by gender: a male user gets [1, 3, 6],
        // anyone else, including a null gender, gets [1, 2, 6].
        binding.ubgChatUserExtra.setBadges(intArrayOf(1, if(GoChatUtlis.isMale(contactInfo?.user?.gender)) 3 else 2, 6))
        binding.ubgChatUserExtra.setUserInfo(contactInfo?.user)
    }

    private fun initObserver() {
    }

    /**
     * Returns the dialog for chaining; it must be called before the view is bound, since
     * convertView reads contactInfo only once.
     */
    fun setContactInfo(info: BeanContactInfo?) = apply {
        contactInfo = info
    }

    fun setSendGiftClick(click: ((userInfo: BeanUserInfo?) -> Unit)) = apply {
        sendGiftClick = click
    }

    fun setAtClick(click: ((userInfo: BeanUserInfo?) -> Unit)) = apply {
        atClick = click
    }

    fun setMuteClick(click: ((userID: Long, type: Int) -> Unit)) = apply {
        muteClickSuccess = click
    }
    fun setTickOutClick(click: ((userID: Long) -> Unit)) = apply {
        tickOutClickSuccess = click
    }
    fun setFamilyID(chatId: Long) = apply {
        familyID = chatId
    }
}
