/*
 * Runs one conversation screen for a single, group or customer chat, picked by the "extraType"
 * argument that initUI reads together with the chat id and an optional search time. initUI
 * registers the observers first and then issues the first requests; once a contact arrives through
 * chatViewModel.targetInfo or customerInfoLiveData, chatViewModel.attachInfo receives the chat id,
 * type and search time. Message lists come back through messageListStateLiveData and are diffed
 * into mAdapter.datas, whose first HeadMessageItem is kept filled from SingleChatSettingViewModel.
 * Input-panel actions arrive as the override hooks below, and most of them forward to a view model
 * or open a panel. Gift and phrase panels are child fragments in fl_fragment_pannel, tagged with
 * their class name so removePanelFragment can find them again.
 */
package com.obnetra.gochat.module.message.ui.chat

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.postDelayed
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.DiffUtil
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.NetworkUtils
import com.obnetra.gochat.lib.album.lib.PictureSelector
import com.obnetra.gochat.lib.album.lib.imagepicker.AlbumPicker
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanContactInfo
import com.obnetra.gochat.lib.api.arouter.bean.BeanGcTransparentWbParam
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.api.arouter.gcenum.RechargeDialogSource
import com.obnetra.gochat.lib.base.liveeventbus.LiveEventBus
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.appWriteReadPermission
import com.obnetra.gochat.lib.common.extend.collectOnLifecycle
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.invisible
import com.obnetra.gochat.lib.common.safeNavigate
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.showPermissionReject
import com.obnetra.gochat.lib.common.utils.FragmentHelper
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.visibleOrInvisible
import com.obnetra.gochat.lib.common.widget.dialog.NiceListDialog
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.common.widget.dialog.supermanager.SuperManagerOpDialog
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.message.bean.BeanReedit
import com.obnetra.gochat.lib.message.bean.MsgTips
import com.obnetra.gochat.lib.message.event.MessageEventHelper
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.message.utils.MessageUtils
import com.obnetra.gochat.lib.message.utils.NotificationUtils
import com.obnetra.gochat.lib.utils.JsonUtils
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.message.MessageTrack
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.bean.BeanGame
import com.obnetra.gochat.module.message.giftqueue.GiftPlayQueue
import com.obnetra.gochat.module.message.giftqueue.MultiStrategy
import com.obnetra.gochat.module.message.giftqueue.SingleStrategy
import com.obnetra.gochat.module.message.ui.adapter.chat.ChatAdapter
import com.obnetra.gochat.module.message.ui.adapter.chat.ChatDiffCallback
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.BaseMessageItem
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.ChatMessageItem
import com.obnetra.gochat.module.message.ui.adapter.chat.message.chat.HeadMessageItem
import com.obnetra.gochat.module.message.ui.adapter.chat.message.chat.VoiceMessageItem
import com.obnetra.gochat.module.message.ui.adapter.game.GameBannerAdapter
import com.obnetra.gochat.module.message.ui.chat.intimacy.ChatIntimacyDialog
import com.obnetra.gochat.module.message.ui.chat.phrase.CustomerPhraseFragment
import com.obnetra.gochat.module.message.ui.message.MessageShareViewModel
import com.obnetra.gochat.module.message.utils.AudioOrderPlayer
import com.obnetra.gochat.module.message.utils.chat.ReeditManager
import com.obnetra.gochat.module.message.viewmodel.ChatViewModel
import com.obnetra.gochat.module.message.viewmodel.viewstate.MessagesListState
import com.obnetra.gochat.module.message.viewmodels.CallViewModel
import com.obnetra.gochat.module.message.viewmodels.ConversationSettingViewModel
import com.obnetra.gochat.module.message.viewmodels.CustomerViewModel
import com.obnetra.gochat.module.message.viewmodels.GameH5ViewModel
import com.obnetra.gochat.module.message.viewmodels.PhraseViewModel
import com.obnetra.gochat.module.message.viewmodels.SingleChatSettingViewModel
import com.obnetra.gochat.module.message.widgets.chat.input.inputstate.NoneState
import com.obnetra.gochat.module.message.widgets.IceBreakView
import com.obnetra.gochat.lib.message.constants.TextType
import com.obnetra.im.sdk.core.bean.MOMsgCoupleInvite
import com.obnetra.im.sdk.core.bean.MOMsgRelationshipInvite
import com.obnetra.im.sdk.model.MOConversationType
import com.obnetra.im.sdk.model.MSocketConnectState
import com.obnetra.lib_video_tool.ui.VideoRecorderActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.tencent.mars.xlog.Mloger
import com.valtador.gift.ui.GiftPanelFragment
import com.valtador.gift.viewmodels.GiftViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.backgroundResource

/**
 * Besides the setup and observer code, most members are overrides of BaseChatFragment hooks; each
 * one tracks a click, forwards to a view model or opens a panel or screen.
 */
class ChatFragment : BaseChatFragment() {

    /**
     * Read from the "extraId" argument in initUI and 0 until then; depending on conversationType
     * it is the other user's id, the group id or the customer chat id, and every view model call
     * here is keyed by it.
     */
    var chatId: Long = 0
    private var conversationType = MOConversationType.SingleChat
    /**
     * Read from "extraValue"; 0 means no search target, so attachInfo receives null, while a value
     * such as 42 is passed as-is and stops UpdateList from scrolling to the bottom on the first
     * fill.
     */
    private var searchTime = 0L
    /**
     * While true, onChatInputKeyboardStatus keeps the game banner hidden after the keyboard
     * closes.
     */
    private var isH5Close: Boolean = false
    /**
     * The last non-null contact from contactInfoLiveData, kept so a "key_update_ice_break" event
     * can rebuild the ice-break view without a new request.
     */
    private var locContactInfo: BeanContactInfo?=null
    /**
     * Created on first use, which happens in initIceBreak; it starts hidden, and a tapped line
     * goes out through sendText with TextType.iceBreak as the recall mode.
     */
    private val iceBreakView: IceBreakView by lazy {
        IceBreakView(requireContext()).apply {
            gone()
            setOnStatusListener(object : IceBreakView.OnStatusListener {
                override fun onTextClick(text: String) = sendText(text, TextType.iceBreak)
                override fun onLoadFailed() {}
                override fun onEmpty() {}
            })
        }
    }
    internal val chatViewModel: ChatViewModel by viewModels()
    private val callViewModel:CallViewModel by viewModels()
    private val giftViewModel:GiftViewModel by viewModels()
    /**
     * Built in initUI before initLiveData runs, because the lastGiftMessageLiveData observer
     * pushes into it.
     */
    private lateinit var giftPlayQueue:GiftPlayQueue
    private val phraseViewModel:PhraseViewModel by viewModels()
    /**
     * Scoped to the message_nav_message navigation graph, so this instance is shared by that
     * graph's destinations rather than owned by this fragment alone.
     */
    private val messageShareViewModel: MessageShareViewModel by navGraphViewModels(R.id.message_nav_message)
    /**
     * Also graph-scoped; it holds the contact, real photos, distance and report data that fill the
     * title and the head item.
     */
    private val singleChatSettingViewModel: SingleChatSettingViewModel by navGraphViewModels(R.id.message_nav_message)
    private val customerChatViewModel:CustomerViewModel by viewModels()
    private val conversationSettingViewModel: ConversationSettingViewModel by viewModels()
    private val gameBannerAdapter:GameBannerAdapter by lazy {
        GameBannerAdapter()
    }
    private val gameH5ViewModel: GameH5ViewModel by viewModels()
    private val mFragmentHelper: FragmentHelper by lazy {
        FragmentHelper(this, R.id.fl_fragment_pannel)
    }
    /**
     * Set from chatViewModel.targetInfo; checkRevoked reads it, and it stays null until the
     * contact has loaded, so checkRevoked returns false before then.
     */
    private var targetInfo: BeanContactInfo? = null
    /**
     * Registered in initUI; the video branch of selectImage launches it and its callback sends the
     * recorded video.
     */
    private var videoRecordLauncher: ActivityResultLauncher<Intent>?=null
    override fun initUI() {
        super.initUI()
        // A missing "extraId" or "extraValue" reads as 0 through Bundle.getLong, while "extraType"
        // is cast straight to MOConversationType, so a missing or differently typed value stops
        // setup with an exception.
        requireArguments().run {
            chatId = getLong("extraId")
            conversationType = getSerializable("extraType") as MOConversationType
            searchTime = getLong("extraValue")
        }
        // Publishes the open chat's id and type through MessageUtils.
        MessageUtils.setNowChatId(chatId)
        MessageUtils.setNowChatType(conversationType)
        // Done during setup because activity result registrations have to be made before the
        // fragment reaches STARTED; the video launcher below is registered here for the same
        // reason.
        permissionLauncher.registerPermission(this)
        // Group chats queue gift animations with MultiStrategy; single and customer chats use
        // SingleStrategy.
        giftPlayQueue= GiftPlayQueue(this,binding.avGift,
            if(conversationType == MOConversationType.GroupChat) MultiStrategy else SingleStrategy)
        // Only a result code of 65367 with extras is handled: a non-empty "result_path" is sent as
        // a video with "video_second_duration" seconds (0 if absent), and nothing is sent while
        // isCanSend reports a partial ban.
        videoRecordLauncher=registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if(it.resultCode == 65367){
                it.data?.let {
                    val videoSecond = it.getIntExtra("video_second_duration",0)
                    val resultPath= it.getStringExtra("result_path")
                    if (!resultPath.isNullOrEmpty() && isCanSend()) {
                        chatViewModel.sendVideo(resultPath, videoSecond)
                    }
                }
            }
        }
        // The observers are registered before initViews issues getContactByServer and the other
        // first requests.
        initLiveData()
        initLiveDataBus()
        initViews()
        initViewClick()

