package com.obnetra.gochat.module.dating.ui.voice

import android.annotation.SuppressLint
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.obnetra.gochat.lib.api.arouter.IVoiceRoomAct
import com.obnetra.gochat.lib.api.arouter.IVoiceRoomAudioPermission
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.base.liveeventbus.LiveEventBus
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setTextNoPadding
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.message.bean.VoiceRoomRankItem
import com.obnetra.gochat.lib.message.bean.setVoiceRoomInfo
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.toastLong
import com.obnetra.gochat.module.dating.adapter.voice.VoiceChatMessageAdapter
import com.obnetra.gochat.module.dating.adapter.voice.message.BaseVCMessageItem
import com.obnetra.gochat.module.dating.databinding.ActivitiyVoiceChatBinding
import com.obnetra.gochat.module.dating.dialog.DatingRoomMicUpDialog
import com.obnetra.gochat.module.dating.utils.NormalGiftPlayQueue
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import com.obnetra.gochat.module.dating.viewmodels.GiftState
import com.obnetra.gochat.module.dating.widget.msglist.LiveMessageRecyclerHelper
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.BaseMessageItem
import com.obnetra.gochat.module.message.widgets.voicechat.VoiceChatView
import com.obnetra.im.sdk.model.MOConversationType
import com.tencent.mars.xlog.Mloger
import com.valtador.gift.ui.GiftPanelFragment

@SuppressLint("ShowToast")
class VoiceChatActivity: BaseActivity<ActivitiyVoiceChatBinding>() ,VoiceChatView, IVoiceRoomAct,
    IVoiceRoomAudioPermission {
    private var liveMessageRecyclerHelper: LiveMessageRecyclerHelper<BaseMessageItem>? = null

    var normalGiftPlayQueue: NormalGiftPlayQueue? = null

    val voiceChatHelper = VoiceChatHelper.getInstance()

    /**
     * Null or empty hides all three slots. Only sizes 1 to 3 change the slots; any other size
     * leaves them as they were. Any exception is logged rather than thrown.
     */
    private fun updateTopRightThree(list: List<VoiceRoomRankItem>?){
        try {
            if(list==null|| list.isEmpty()) {
                binding.flFirst.gone()
                binding.flTwo.gone()
                binding.flThree.gone()
                return
            }
            when (list.size) {
                1 -> {
                    binding.flFirst.visible()
                    // getOrNull keeps a short list from throwing; a null avatar is still passed to
                    // loadImage.
                    binding.ivFirst.loadImage(list.getOrNull(0)?.avatar)
                    binding.flTwo.gone()
                    binding.flThree.gone()
                }
                2 -> {
                    binding.flFirst.visible()
                    binding.flTwo.visible()
                    binding.ivFirst.loadImage(list.getOrNull(0)?.avatar)
                    binding.ivTwo.loadImage(list.getOrNull(1)?.avatar)
                    binding.flThree.gone()
                }
                3 -> {
                    binding.flFirst.visible()
                    binding.flTwo.visible()
                    binding.flThree.visible()
                    binding.ivFirst.loadImage(list.getOrNull(0)?.avatar)
                    binding.ivTwo.loadImage(list.getOrNull(1)?.avatar)
                    binding.ivThree.loadImage(list.getOrNull(2)?.avatar)
                }
            }
        }catch (e:Exception){
            Mloger.printErrStackTrace(e,"异常")
        }
    }

    override fun showGiftDialog(targetUser: BeanUserInfo?, giftId: Long?) {
        Mloger.i("targetUser:"+targetUser)
        // The loading dialog is shown only when no target user is given. onGiftStateChange
        // dismisses it for every state, success or failure.
        if(targetUser==null){
            //弹出loading
            ProgressDialog.getInstance().show(this)
        }
        viewModels.loadGiftUsers(targetUser,giftId)
    }

    /**
     * Dismissing first means the loading dialog never stays on screen, whichever result arrives.
     */
    fun onGiftStateChange(giftState: GiftState) {
        ProgressDialog.getInstance().dismiss()
        when(giftState){
            is GiftState.GetSendUserSuss -> {
                val voiceRoomType = voiceChatHelper.voiceRoomType
                val fragment = GiftPanelFragment.voiceSendInstance(MOConversationType.VoiceRoom,voiceChatHelper.voiceChatId, 0L, giftState.users,giftId = giftState.giftId, only = giftState.isOnly(), voiceRoomType = voiceRoomType)
                // Scroll the message list to the bottom, then hide the panel, each time the gift
                // panel is closed.
                fragment.setDismissListener{
                    performScrollToBottom()
                    mFragmentHelper.hide(fragment)
                }
                mFragmentHelper.show(fragment)
            }
            is GiftState.GetSendUserFail ->{
                giftState.msg.toastLong()
            }
        }
    }

    private fun setVoiceChatView() {
        // Input, bottom bar and keyboard listener are set up only once room info exists.
        if(voiceChatHelper.info!=null) {
            binding.viewInput.chatBinding = binding
            binding.viewInput.mChatView = this
            refreshRoomInfoView()
            binding.ltBottom.mChatView = this
            binding.ltBottom.refreshViewState()
            initSoftChanged()
        }
        // The upgrade dialog is shown once. The count is reset to 0 right after, so a later call
        // does not show it again.
        if(voiceChatHelper.micUpgradeNum>0){
            //升级的菜单
            DatingRoomMicUpDialog().setMicCount(voiceChatHelper.micUpgradeNum)
                .setCancelCallback{

            }
                .show(this)
            voiceChatHelper.micUpgradeNum=0
        }
    }

    @SuppressLint("SetTextI18n")
    private fun refreshRoomInfoView(){
        val info = voiceChatHelper.info
        if(info!=null){
            refreshRoomBackground()
            binding.tvVoiceChatTitle.setTextNoPadding(info.name)
            binding.cidRoom.prettyOtherRoomType = true
            binding.cidRoom.setPrettyContent(info.account,info.prettyAccount,10)
            binding.ivRoomIcon.visible()
            binding.ivRoomIcon.setVoiceRoomInfo(voiceChatHelper.info)
            binding.tvFireTitle.visible()
            setVoiceRoomHot(info.hot)
        }
    }

    //刷新房间背景原色
    @SuppressLint("SetTextI18n")
    private fun refreshRoomBackground() {
        val bgItem = voiceChatHelper.voiceChatRoomBgItem
        // This is the same singleton as voiceChatHelper. Both the room item and the default
        // background are passed so the loader can pick one.
        val defaultBg = VoiceChatHelper.getInstance().voiceChatRoomBg
        Mloger.d("set room id ${voiceChatHelper.voiceChatId} background $bgItem " +
                "-- defaultBg: $defaultBg")
        binding.ivBg.loadRoomBackgroundAndAnim(bgItem,defaultBg)

    }

    private fun initSoftChanged() {
        val activity = this@VoiceChatActivity
        // The height argument is only logged; the input view is given its own softHeight instead.
        KeyboardUtils.registerSoftInputChangedListener(activity) { height: Int ->
            normalGiftPlayQueue?.setSoftVisible(GoChatUtlis.isSoftInputVisible(activity))
            Mloger.D("====软键盘     $height     ${KeyboardUtils.isSoftInputVisible(activity)}")
            binding.viewInput.onSoftInputChanged( binding.viewInput.softHeight)
        }
    }


    /**初始化消息***/
    private fun initMessageRecyclerView() {
        liveMessageRecyclerHelper = LiveMessageRecyclerHelper<BaseMessageItem>(this).also {
            // Registering the helper as a lifecycle observer ties it to this activity's lifecycle.
            lifecycle.addObserver(it)
            it.recyclerView = binding.rvMessage
            // Diff refreshes are spaced 500 ms apart.
            it.diffRefreshDuration = 500L
            it.messageRecyclerHelperListener =
                object : LiveMessageRecyclerHelper.LiveMessageRecyclerHelperListener<BaseMessageItem> {
                    //异步初始化
                    override fun asyncParseSpannableString(model: BaseMessageItem) {
                        (model as? BaseVCMessageItem)?.preloadSpan(this@VoiceChatActivity)
                    }

                    //底部未读提示
                    override fun unreadMessageCountUpdate(unreadCount: Int) {
                    }
                }
        }
        // The extra message list is cleared before the stored messages are loaded. The helper then
        // starts from the stored list alone.
        voiceChatHelper.clearMoreMessageList()
        liveMessageRecyclerHelper?.addAll(voiceChatHelper.messageList)

        binding.rvMessage.layoutManager = LinearLayoutManager(this).also {
            // stackFromEnd keeps the newest messages at the bottom, in view when the list opens.
            it.stackFromEnd = true
        }
        msgAdapter.setOnItemListener(object : VoiceChatMessageAdapter.OnChatItemActionListener {
            override fun onItemAction(action: Int, position: Int) {
                // The action code is ignored; only the position is handled, on the main
                // dispatcher.
                mLaunch(mMain) {
                    (this@VoiceChatActivity).onItemActionTask(position)
                }
            }
        })
        binding.rvMessage.adapter = msgAdapter
        binding.rvMessage.isVerticalFadingEdgeEnabled = true
        binding.rvMessage.fadingEdgeLength = ppx(30)
        // Observing with this activity as owner ties new-message delivery to its lifecycle.
        LiveEventBus.get().with("voice_chat_message", BaseMessageItem::class.java)
            .observe(this@VoiceChatActivity) {
                addNewMessage(it)
            }
        // Any notify event redraws the whole list.
        VoiceChatEvent.messageNotifyDataSetChanged()
            .observe(this) {
                msgAdapter.notifyDataSetChanged()
            }
    }

}