        // Starts the device info upload in a coroutine and does not wait for it.
        mLaunch {
            DeviceInfoUploader().upload()
        }
    }

    private fun initGiftComboLiveData(){
        giftViewModel.sendGiftState.observe(viewLifecycleOwner){
            // Codes 807 and 803 open the recharge dialog with that code; only SingleChat uses
            // rds_chat_gift, so customer chats get rds_group_gift as well.
            if(it == 807 || it == 803){
                val rechargeDialogSource=if(conversationType == MOConversationType.SingleChat) RechargeDialogSource.rds_chat_gift else RechargeDialogSource.rds_group_gift
                AroHelper.Mine.walletProvider.showRechargeWithCodeDialog(requireContext(), rechargeDialogSource,
                    it!!)
            }
        }
        giftViewModel.progressDialogState.observe(viewLifecycleOwner){
        }
        // 观察连送按钮失败
        EventHelper.sendGiftFailEvent.observe(this) {
            // A failed combo send resets the combo button state.
            binding.cusGiftComboView.setComboFail()
        }
        EventHelper.closeChatGiftPanel().observe(this,{
            // The panel is removed 100 ms later and is found by the same class-name tag that
            // showGiftPanel gives it.
            binding.cusActionBar.postDelayed(100){
                val panelFragmentName = GiftPanelFragment::class.java.name
                removePanelFragment(panelFragmentName)
            }
        })
        // 观察连送按钮成功
        EventHelper.sendGiftSuccessEvent.observe(this) {
            // A success event drives the combo button only if its param exists, its giftType
            // equals this conversation's type value, and it is not tied to a room or table.
            val giftParam = it.sendGiftParam ?: return@observe
            if(giftParam.giftType != conversationType.type){
                return@observe
            }
            // For giftType 2 a non-zero roomId drops the event, so a param with roomId 15 is
            // ignored here even when the types match.
            if(giftParam.giftType ==2){
                if(giftParam.roomId!=0L){
                    return@observe
                }
            }
            // For giftType 3 any non-null tableId drops the event.
            if(giftParam.giftType==3){
                if(giftParam.tableId!=null){
                    return@observe
                }
            }

            // Each accepted success replaces the combo click handler, so a combo tap resends the
            // most recent param unchanged.
            binding.cusGiftComboView.setSendGiftParam(giftParam)
            binding.cusGiftComboView.setOnSendGiftComBoClick {
                giftViewModel.sendGift(giftParam)
            }
        }
    }
    private fun initFragmentResultLiveData(){
        // Phrases posted to the shared view model are sent as text with recall mode 3; null or
        // empty values are skipped.
        messageShareViewModel.sendPhraseLiveData.observe(this){
            if(it.isNullOrEmpty()){
                return@observe
            }
            sendText(it, 3)
        }
        phraseViewModel.newPhrasesData.observe(this){

        }
        // The list is requested by initIceBreak through getIceBreakList_2.
        chatViewModel.iceBreakList.observe(this){
            iceBreakView.setdata(it)
        }
    }
    private fun initViews(){
        // The CP icon is shown or hidden by the showCpInviteIcon collector in initLiveData.
        binding.ivCp.setOnDebouncedClickListener {
            showCpGiftPanel()
        }
        //下拉加载更多消息
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        // Both refresh and load-more start disabled with hidden indicators; onRefresh makes the
        // header visible when a pull does take place.
        binding.classicsHeader.invisible()
        binding.classicsFooter.invisible()
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setEnableRefresh(false)
        // The input mode is reset to NoneState before the host activity finishes.
        binding.cusActionBar.back.setOnDebouncedClickListener {
            finishInternal()
            requireActivity().finish()
        }
        binding.cusActionBar.more.setOnDebouncedClickListener {
            clickMore()

        }
        // Passes the conversation to the input view before any mode is set on it.
        binding.chatInputView.setConversation(chatId, conversationType)
        // Only SingleChat binds the settings view model and checks CP state; getContactByServer
        // leads to the targetInfo observer, which calls attachInfo.
        if (conversationType == MOConversationType.SingleChat) {
            //获取联系人信息
            singleChatSettingViewModel.attachInfo(chatId, conversationType)
            //不是系统官方账号，才能输入
            if (GlobalConfig.instance.isOfficial(chatId)) {
                // Official accounts get no input view at all.
                binding.chatInputView.gone()
            }
            chatViewModel.getContactByServer(chatId)
            chatViewModel.checkCpInfo(chatId)
        }else if(conversationType==MOConversationType.Customer){
            // Customer chats hide the more button, and their contact goes through
            // customerInfoLiveData, whose observer calls attachInfo.
            binding.cusActionBar.more.invisible()
            customerChatViewModel.getContactInfo(chatId)
        }else if(conversationType==MOConversationType.GroupChat){
            // The float and keyboard game lists load only for group chats.
            requestGameH5()
            // The group's contact (its name and avatar) attaches the chat through targetInfo.
            chatViewModel.getContactByServer(chatId)
        }
        // Opens with no panel or keyboard mode selected.
        binding.chatInputView.setInputMode(NoneState())
    }

    /**
     * Each conversation type gets a different action from the more button.
     */
    private fun clickMore() {
        if (conversationType == MOConversationType.SingleChat) {
            if (!GlobalConfig.instance.isOfficial(chatId)) {
                binding.chatInputView.setInputMode(NoneState())
                // Non-official single chats collapse the input first, then navigate to the
                // settings screen with the chat id and type.
                findNavController().safeNavigate(
                    ChatFragmentDirections.actionChatFragmentToSingleChatSettingFragment(
                        chatId,
                        conversationType
                    )
                )
            }else{
                // Official accounts get a list dialog instead; the listener matches the tapped
                // item by its displayed string, not by position.
                NiceListDialog(true).setTitle(string(com.obnetra.gochat.lib.common.R.string.tv_more))
                    .setContent(
                        string(R.string.message_clear_history),
                    )
                    .setOnItemListener { position, item ->
                        if (item == string(R.string.message_look_info)) {
                            AroHelper.Mine.goPersonalDetail(chatId)
                        } else if (item.equals(string(R.string.message_clear_history))) {
                            // Clearing shows and hides ProgressDialog through
                            // initConversationSettingLiveData.
                            conversationSettingViewModel.clearMessage(
                                chatId,
                                conversationType
                            )
                        }
                    }
                    .show(requireContext())
            }
        }else{
            // Other conversation types only collapse the keyboard, and only when it is open.
            if(binding.chatInputView.keyboardIsPopup){
                binding.chatInputView.setInputMode(NoneState())
            }
        }
    }

    /**
     * Groups every observer registration so initUI can run them once, before any request is made.
     */
    private fun initLiveData(){
        initChatLiveData()
        initCallLiveData()
        initSingleChatSetting()
        initCustomerChatData()
        initConversationSettingLiveData()
        initFragmentResultLiveData()
        initGiftComboLiveData()
        initGameH5Observer()
        initBlockObserver()
        // The pair's first value picks the source, true giving rds_top_msg and false
        // rds_chat_text, and the second is the code passed to the dialog; the keyboard is hidden
        // first so the dialog is not covered.
        chatViewModel.noCoinLiveData.observe(this){
            KeyboardUtils.hideSoftInput(requireActivity())
            val rechargeDialogSource=if(it.first) RechargeDialogSource.rds_top_msg else RechargeDialogSource.rds_chat_text
            AroHelper.Mine.walletProvider.showRechargeWithCodeDialog(requireContext(), rechargeDialogSource,
                it.second)
        }
        // Collected with the lifecycle; for chat id -1002 the icon stays gone whatever the flow
        // emits.
        collectOnLifecycle(chatViewModel.showCpInviteIcon){ show ->
            if (chatId== -1002L){
                binding.ivCp.gone()
            }else{
                binding.ivCp.visibleOrGone(show)
            }
        }
    }
    private fun initCustomerChatData(){
        // The customer contact sets the title and the adapter's target, then attaches the chat
        // with searchTime mapped so that 0 becomes null.
        customerChatViewModel.customerInfoLiveData.observe(this){
            binding.tvChatTitle.setNicknameText(it.user,color = color(com.obnetra.gochat.lib.common.R.color.theme_text_color1))
            mAdapter.targetInfo=it
            chatViewModel.attachInfo(chatId,conversationType,searchTime.run {
                if (this == 0L) null else this
            })
        }

        // Any customer-chat end event finishes the host activity; the event is not checked against
        // chatId.
        MessageEventHelper.customerChatDisEvent().observe(this){
            activity?.finish()
        }

    }

    private fun initBlockObserver(){
        // The chat closes only when the event has targetType 1, this is a single chat, the target
        // is this chat's id and the action is a block rather than an unblock.
        EventHelper.blockActionEvent.observe(this){
            if(it.targetType==1&&
                conversationType == MOConversationType.SingleChat&&
                it.targetId==chatId&&!it.isUnblock){
                activity?.finish()
            }

        }

    }
    private fun initGameH5Observer(){
        // Every result of gameH5ViewModel lands in this one observer: the banner list, the
        // permission check for a chosen game and the keyboard game list.
        gameH5ViewModel.state.observe(this) {
            when(it){
                is GameH5ViewModel.GameH5State.GetGameH5ListSuccess->{
                    // A null reply or empty items leaves the banner as it was.
                    if(it.reply==null||it.reply.items.isNullOrEmpty()){
                        return@observe
                    }
                    binding.clGameH5.visible()
                    binding.clGameH5.run {
                        binding.gameH5Banner.setDatas(it.reply.items)
                        gameBannerAdapter.notifyDataSetChanged()
                    }
                }
                is GameH5ViewModel.GameH5State.GetGameH5ListError->{
                    toast(it.msg)
                }
                is GameH5ViewModel.GameH5State.CheckGameH5PermissionSuccess->{
                    // A null level is treated as not allowed; with requiredFamilyLevel 3, a level
                    // of 2 is refused with a toast while 3 or more passes.
                    val userLevel=it.level
                    if(userLevel==null || it.game.requiredFamilyLevel>userLevel){
                        if(it.game.isBannerClick){
                            MessageTrack.groupMessageDetailBannerCk(it.game.activityName,false)
                        }
                        val enterErrorMsg=getString(R.string.message_chat_family_ww)
                        enterErrorMsg.toastShort()
                        return@observe
                    }
                    // After the level check, no network means a toast and nothing opened.
                    if (!NetworkUtils.isConnected()) {
                        toast(com.obnetra.gochat.lib.common.R.string.network_error)
                        return@observe
                    }
                    // The game opens in a transparent web view only when the current user's info
                    // is loaded; the banner click is tracked as a success after that, whether or
                    // not the page opened.
                    UserInfoUtils.instance.userInfo?.let { userInfo->
                        AroHelper.Common.goGcTransparentWebView(
                            requireContext(),
                             BeanGcTransparentWbParam(
                                transWebViewUrl = it.game.jumpUrl ,
                                conversationType = chatId, fromUser = userInfo),
                            com.obnetra.gochat.lib.common.R.anim.enter_anim)
                    }
                    if(it.game.isBannerClick){
                        MessageTrack.groupMessageDetailBannerCk(it.game.activityName,true)
                    }
                }
                is GameH5ViewModel.GameH5State.CheckGameH5PermissionError->{
                    toast(it.msg)
                }

                is GameH5ViewModel.GameH5State.GetKeyboardGameListSuccess->{
                   // A null reply is ignored; otherwise the items go to the input view's game
                   // keyboard.
                   val data= it.reply
                   if(data!=null){
                       binding.chatInputView.setKeyboardGame(data.items as ArrayList<BeanGame>)
                   }
                }
                is GameH5ViewModel.GameH5State.GetKeyboardGameListError->{
                    toast(it.msg)
                }
            }
        }
    }
    private fun initChatLiveData(){
        // The two states share the same diff step; only UpdateList also ends refresh indicators,
        // decides scrolling and refreshes the head item.
        chatViewModel.messageListStateLiveData.observe(this){
            when(it){
                is MessagesListState.EmptyState->{
                    // The diff is computed before datas is cleared, because ChatDiffCallback is
                    // given mAdapter.datas itself and would otherwise compare the new list with
                    // itself.
                    val diff = DiffUtil.calculateDiff(
                        ChatDiffCallback(mAdapter.datas, it.messageItems)
                    )
                    mAdapter.datas.clear()
                    mAdapter.datas.addAll(it.messageItems)
                    diff.dispatchUpdatesTo(mAdapter)
                }
                is MessagesListState.UpdateList->{
                    Mloger.D("MessagesListState.UpdateList --- ${it.messageItems.size}")
                    val st= SystemClock.elapsedRealtime()
                    // Any pending pull-to-refresh or load-more indicator is finished before the
                    // list changes.
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    binding.refreshLayout.closeHeaderOrFooter()
                    // As in EmptyState, calculateDiff runs on the old contents, so it must come
                    // before the clear below.
                    val diff = DiffUtil.calculateDiff(
                        ChatDiffCallback(mAdapter.datas, it.messageItems)
                    )
                    // Compares the last message ids of the old and new lists; a new message at the
                    // end changes newLastMsgId.
                    val oldLastMsgId=mAdapter.datas.lastOrNull()?.imMessage?.msgId
                    val newLastMsgId=it.messageItems.lastOrNull()?.imMessage?.msgId
                    // scroll only when the list was at the bottom or is filled for the first time
                    var scrollToBottom = false
                    // mAdapter.datas still holds the old list here; example: with 20 items and
                    // index 19 fully visible, a new last message scrolls, while a user scrolled up
                    // to index 10 stays put. An empty old list scrolls on first fill unless a
                    // searchTime was given.
                    if((mAdapter.datas.size!=0 && oldLastMsgId!=newLastMsgId)
                        && mAdapter.datas.lastIndex==mLayoutManager.findLastCompletelyVisibleItemPosition()) {
                        scrollToBottom = true
                    } else if (mAdapter.datas.size==0 && it.messageItems.isNotEmpty() && searchTime==0L){
                        Mloger.D("==================3")
                        scrollToBottom = true
                    }
                    // A first fill of more than 10 group messages sets stackFromEnd so the layout
                    // starts at the bottom; in both branches the scroll runs 200 ms later, after
                    // the diff below has been dispatched, and then stackFromEnd is reset.
                    if(scrollToBottom && it.messageItems.isNotEmpty()){
                        Mloger.d("==================4")
                        if(mAdapter.datas.isEmpty() && it.messageItems.size>10 && conversationType == MOConversationType.GroupChat){
                            mLayoutManager.stackFromEnd=true
                            binding.refreshLayout.postDelayed(200){
                                performScrollToBottom()
                                mLayoutManager.stackFromEnd=false
                            }
                        }else{
                            Mloger.d("==================5")
                            binding.refreshLayout.postDelayed(200){
                                performScrollToBottom()
                                mLayoutManager.stackFromEnd=false
                            }
                        }

                    }

                    // The adapter's list is replaced in place, and the diff computed earlier is
                    // dispatched after it.
                    mAdapter.datas.clear()
                    mAdapter.datas.addAll(it.messageItems)

                    diff.dispatchUpdatesTo(mAdapter)
                    // A head item at position 0 gets the contact from the settings view model;
                    // photos and distance are requested at most once per fragment through
                    // isRequestUserOtherInfo.
                    val firstItem = mAdapter.datas.firstOrNull()
                    if(firstItem is HeadMessageItem){
                        firstItem.beanContactInfo=singleChatSettingViewModel.contactInfoLiveData.value
                        // A null user id returns from the whole observer, so notifyItemChanged(0)
                        // is skipped for that update.
                        if(!isRequestUserOtherInfo){
                            singleChatSettingViewModel.getRealPhotos(firstItem.beanContactInfo?.user?.id?:return@observe)
                            singleChatSettingViewModel.getUserDistance(firstItem.beanContactInfo?.user?.id?:return@observe)
                            isRequestUserOtherInfo=true
                        }
                        // Copies whatever photo and distance values are already loaded; later ones
                        // arrive through the observers in initSingleChatSetting.
                        firstItem.beanPhotoReply=singleChatSettingViewModel.photoReplyLiveData.value
                        firstItem.refreshInfo=singleChatSettingViewModel.distanceLiveData.value
                        mAdapter.notifyItemChanged(0)
                    }
                }
            }
        }
        // A flow collected in lifecycleScope on the main dispatcher, running until the fragment's
        // lifecycle ends.
        lifecycleScope.launch(mMain) {
            chatViewModel.messageControlStateLiveData.collect {
                handleMessageControlState(it)
            }
        }
        // ProgressDialog is a shared instance, so this observer and the conversation-setting one
        // show and dismiss the same dialog.
        chatViewModel.progressDialogState.observe(this){
            if(it){
                ProgressDialog.instance.show(requireContext())
            }else{
                ProgressDialog.instance.dismiss()
            }
        }
        // Non-null gift messages queue for animation in the order they arrive.
        chatViewModel.lastGiftMessageLiveData.observe(this){
            if(it!=null){
                giftPlayQueue.push(it)
            }
        }
        // Combo gift banners are shown only in group chats.
        chatViewModel.comboGiftMessageLiveData.observe(this){
            if(conversationType==MOConversationType.GroupChat && it!=null){
                binding.bglView.push(it)
            }
        }
        // Being removed from the chat closes the screen the same way the back button does.
        chatViewModel.kickChatRoom.observe(this){ isKick ->
            if(isKick){
                finishInternal()
                requireActivity().finish()
            }

        }
        // tvAtHint is shown while the count of unread @ messages is above 0.
        chatViewModel.messageAtListState.observe(this){
            binding.tvAtHint.visibleOrGone(it>0)
        }
    }

    /**
     * Set to true only by the UpdateList path once photos and distance have been requested.
     */
    private var isRequestUserOtherInfo: Boolean=false

    private fun initSingleChatSetting(){
        // Null contacts are ignored; otherwise the contact is kept for ice-break refreshes and
        // rendered into the title area by setUserInfo.
        singleChatSettingViewModel.contactInfoLiveData.observe(this){
            if(it==null){
                return@observe
            }
            locContactInfo=it
            setUserInfo(it)
            val firstItem = mAdapter.datas.firstOrNull()
            if(firstItem is HeadMessageItem){
                firstItem.beanContactInfo=it
                mAdapter.notifyItemChanged(0)
                // This path requests photos and distance without setting the flag, so it requests
                // again until UpdateList has set it.
                if(!isRequestUserOtherInfo){
                    singleChatSettingViewModel.getRealPhotos(it.user.id)
                    singleChatSettingViewModel.getUserDistance(it.user.id)
                }
            }

        }
        // Distance and photo replies update the head item only when it is at position 0.
        singleChatSettingViewModel.distanceLiveData.observe(this){
            val firstItem = mAdapter.datas.firstOrNull()
            if(firstItem is HeadMessageItem){
                firstItem.refreshInfo=it
                mAdapter.notifyItemChanged(0)
            }
        }
        singleChatSettingViewModel.photoReplyLiveData.observe(this){
            val firstItem = mAdapter.datas.firstOrNull()
            if(firstItem is HeadMessageItem){
                firstItem.beanPhotoReply=it
                mAdapter.notifyItemChanged(0)
            }

        }
        // A reported message parameter opens the report dialog.
        singleChatSettingViewModel.messageReportParamLiveData.observe(this){
            AroHelper.Report.reportService.showReportDialog(requireContext(),it)
        }
    }

    private fun initCallLiveData(){
        // SendGift collapses the input before opening the gift panel; states other than the two
        // handled are ignored.
        callViewModel.viewState.observe(this){
            when(it){
                is CallViewModel.CallViewState.SendGift->{
                    binding.chatInputView.setInputMode(NoneState())
                    sendGift()
                }
                is CallViewModel.CallViewState.SendRtcInviteMsg->{
                    sendRTCInvite(it.callType)
                }
                else -> {}
            }
        }
    }

    private fun initConversationSettingLiveData(){
        conversationSettingViewModel.progressDialogState.observe(this){
            if(it){
                ProgressDialog.instance.show(requireContext())
            }else{
                ProgressDialog.instance.dismiss()
            }
        }
    }

    private fun initLiveDataBus(){
        // Finds the voice item with the same msgId by a linear scan; with a match at index 5, its
        // status and progress are copied and item 5 is rebound with the "refresh_voice_status"
        // payload, which is sent even when the item is not a VoiceMessageItem.
        LiveEventBus.get().with("key_search_voice_change", VoiceMessageItem::class.java)
            .observe(this){
                var index=-1
                for((len,value) in (mAdapter.datas).withIndex()) {
                    if(value.imMessage.msgId==it.imMessage.msgId){
                        index=len
                        break
                    }
                }
                if(index != -1){
                    mAdapter.datas[index].let { item->
                        //更新item
                        if(item is VoiceMessageItem){
                            Mloger.D("================================${it.durationProgress}")
                            item.audioStatus=it.audioStatus
                            item.setProgress(it.durationProgress)
                        }
                        mAdapter.notifyItemChanged(index,"refresh_voice_status")
                    }
                }

        }
        // Sets or replaces the message being replied to.
        LiveEventBus.get().with("key_reply_message",BaseMessageItem::class.java)
            .observe(this){
                binding.chatInputView.setReplyState(it)
            }
        LiveEventBus.get().with("key_recall_message",BaseMessageItem::class.java)
            .observe(this){
                //撤回消息
                chatViewModel.recallMessage(it)
        }
        LiveEventBus.get().with("key_reedit_message",MOMessage::class.java)
            .observe(this){
                // Within ReeditManager's time window, the recalled text is restored into the input
                // from the MsgTips payload; a payload that does not parse into BeanReedit restores
                // nothing.
                val block= !ReeditManager.isOverTime(it.timestamp)
                if(block){
                    val tip= JsonUtils.getDataJson<MsgTips>(it.content)
                    val reedit=JsonUtils.getDataJson<BeanReedit>(tip?.payload)
                    binding.chatInputView.restoreRecallMessage(reedit?:return@observe)
                }else{
                    // Outside the window the message is marked as expired for re-edit instead.
                    chatViewModel.updateExpiredReeditMessage(it?:return@observe)
                }

        }

        LiveEventBus.get().with("key_recall_message_to_reply",MOMessage::class.java)
            .observe(this){
                // Clears the reply state only if the recalled message is the one currently being
                // replied to.
                val replyMessage = binding.chatInputView.replyMessage
                if(replyMessage!=null&&replyMessage.msgId==it.msgId){
                    binding.chatInputView.setReplyState(null)
                }

            }
        LiveEventBus.get().with("key_delete_message",MOMessage::class.java)
            .observe(this){
                chatViewModel.deleteMessage(it)
            }
        // Only a true value deletes the whole history.
        LiveEventBus.get().with("key_delete_all_message",Boolean::class.java)
            .observe(this){
                if(it){
                    //删除所有消息
                    chatViewModel.deleteAllMessage()
                }
            }
        EventHelper.socketConnectEvent.observe(this){
            // Unread marks are fetched again each time the socket reaches CONNECT_AUTH.
            if(it==MSocketConnectState.CONNECT_AUTH){
                chatViewModel.getMessagesMarkUnread(chatId, conversationType)
            }
        }
        // Each pulled batch is handed to chatViewModel.onAttached.
        MessageEventHelper.pullMessage.observe(this){
            //刷新聊天界面
            chatViewModel.onAttached(it)
        }
        MessageEventHelper.callClickEvent
            .observe(this,{
                // Events for other chats are ignored.
                if(it.chatId!=chatId)return@observe
                // Uses the same "sendCall" debounce key and 2000 ms window as sendCall, so two
                // taps within 2 s across both entries start at most one call.
                if(DebouncingUtils.isValid("sendCall",2*1000)){
                    callViewModel.goCall(requireActivity(),chatId,it.type,it.callEntranceType)
                }
            })

        LiveEventBus.get().with("key_report_message",MOMessage::class.java).observe(this) {
            singleChatSettingViewModel.reportMessage(it)
        }
        // Couple and relationship invite refreshes go through the same refreshQAMessage call as QA
        // messages.
        LiveEventBus.get().with("key_refresh_qa_message",MOMessage::class.java).observe(this) {
            chatViewModel.refreshQAMessage(it)
        }
        EventHelper.goChatSendGiftEvent().observe(this){
            binding.chatInputView.setInputMode(NoneState())
            sendGift()
        }
        // The pair's first value is a user id and the second a level object; the change applies
        // only to a single chat whose loaded contact has that id.
        EventHelper.updateIntimacyEvent().observe(this){
            if(conversationType != MOConversationType.SingleChat) return@observe
            val value = singleChatSettingViewModel.contactInfoLiveData.value
            val userId=value?.user?.id
            if(userId!= it.first) return@observe
            // Mutates the contact object held in contactInfoLiveData in place, then re-renders the
            // title area with isIntimacyUpgrade set.
            value?.intimacy= it.second.exp
            value?.totalIntimacyLevel= it.second
            Mloger.D("昵称1 " + value?.user?.theName)
            setUserInfo(value!!,true)
        }
        EventHelper.remarkNameEvent.observe(this){
            if(conversationType != MOConversationType.SingleChat) return@observe
            // A remark change for this chat reloads the contact, passing true as the third
            // argument of attachInfo.
            if(chatId== it.userId ){
                singleChatSettingViewModel.attachInfo(chatId,conversationType,true)
            }
        }
        LiveEventBus.get().with("key_go_on_send_gift",BeanUserInfo::class.java).observe(this) {
            binding.chatInputView.setInputMode(NoneState())
            // showGiftPanel reads tempSendMemberGift synchronously during sendGift, so clearing it
            // right after still passes the chosen member into the panel.
            tempSendMemberGift=it
            sendGift()
            tempSendMemberGift=null
        }
        MessageEventHelper.videoReviewEvent.observe(this) {
            chatViewModel.refreshMessageUI(it)
        }
        // @ mentions are wired only for group chats.
        if(conversationType== MOConversationType.GroupChat){
            MessageEventHelper.chatAtEvent.observe(this){
                binding.chatInputView.addAtSpan("", it.nickname,it.id)
            }
        }
        // Needs a loaded contact; before one arrives the event does nothing.
        LiveEventBus.get().with("key_update_ice_break").observe(this){
            if(conversationType== MOConversationType.SingleChat){
                locContactInfo?.run {
                    initIceBreak(this)
                }
            }
        }
        MessageEventHelper.refreshCoupleInviteMessageEvent().observe(this) {
            chatViewModel.refreshQAMessage(it)
        }
        MessageEventHelper.refreshRelationshipInviteMessageEvent().observe(this) {
            chatViewModel.refreshQAMessage(it)
        }
        MessageEventHelper.sendCoupleInviteMessageEvent().observe(this) {
            // Once the couple invite request finishes, the CP state is checked again so the icon
            // matches.
            sendCouple(chatId,it) {
                chatViewModel.checkCpInfo(chatId)
            }
        }
        MessageEventHelper.sendRelationshipInviteMessageEvent().observe(this) {
            sendRelationship(chatId,it)
        }
        MessageEventHelper.cpSuccessEvent.observe(this) {
            chatViewModel.checkCpInfo(chatId)
        }
        // Each emission stores the contact, updates the adapter and calls attachInfo again, with
        // searchTime 0 mapped to null.
        chatViewModel.targetInfo.observe(this) {
            this.targetInfo = it
            mAdapter.targetInfo=it
            // A group chat's title is the group's name.
            if (conversationType == MOConversationType.GroupChat) {
                binding.tvChatTitle.setNicknameText(it.user, color = color(com.obnetra.gochat.lib.common.R.color.theme_text_color1))
            }
            chatViewModel.attachInfo(chatId, conversationType,searchTime.run {
                if (this == 0L) null else this
            })
        }
    }

    private fun setUserInfo(it: BeanContactInfo,isIntimacyUpgrade:Boolean = false){
        val user = it.user
        val color1 = color(com.obnetra.gochat.lib.common.R.color.theme_text_color1)
        binding.tvChatTitle.setNicknameText(user, color = color1)
        // A null intimacy counts as 0. With a threshold of 100, 150 shows the avatar pair and
        // hides the title, 40 shows the title with the intimacy text, and 0 hides the intimacy
        // view; at or above the threshold without the icon flag, the 40 branch applies.
        val intimacy=it.intimacy?:0L
        Mloger.d("current intimacy : ${intimacy} thresholdIntimacy: ${GlobalConfig.instance.intimacy}")
        if (intimacy >= GlobalConfig.instance.intimacy && UserInfoUtils.instance.isShowChatIntimacyIcon) {
            binding.llIntimacy.visible()
            binding.tvChatTitle.invisible()
            binding.qivLeft.loadImage(user.avatar)
            binding.qivRight.loadImage(UserInfoUtils.instance.getAvatar())
            binding.tvIntimacy.text = GoChatUtlis.toIntimate(intimacy)
            binding.tvIntimacy.visible()
            // Long-pressing the other user's avatar opens SuperManagerOpDialog for that user.
            binding.qivLeft.setOnLongClickListener { v: View? ->
                SuperManagerOpDialog.show(it.user.nickname, it.user.id)
                true
            }

        } else if (intimacy > 0) {
            binding.tvChatTitle.visible()
            binding.tvIntimacy.visible()
            binding.llIntimacy.gone()
            binding.tvIntimacy.text =getString(R.string.message_chat_intimacy,GoChatUtlis.toIntimate(intimacy))
        }else if (intimacy <= 0){
            binding.tvChatTitle.visible()
            binding.llIntimacy.gone()
            binding.tvIntimacy.gone()
        }
        // The title opens the profile only for non-official users.
        binding.tvChatTitle.setOnDebouncedClickListener {
            if (!GlobalConfig.instance.isOfficial(user.id)) {
                setTrackCurrentTitle()
                AroHelper.Mine.goPersonalDetail(user.id)
            }
        }
        GlobalConfig.instance.isOfficial(it.user.id)
        // The left avatar opens the other user's profile and the right one the current user's;
        // both set the tracking title first.
        binding.qivLeft.isClickable = true
        binding.qivRight.isClickable = true
        binding.qivLeft.setOnDebouncedClickListener {
            setTrackCurrentTitle()
            AroHelper.Mine.goPersonalDetail(user.id)
        }
        binding.qivRight.setOnDebouncedClickListener {
            setTrackCurrentTitle()
            AroHelper.Mine.goPersonalDetail(UserInfoUtils.instance.userId)
        }
        // The heart opens ChatIntimacyDialog only with network.
        binding.ivLoveIntimacy.setOnDebouncedClickListener {
            if(!NetworkUtils.isConnected()){
                toast(com.obnetra.gochat.lib.common.R.string.network_error)
                return@setOnDebouncedClickListener
            }
            MessageTrack.messageDetailBtnCk("亲密度详情")
            ChatIntimacyDialog(it, chatId)
                .setSummonTaskClick {
                showSummonDialog()
            }.show(requireContext())
        }
        // Each render of the title area also re-anchors the ice-break view and requests its list.
        initIceBreak(it)
    }

    /**
     * Customer chats go straight to the album; the others first choose between picture and short
     * video.
     */
    override fun selectImage() {
        if(conversationType==MOConversationType.GroupChat){
            MessageTrack.groupMessageDetailBtnCk("图片")
        }
        if(conversationType==MOConversationType.Customer){
            openAlbumSelect()
        }else{
            NiceListDialog(true).setTitle(
                string(com.obnetra.gochat.lib.common.R.string.tv_more))
                .setContent(string(R.string.message_picture),
                    string(R.string.message_small_video))
                .setOnItemListener { position, item ->
                    if (item == string(R.string.message_picture)) {
                        MessageTrack.messageDetailBtnCk("图片")
                        // A revoked target stops the picture choice after a toast.
                        if(checkRevoked()){
                            return@setOnItemListener
                        }
                        openAlbumSelect()

                    }else if(item == string(R.string.message_small_video)){
                        MessageTrack.messageDetailBtnCk("视频")
                        // No recording while an RTC call is in progress.
                        if (ProHelper.call.isRtcCallIng()) return@setOnItemListener

                        if(checkRevoked()){
                            return@setOnItemListener
                        }
                        // Video needs the storage permissions plus camera and microphone; on grant
                        // the recorder gets "ct" and "cid", and its result is handled by the
                        // callback registered in initUI.
                        permissionLauncher.launch(
                            appWriteReadPermission +
                                    arrayOf(
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.RECORD_AUDIO
                                    )
                        ) { allGranted, grantResults ->
                            if(allGranted){
                                if(allGranted){
                                    val intent = Intent(requireContext(), VideoRecorderActivity::class.java)
                                    intent.putExtra("ct",conversationType.type)
                                    intent.putExtra("cid",chatId)
                                    videoRecordLauncher?.launch(intent)
                                }
                            }else{
                                // On denial, the first entry of grantResults picks the message:
                                // album text for a storage permission, the permission's own text
                                // otherwise.
                                grantResults.firstOrNull()?.let {
                                    if(appWriteReadPermission.contains(it)){
                                        showPermissionReject(requireContext(),justText=string(com.obnetra.gochat.lib.common.R.string.common_premission_album))
                                    }else{
                                        showPermissionReject(requireContext(),it)
                                    }
                                }
                            }
                        }
                    }
                }.show(requireContext())
        }
    }

    private fun openAlbumSelect(){
        // Storage and camera permissions are required before the picker opens.
        permissionLauncher.launch(
            appWriteReadPermission +
                    arrayOf(Manifest.permission.CAMERA
                    )) { allGranted, grantResults ->
            if(allGranted){
                // The picker returns one image without video or GIF under CHOOSE_ALBUM, which
                // onActivityResult handles.
                AlbumPicker.Builder(this@ChatFragment)
                    .maxNum(1)
                    .minNum(1)
                    .pickVideo(false)
                    .enableEdit(true)
                    .requestCode(CHOOSE_ALBUM)
                    .isSingleDirectReturn(true)
                    .filterFileSize(100)
                    .enableEdit(false)
                    .isOriginalControl(false)
                    .isGif(false).pick()
            }else{
                grantResults.firstOrNull()?.let {
                    if(appWriteReadPermission.contains(it)){
                        showPermissionReject(requireContext(),justText=string(com.obnetra.gochat.lib.common.R.string.common_premission_album))
                    }else{
                        showPermissionReject(requireContext(),it)
                    }
                }
            }
        }
    }

    override fun openCamera() {
    }

    /**
     * Set only around the sendGift call made from "key_go_on_send_gift", and null otherwise.
     */
    private var tempSendMemberGift:BeanUserInfo?=null
    /**
     * Group and other chats track under different names, then open the same panel.
     */
    override fun sendGift() {
        if(conversationType==MOConversationType.GroupChat){
            MessageTrack.groupMessageDetailBtnCk("礼物")
            MessageTrack.groupMessageDetailModuleShow("礼物模块")
        }else{
            MessageTrack.messageDetailBtnCk("礼物")
            MessageTrack.messageDetailModuleShow("礼物模块")
        }
        showGiftPanel()
    }

    private fun showGiftPanel(){
        val panelFragmentName = GiftPanelFragment::class.java.name
        // The panel is added, not replaced, in fl_fragment_pannel under its class-name tag, with
        // open and close animations.
        val fragmentTransaction = childFragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(
            com.obnetra.gochat.lib.tool.R.anim.open_anim_up_in2,
            com.obnetra.gochat.lib.tool.R.anim.close_anim_down_out2
        )
        GiftPanelFragment.normalSendInstance(conversationType,chatId,tempSendMemberGift).also{ fragment->
            fragment.setDismissListener {
                // Closing the panel shows the input again, restores the normal keyboard listener,
                // scrolls down and removes the fragment.
                binding.chatInputView.visible()
                resetKeyboardListener()
                performScrollToBottom()
                removePanelFragment(panelFragmentName)
            }
            fragmentTransaction.add(R.id.fl_fragment_pannel, fragment, panelFragmentName)
        }
        fragmentTransaction.commit()
        // After 300 ms the keyboard listener is swapped so the input stays invisible while the
        // keyboard is up; isAdded guards against a fragment that has already left.
        binding.cusActionBar.postDelayed(300) {
            if (!isAdded) return@postDelayed
            binding.cusActionBar.setOnKeyboardListener { isPopup, dis ->
                //  键盘收起完成才显示底部
                binding.chatInputView.visibleOrInvisible(!isPopup)
            }
        }
    }

    private fun showCpGiftPanel() {
        // Loads the CP gift list in a coroutine and passes the result to CpGiftResultHandler.
        mLaunch {
            val f= httpFlow {
                CpChatGiftListLoader().load()
            }
            next(f){
                CpGiftResultHandler(this@ChatFragment).handle(it)
            }
        }
    }

    /**
     * 移除+面板
     */
    internal fun removePanelFragment(panelFragment: String) {
        // Does nothing when no fragment has that tag.
        val panel = childFragmentManager.findFragmentByTag(panelFragment)
        if (panel != null) {
            val gifPanelTransaction = childFragmentManager.beginTransaction()
            gifPanelTransaction.remove(panel)
            gifPanelTransaction.commit()
        }
    }
    fun removeKeyboardListener(){
        // Posted so the listener is cleared after pending work on the action bar.
        binding.cusActionBar.post{
            binding.cusActionBar.setOnKeyboardListener(null)
        }
    }
    fun resetKeyboardListener(){
        // Waits 500 ms, then enables keyboard tracking and routes keyboard changes back to
        // chatInputView.onKeyboardPop.
        mLaunch(mMain) {
            delay(500)
            binding.cusActionBar.setKeyBoardEnable(true)
            binding.cusActionBar.setOnKeyboardListener { isPopup, dis ->
                binding.chatInputView.onKeyboardPop(isPopup, dis)
            }
        }
    }
    override fun sendPhrase() {
        val panelFragmentName = CustomerPhraseFragment::class.java.name
        val fragmentTransaction = childFragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(
            com.obnetra.gochat.lib.tool.R.anim.open_anim_up_in2,
            com.obnetra.gochat.lib.tool.R.anim.close_anim_down_out2
        )
        // The customer phrase panel dims the container while open and makes it transparent again
        // on dismiss; a chosen phrase is sent as a Customer-type notify message for this chat.
        CustomerPhraseFragment().setFragmentDismissCall {
            binding.flFragmentPannel.backgroundResource = com.obnetra.gochat.lib.tool.R.color.transparent
            removePanelFragment(panelFragmentName)
        }.setSendPhraseMsg { phrase->
            chatViewModel.sendMessage(
                MOMessage.createNotifyMessage(chatId,MOConversationType.Customer,phrase,true)
            )
        }.also{ fragment ->
            val bundle = Bundle()
            // The chat id is passed to the panel through its arguments.
            AroHelper.run { bundle.withId(chatId) }
            fragment.arguments = bundle
            binding.flFragmentPannel.backgroundResource = com.obnetra.gochat.lib.common.R.color.black_0c101b_30
            fragmentTransaction.add(R.id.fl_fragment_pannel, fragment, panelFragmentName)
        }
        fragmentTransaction.commit()

    }

    override fun sendCall() {
        // Starts a call with entrance 2, at most once per 2 s under the "sendCall" key.
        if(DebouncingUtils.isValid("sendCall",2*1000)){
            callViewModel.goCall(requireActivity(),chatId, entrance = 2)
        }
    }

    /**
     * Only tracked, and only for group chats.
     */
    override fun sendRed() {
        if(conversationType==MOConversationType.GroupChat){
            MessageTrack.groupMessageDetailBtnCk("群红包")
        }
    }

    /**
     * Sends a voice invite with type 1 and two empty strings.
     */
    override fun sendVoiceInv() {
        chatViewModel.sendVoiceInvite(1,"","")
    }

    override fun sendGameH5(game: BeanGame) {
        checkGameH5Permission(game)
    }
    /** A game of the family chat opens once the family's level is known (initGameH5Observer). */
    fun checkGameH5Permission(game: BeanGame){
        // The answer arrives as CheckGameH5PermissionSuccess or CheckGameH5PermissionError in
        // initGameH5Observer.
        gameH5ViewModel.checkGameH5Permission(chatId, game)
    }

    /**
     * Type 1 calls sendTouzi and type 2 sendCaiquan; other values do nothing.
     */
    override fun sendGameLocal(type: Int) {
        when(type){
            1 -> chatViewModel.sendTouzi()
            2 -> chatViewModel.sendCaiquan()
        }
    }

    override fun sendGuard() {
        // No network means a toast and no request.
        if (!NetworkUtils.isConnected()) {
            toast(com.obnetra.gochat.lib.common.R.string.network_error)
            return
        }
        // Guardian info and the contact are fetched in a coroutine, then the display is shown on
        // the main thread.
        mLaunch {
            val cur= ProHelper.message.getGuardianInfo(chatId)
            val ti = MessageClient.instance.contactManager().getContactById(chatId)
            withContext(Dispatchers.Main){
                MessageGuardDisplay(ti, this@ChatFragment, cur).show()
            }
        }
    }

    override fun sendNobles() {
        // Requests the noble info; the result is handled by the settings view model.
        singleChatSettingViewModel.getUserNobleInfo(chatId)

    }

    override fun sendRTCInvite(callType: Int) {
        chatViewModel.sendRTCInvite(callType)
    }

    override fun goVoiceRoom(roomId: Long) {
        ProHelper.dating.goVoiceChat(requireContext(),roomId,1)
    }
    /**
     * Sets the tracking title by conversation type before entering the room.
     */
    override fun goDatingRoom(roomId: Long, roomType: Int,token: String) {
        //单聊--站内分享--聊天界面
        MessageTrack.setCurrentScreenTitle(if(conversationType == MOConversationType.SingleChat) "私聊站内分享" else  "群聊站内分享")
        ProHelper.dating.goVoiceChat(requireContext(),roomId,roomType,token)
    }

    override fun sendCouple(chatId: Long, couple: MOMsgCoupleInvite,onFinishRequest: () -> Unit) {
        chatViewModel.sendCouple(chatId,couple,onFinishRequest)
    }

    override fun sendRelationship(chatId: Long, relationship: MOMsgRelationshipInvite) {
        chatViewModel.sendRelationship(chatId,relationship)
    }

    override fun onItemAction(action: Int, position: Int) {
        super.onItemAction(action, position)
        when(action){
            ChatAdapter.ACTION_CLICK_RESEND->{
                // A partially banned account cannot resend; position indexes mAdapter.datas.
                if (!isCanSend()) return
                //重发消息
                val message = mAdapter.datas[position]
                chatViewModel.resend(message)
            }
            // Tapping one's own avatar opens one's own profile.
            ChatAdapter.ACTION_CLICK_MYSELF_AVATAR->{
                setTrackCurrentTitle()
                AroHelper.Mine.goPersonalDetail(UserInfoUtils.instance.userId)
            }
            ChatAdapter.ACTION_CLICK_FROM_AVATAR->{
                val message = mAdapter.datas[position]
                when(conversationType){
                    MOConversationType.SingleChat->{
                        // In single chats the other user's profile opens unless the account is
                        // official.
                        if (!GlobalConfig.instance.isOfficial(chatId)) {
                            setTrackCurrentTitle()
                            AroHelper.Mine.goPersonalDetail(chatId)
                        }
                    }
                    // Group avatar taps only track a module show here.
                    MOConversationType.GroupChat ->{
                        MessageTrack.groupMessageDetailModuleShow("点击头像弹窗")
                        val item = message as ChatMessageItem
                    }
                    MOConversationType.Customer ->{
                        // In customer chats the profile opens only when the current user is a
                        // customer-service account.
                        if (UserInfoUtils.instance.isCustomer) {
                            AroHelper.Mine.goPersonalDetail(chatId)
                        }
                    }
                    else ->{

                    }
                }
            }
        }
    }

    /**
     * Both lists report back through gameH5ViewModel.state.
     */
    private fun requestGameH5(){
        gameH5ViewModel.getFloatGameList()
        gameH5ViewModel.getKeyboardGameList()
    }
    /**
     * 更新游戏消息出来的状态
     */
    fun updateGameMessageState(moMessage: MOMessage, status:Int){
        // Forwards the game message and its new status to the view model.
        chatViewModel.updateGameMessageState(moMessage, status)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        binding.classicsHeader.visible()
        // When loadBeforeMessages returns false there is nothing older, so pull-to-refresh is
        // turned off and the header closed.
        if(!chatViewModel.loadBeforeMessages()){
            //没有更多数据
            refreshLayout.setEnableRefresh(false)
            refreshLayout.closeHeaderOrFooter()
        }
    }

    /**
     * Loads messages after the current range; the result comes back as UpdateList.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        chatViewModel.loadAfterMessages()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful CHOOSE_ALBUM results are read, and nothing is sent while partially
        // banned.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CHOOSE_ALBUM) {
                val mediaList = PictureSelector.obtainMultipleResult(data)
                if(!mediaList.isNullOrEmpty() && isCanSend()){
                    mediaList.forEach {
                        // Only image MIME types are sent: "image/jpeg" passes, "video/mp4" is
                        // skipped, and a null type becomes "" and is skipped.
                        val mimeType = it.mimeType?.lowercase()?:""
                        if(mimeType.startsWith("image")){
                            chatViewModel.sendImage(it.finalPath)
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so the banner disappears after the permission is granted in
        // settings.
        if(NotificationUtils.checkNotificationPermission()){
            binding.lnNotify.root.gone()
        }else{
            binding.lnNotify.root.visible()
            binding.lnNotify.root.setOnClickListener{
                // From API 33, POST_NOTIFICATIONS is a runtime permission and is requested first;
                // older versions open the notification settings.
                if (Build.VERSION.SDK_INT >= 33) {
                    checkNotifyPermission()
                } else {
                    NotificationUtils.goNotificationSetting(requireContext())
                }

            }
        }
    }
    /**
     * If the permission is still missing after the request, the settings page opens.
     */
    private fun checkNotifyPermission(){
        permissionLauncher.launch(
            arrayOf(Manifest.permission.POST_NOTIFICATIONS)
        ) { _, _ ->
            if(!NotificationUtils.checkNotificationPermission()){
                NotificationUtils.goNotificationSetting(requireContext())
            }
        }
    }

    /**
     * Stops voice playback whenever the screen pauses.
     */
    override fun onPause() {
        super.onPause()
        AudioOrderPlayer.instance.stop()
    }

    /**
     * Visibility also drives the in-chat flag, and becoming visible clears this chat's
     * notifications.
     */
    override fun onVisibleChange(isVisible: Boolean) {
        super.onVisibleChange(isVisible)
        MessageUtils.setInNowChat(isVisible)
        if(isVisible){
            NotificationUtils.clearNotification(chatId)
        }
    }

    /**
     * Only group chats show the game banner, so other types ignore keyboard changes.
     */
    override fun onChatInputKeyboardStatus(isPopup: Boolean) {
        super.onChatInputKeyboardStatus(isPopup)
        if(conversationType!=MOConversationType.GroupChat){
            return
        }
        // While the keyboard is up the banner is hidden; when it closes, the banner returns only
        // if it was not closed and has at least one item.
        if(isPopup){
            if(binding.clGameH5.visibility==View.VISIBLE){
                binding.clGameH5.gone()
            }
        }else{
            if(isH5Close){
                binding.clGameH5.gone()
            }else{
                if(binding.gameH5Banner.adapter.realCount>0){
                    binding.clGameH5.visible()
                }else{
                    binding.clGameH5.gone()
                }
            }
        }
    }

    /**
     * Collapses the input before the screen closes.
     */
    private fun finishInternal() {
        binding.chatInputView.setInputMode(NoneState())
    }

    private fun setTrackCurrentTitle(){
        MessageTrack.setCurrentScreenTitle(if(conversationType==MOConversationType.SingleChat) "单聊详情" else "群聊详情")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the main looper's message logging, which affects the whole process, not just this
        // screen.
        Looper.getMainLooper().setMessageLogging(null)
    }

    private fun showSummonDialog() {
    }

    /** The ice-break lines sit above the input; a tapped line is sent as an ice-break text. */
    private fun initIceBreak(contactInfo: BeanContactInfo) {
        // Inserts the ice-break view just before the input view in the same parent, detaching it
        // from any other parent first; addView would throw for a view that already has a parent,
        // and the identity check keeps repeated calls from adding it twice.
        val parent = binding.chatInputView.parent as ViewGroup
        if (iceBreakView.parent !== parent) {
            (iceBreakView.parent as? ViewGroup)?.removeView(iceBreakView)
            parent.addView(iceBreakView, parent.indexOfChild(binding.chatInputView))
        }
        // The list arrives through iceBreakList, observed in initFragmentResultLiveData.
        chatViewModel.getIceBreakList_2()
    }

    /**
     * Returns a copy of the last emitted items, or an empty list before any emission.
     */
    override fun getMessages(): List<BaseMessageItem> {
        return chatViewModel
            .messageListStateLiveData.value?.messageItems?.toMutableList()?: mutableListOf()
    }

    /**
     * Every send path in this class that checks it refuses to send while the account is partially
     * banned.
     */
    override fun isCanSend(): Boolean {
        return !AroHelper.Report.appealService.isAccountPartBan()
    }

    override fun sendText(content: String, recallMode: Int) {
        val userIdString = binding.chatInputView.getUserIdString()
        // Any @-mentioned user ids turn the text into an @ message with the input's spans;
        // otherwise it goes out as plain text with its recall mode.
        if (userIdString.isNotEmpty()) {
            //发送@消息
            chatViewModel.sendAt(content,userIdString,binding.chatInputView.getSpanAll())
        }else{
            chatViewModel.sendText(content, recallMode)
        }
    }

    /**
     * Replies carry the mentioned user ids as well.
     */
    override fun sendReply(content: String, replyMsg: MOMessage) {
        val userIdString = binding.chatInputView.getUserIdString()
        chatViewModel.sendReply(content, replyMsg,userIdString)

    }

    override fun sendAudio(duration: Long, filePath: String) {
        toast("TODO")
    }

    /**
     * Checks revocation before the ban check, so a revoked target shows its toast even for a
     * banned account.
     */
    fun sendVoice(duration: Long,filePath: String,txt:String){
        if(checkRevoked()){
            return
        }
        if (isCanSend()) {
            chatViewModel.sendVoice(duration.toLong(), filePath)
        }
    }
    /**
     * Only single chats are checked; a loaded target whose revoked value is 3 shows a toast and
     * blocks the action, and a null target passes.
     */
    private fun checkRevoked():Boolean{
        if (conversationType == MOConversationType.SingleChat) {
            targetInfo?.user?.let {
                if (it.revoked == 3) {
                    toast(R.string.message_toast_gyhyzx)
                    return true
                }
            }
        }
        return false
    }

    private fun initViewClick() {
    }
    companion object{
        /**
         * Request code the album picker is started with and onActivityResult matches.
         */
        const val CHOOSE_ALBUM = 19
    }


}
