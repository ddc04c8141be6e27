package com.obnetra.gochat.module.dating.ui.voice

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.NetworkUtils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.IVoiceRoomAct
import com.obnetra.gochat.lib.api.arouter.IVoiceRoomAudioPermission
import com.obnetra.gochat.lib.api.arouter.bean.Banner
import com.obnetra.gochat.lib.api.arouter.bean.BeanGiftReply
import com.obnetra.gochat.lib.api.arouter.bean.BeanPk2ExtParams
import com.obnetra.gochat.lib.api.arouter.bean.GameBoxProgressData
import com.obnetra.gochat.lib.api.arouter.bean.ItemPk2Ext
import com.obnetra.gochat.lib.api.arouter.bean.Pk2InviteInfo
import com.obnetra.gochat.lib.api.arouter.bean.RoomMulPk2ExtParams
import com.obnetra.gochat.lib.api.arouter.gcenum.RechargeDialogSource
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setTextNoPadding
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.widget.dialog.NiceListDialog
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.lib.utils.JsonUtils
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toJson
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.lib.utils.tryLaunch
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.databinding.ActivitiyVoiceChatBinding
import com.obnetra.gochat.module.dating.ui.voice.face.StickerFragment
import com.obnetra.gochat.module.dating.ui.voice.room.BaseVoiceRoomFragment
import com.obnetra.gochat.module.dating.ui.voice.room.VoiceRoomNormalFragment
import com.obnetra.gochat.module.dating.utils.EntryPlayQueue
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatUtils
import com.obnetra.gochat.module.dating.viewmodels.GameState
import com.obnetra.gochat.module.dating.viewmodels.LuckyBagState
import com.obnetra.gochat.module.dating.viewmodels.LuckyBagViewState
import com.obnetra.gochat.module.dating.viewmodels.TopRightState
import com.obnetra.gochat.module.dating.widget.msglist.LiveMessageRecyclerHelper
import com.obnetra.gochat.module.message.giftqueue.GiftPlayQueue2
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.BaseMessageItem
import com.obnetra.gochat.module.message.widgets.voicechat.VoiceChatView
import com.obnetra.im.sdk.model.MSocketConnectState
import com.tencent.mars.xlog.Mloger
import com.valtador.lib.music.utils.MusicEventHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VoiceChatActivity : BaseActivity<ActivitiyVoiceChatBinding>(), VoiceChatView,
    IVoiceRoomAct, IVoiceRoomAudioPermission {

    private var baseVoiceRoomFragment: BaseVoiceRoomFragment<*>? = null
    private var entryPlayQueue: EntryPlayQueue? = null
    private var giftPlayQueue: GiftPlayQueue2? = null
    private var liveMessageRecyclerHelper: LiveMessageRecyclerHelper<BaseMessageItem>? = null
    val voiceChatHelper: VoiceChatHelper = VoiceChatHelper.instance


    private fun initObserve() {
        // The collection lives in lifecycleScope, so it stops only when the activity is destroyed
        // and keeps running while stopped.
        lifecycleScope.launch {
            viewModels.viewState.collect { value ->
                onStateChange(value)
            }
        }

        uiViewModels.viewState.observe(this, initObserveUiState())

        viewModels.giftState.observe(this, initObserveGiftState())

        EventHelper.changeAppBackOrFront().observe(this) {
            if (it) {
                // The float queue moves to its next animation only when the event value is true.
                redWorldFloatQueue.nextAnim()
            }
        }
        VoiceChatEvent.interruptKeyboardListen().observe(this) {
            binding.viewInput.setInterruptedKeyboardListen(it)
        }
        VoiceChatEvent.updateVoiceName().observe(this) {
            VoiceChatHelper.instance.info?.run {
                binding.tvVoiceChatTitle.setTextNoPadding(name)
            }
        }

        VoiceChatEvent.voiceRoomInviteNotify().observe(this) {
            viewModels.sendShareMsg()
        }

        VoiceChatEvent.voiceRoomShareNotify().observe(this) {
            shareVoiceRoom()
        }

        VoiceChatEvent.updateVoiceInfo().observe(this) {
            refreshRoomInfoView()
        }

        VoiceChatEvent.refreshInputViewEvent().observe(this) {
            binding.ltBottom.refreshViewState()
        }

        VoiceChatEvent.showPersonalProfileDialog().observe(this) {
            mLaunch(mMain) {
                initObservePersonalProfile(it)
            }
        }
        VoiceChatEvent.voiceRoomMuteEvent().observe(this) {
            giftPlayQueue?.setMute(it)
        }
        VoiceChatEvent.inviteUpMicEvent().observe(this) {
            mLaunch(mMain) {
                initObserveInviteUpMic(it)
            }
        }
        VoiceChatEvent.changeRoomEvent().observe(this) {
            refreshRoomInfoView()
            initVoiceRoomTypeView()
            getRecycleViewLocation()
            binding.ltBottom.refreshViewState()
            // A room change closes the sticker panel and hides the PK2 background, so state from
            // the old room is not carried over.
            mFragmentHelper.hide(StickerFragment::class.java.name)
            binding.ivPk2TopBg.gone()
            mLaunch {
                initObserveChangeRoom()
            }
        }

        giftViewModel.sendGiftState.observe(this) {
            when (it) {
                // Codes 807 and 803 both open the recharge dialog for group gifts; any other code
                // is ignored.
                807 -> AroHelper.Mine.getWalletProvider()
                    .showRechargeWithCodeDialog(this, RechargeDialogSource.rds_group_gift, it!!)
                803 -> AroHelper.Mine.getWalletProvider()
                    .showRechargeWithCodeDialog(this, RechargeDialogSource.rds_group_gift, it!!)
                else -> {
                }
            }
        }
        //礼物发送成功
        EventHelper.getSendGiftSuccessEvent().observe(this,
            object : Observer<BeanGiftReply> {
                override fun onChanged(result: BeanGiftReply) {
                    val sendGiftParam = result.sendGiftParam ?: return
                    // A roomId of 0 ends handling here, so neither the ranking total nor the combo
                    // view is touched for such a send.
                    if (sendGiftParam.roomId == 0L) {
                        return
                    }
                    // Gifts of type 5 are left out of the room ranking total, but they still reach
                    // the combo view below.
                    if (sendGiftParam.gift.type != 5) {
                        // Ranking value added for this send is the per-gift coin times the count
                        // times the number of recipients, e.g. num 3, coin 100, 2 mic users gives
                        // 3 * 100 * 2 = 600. The first product is taken before toLong.
                        val roomTopThree = (sendGiftParam.num * sendGiftParam.gift.coin).toLong() * sendGiftParam.micUsers.size //单个礼物的价值 * 数量，送个多少个人
                        VoiceChatHelper.instance.updateRoomTopThree(roomTopThree)
                    }
                    binding.cusGiftComboView.setSendGiftParam(sendGiftParam)
                }
            }
        )

        // A failed send puts the combo view into its failed state.
        EventHelper.getSendGiftFailEvent().observe(this, { binding.cusGiftComboView.setComboFail() })
        VoiceChatEvent.updateTopRightThree().observe(this) {
            updateTopRightThree(VoiceChatHelper.instance.topRightThree)
        }

        VoiceChatEvent.updateOnlineCount().observe(this) {
            binding.tvNumber.text = voiceChatHelper.curOnlineCount.toString()
        }

        VoiceChatEvent.performScrollToBottomEvent().observe(this) {
            performScrollToBottom()
        }

        VoiceChatEvent.voiceChatGiftEvent().observe(this) {
            // Gift handling runs on the Default dispatcher, off the main thread, through
            // tryLaunch.
            lifecycleScope.tryLaunch(Dispatchers.Default) {
                initObserveVoiceChatGift(it)
            }
        }
        //红榜获取榜单数据监听----------------------------------------------------
        val topRightState = viewModels.topRightState
        topRightState.observe(this) {
            when (it) {
                is TopRightState.GetSuccess -> {
                    showTopRight(it.reply)
                }
                is TopRightState.GetError -> {
                    this.toast(it.msg)
                    binding.flFirst.gone()
                    binding.flTwo.gone()
                    binding.flThree.gone()
                }
            }
        }


        VoiceChatEvent.updateVoiceRoomHotEvent().observe(this) { it ->
            setVoiceRoomHot(it)
        }
        VoiceChatEvent.tickedOutRoomEvent().observe(this) {
            // The owner stays in the room on a kick event; anyone else is told and the screen
            // closes.
            if (!VoiceChatHelper.instance.isOwner()) {
                R.string.dating_be_kitout_room.string().toastShort()
                finish()
            }
        }
        VoiceChatEvent.voiceRoomInputText().observe(this) {
            binding.viewInput.addText(it)
        }
        VoiceChatEvent.voiceRoomSendText().observe(this) {
            sendText(it)
        }

        VoiceChatEvent.showDatingDataDialogEvent().observe(this) {
            showDatingInfoDialog()
        }
        VoiceChatEvent.showAnnouncementEditEvent().observe(this) {
            showVoiceRoomAnnouncementEditDialog()
        }

        VoiceChatEvent.voiceChatJoinRoomEvent().observe(this) { msg ->
            Mloger.D("有人入场   ${msg.from}")

            //用户进房 有坐骑时播放进场动画
            VoiceChatUtils.getSimpleVoiceUserInfoByMsgExtraData(msg)?.apply {
                item?.run {
                    val frames = join

                    val cusGiftComboView = binding.cusGiftComboView
                    val value = cusGiftComboView.isVisible
                    // The entry animation is queued only when the user has join frames and the
                    // gift combo view is hidden, so mount entries never overlap a combo.
                    if (null != frames && !value) {
                        entryPlayQueue?.push(this@apply, frames)
                    }

                    // Join handling runs whether or not an animation was queued; the combo
                    // visibility is passed along.
                    mLaunch { initObserveJoinRoom(this@run, value, msg) }
                }
            }
        }
        VoiceChatEvent.refreshGameStatus().observe(this) {
            gameAdapter.data?.forEach { item ->
                if (item.id == it.gameId) {
                    // The helper's game data is refreshed for the matching id before the list item
                    // itself is updated.
                    VoiceChatHelper.instance.refreshGameData(it.gameId, it.status)
                    item.status = it.status
                    item.url = it.url
                    gameAdapter.notifyDataSetChanged()
                }
            }
        }
        VoiceChatEvent.shareGameJoin().observe(this) {
            viewModels.reportRoomGameClick(it.gameId)
            viewModels.checkGameStatus(it)
        }

        VoiceChatEvent.updateRoomBackgroundEvent().observe(this) {
            refreshRoomBackground()
        }
        MusicEventHelper.showMusicPlayerEvent().observe(this) {
            binding.ltBottom.refreshViewState()
        }
        MusicEventHelper.nowPlayStatusEvent().observe(this) {
            binding.ltBottom.refreshViewState()
        }
        //游戏宝箱领奖
        EventHelper.gameBoxReward().observe(this) {
            AroHelper.Games.getGamesService().showBoxGameReward(this,it)
            // The box info is kept while the room is floating and cleared only after the reward
            // opens in the full room.
            if(!VoiceChatHelper.instance.isFloat()){
                VoiceChatHelper.instance.setBoxGet(null) //奖励打开成功后删除宝箱信息
            }
        }
        EventHelper.voiceShowAllMicGiftDialog().observe(this) {
            mLaunch {
                initObserveAllMicGift()
            }
        }
        EventHelper.voiceShowUserGiftDialog().observe(this) {
            mLaunch {
                initObserveUserGift(it)
            }
        }
        //显示所有的游戏弹窗
        VoiceChatEvent.openListGameMoreDialog().observe(this, {
            showMoreGame()
        })
        //处理游戏跳转
        VoiceChatEvent.dealGameJump().observe(this, {
            VoiceChatHelper.instance.getTotalGameList()?.games?.find { game ->
                game.id == it.id
            }?.run {
                Mloger.i("dealGameJump:${this}")
                dealGameJump(this)
            }
        })
        //幸运红包回调
        viewModels.luckyBagViewState.observe(this) { state ->
            when (state) {
                is LuckyBagState.ReceiverLuckyBagResult -> {
                    uiViewModels.showLuckyBagDialog(
                        state.viewPosition,
                        state.bagId,
                        state.result,
                        state.isFromMsg
                    )
                    // Marks this bag as grabbed in the countdown queue, so it is not offered
                    // again.
                    voiceChatHelper.redListCountDownQueue?.receviceRed(state.bagId) //抢过了
                }

                is LuckyBagState.ReqLuckyBagDetail -> {
                    showLuckyBagReceiveDetailDialog(state.reply)
                }
            }
        }

        //接收红包弹窗
        VoiceChatEvent.receiverLuckyBagDialog().observe(this) {
            // second picks the action: true tries to receive the bag at the message list's
            // position, false only asks for the receive details.
            if (it.second) {
                viewModels.receiverLuckyBag(
                    this.getViewPosition(binding.ltMsg),
                    it.first.toLong(),
                    true
                )
            } else {
                viewModels.requestLuckyBagReceiveDetail(it.first.toLong())
            }
        }
        //转盘进度通知
        EventHelper.wheelProgressNotify().observe(this) {
            mLaunch(Dispatchers.Main) {  //保持在主线程调用
                initObserveWheel(it)
            }
        }

        VoiceChatEvent.receiverWorldBagFloat().observe(this) {
            redWorldFloatQueue.setViewBind(binding.flFloat)
            redWorldFloatQueue.push(it)
        }
        //请求领取详情界面
        VoiceChatEvent.requestLuckyBagReceiveDetail().observe(this) {
            luckyBagViewModel.requestLuckyBagReceiveDetail(it)
        }

        luckyBagViewModel.viewState.observe(this) {
            when (it) {
                is LuckyBagViewState.RequestLuckyBagReceiveDetailSuccess -> {
                    showLuckyBagReceiveDetailDialog(it.reply)
                    // After the details load, the personal receive view is hidden.
                    binding.luckBagMeReceiveView.gone()
                }
                is LuckyBagViewState.RequestLuckyBagReceiveDetailError -> {
                    it.msg.toastShort()
                }
            }
        }

        //房间游戏回调
        viewModels.gameState.observe(this) {
            when (it) {
                is GameState.SendDiceSuccess -> {
                }
                is GameState.SendLuckyNumberSuccess -> {

                }
            }
        }
        //刷新消息
        VoiceChatEvent.updateMessageEvent().observe(this) {
            updateMessage(it)
        }
        //个人资料
        VoiceChatEvent.showUserProfileDialog().observe(this) {
            mLaunch(mMain) {
                initObserveUserProfile(it)
            }
        }
        EventHelper.showPersonalProfileDialog().observe(this) {
            mLaunch(mMain) {
                initObserveEventProfile(it)
            }
        }
        VoiceChatEvent.sendStickerEvent().observe(this) {
            viewModels.sendSticker(it)
        }
        VoiceChatEvent.clearVoiceMessage().observe(this) {
            liveMessageRecyclerHelper?.clearData()
        }
        //开箱动画结束通知
        VoiceChatEvent.boxOpenFinish().observe(this) {
            viewModels.getGame(voiceChatHelper.voiceChatId)
        }
        //游戏宝箱开启消息
        EventHelper.gameBoxWillOpen().observe(this) {
            // Box open messages share the float queue with world red bags, so their animations
            // play one after another.
            redWorldFloatQueue.setViewBind(binding.flFloat)
            redWorldFloatQueue.push(it)
        }
        //开箱轮询 等待中的宝箱时间 同步
        VoiceChatEvent.boxOpenPoll().observe(this) { eventInfo ->
            VoiceChatHelper.instance.getTotalGameList()?.games?.find { game ->
                game.gt == 2 && game.url == "box"
            }?.run {
                // The box game is the one with gt 2 and url "box". If its ext does not parse, the
                // poll result is dropped and the list is not refreshed.
                val json = JsonUtils.getDataJson<GameBoxProgressData>(ext)
                if (null != json) {
                    json.openBoxId = eventInfo.boxId
                    json.openTime = eventInfo.openTime
                    ext = json.toJson()
                    viewModels.handleGameList(VoiceChatHelper.instance.getTotalGameList())
                }
            }
        }
        //创建pk弹窗
        VoiceChatEvent.showPkSelectUserDialog().observe(this) {
            showPkSelectDialog(it)
        }
        VoiceChatEvent.showPkCreateDialog().observe(this) {
            showPkCreateDialog(it)
        }
        VoiceChatEvent.showPkTimeLimitDialog().observe(this) {
            val contentList: ArrayList<String> = arrayListOf()
            contentList.add(com.obnetra.gochat.lib.common.R.string.time_limit_5_min.string())
            contentList.add(com.obnetra.gochat.lib.common.R.string.time_limit_10_min.string())
            contentList.add(com.obnetra.gochat.lib.common.R.string.time_limit_30_min.string())
            contentList.add(com.obnetra.gochat.lib.common.R.string.time_limit_60_min.string())
            contentList.add(R.string.dating_pk_time_limit_hand_end.string())
            //5种方式  timeLimitType 1：5分钟  2：10分钟 3:30分钟 4:1小时 5:手动结束
            NiceListDialog(true).setTitle(R.string.dating_time_limit.string())
                .setContent(*contentList.toTypedArray())
                .setOnItemListener { index, value ->
                    when (index) {
                        // The list index maps to timeLimitType as index + 1: index 0 is 5 minutes,
                        // 1 is 10, 2 is 30, 3 is 60, and 4 is manual end, matching the order the
                        // labels were added above.
                        0 -> {
                            it.timeLimitType = 1
                        }
                        1 -> {
                            it.timeLimitType = 2
                        }
                        2 -> {
                            it.timeLimitType = 3
                        }
                        3 -> {
                            it.timeLimitType = 4
                        }
                        4 -> {
                            it.timeLimitType = 5
                        }
                    }
                    // Only the five listed rows reopen the create dialog with the chosen type; the
                    // PK object is passed on by reference, so the type set above travels with it.
                    if (index in 0..4) {
                        showPkCreateDialog(it)
                    }
                }
                .setOnDismissListener {
                    // Dismissing the list without choosing also returns to the create dialog, with
                    // timeLimitType unchanged.
                    showPkCreateDialog(it)
                }
                .show(this)
        }
        VoiceChatEvent.showSelectPkGiftDialog().observe(this) {
            showPkGiftSelectDialog(it)
        }

        VoiceChatEvent.showPkingDialog().observe(this) { pkId ->
            if (!NetworkUtils.isConnected()) {
                toast(com.obnetra.gochat.lib.common.R.string.network_error.string())
                return@observe
            }
            showPkDialog(pkId)
        }
        VoiceChatEvent.pkResultPush().observe(this) {
            when (it.status) {
                1 -> {
                    val gamesService = AroHelper.Games.getGamesService()
                    // While PK2 is running, the result dialog is suppressed, but the PK data is
                    // still reset below.
                    if (!gamesService.isPk2OnGoing()) {
                        //PK2进行中时不弹窗
                        showPkDialog(it.pkId)
                    }
                    // Status 1 resets with the pushed pkId, while status 2 and the end
                    // notification reset with "0". Other statuses change nothing.
                    resetPkData(it.pkId.toString())
                }
                2 -> {
                    resetPkData("0")
                }
            }
        }
        VoiceChatEvent.notifyPkEnd()
            .observe(this) { resetPkData("0") }

        VoiceChatEvent.notifyPk2OnGoing().observe(this) {
            Mloger.i("notifyPk2OnGoing:$it")
            VoiceChatHelper.instance.getTotalGameList()?.games?.find { game ->
                game.gt == 2 && game.url == "pk"
            }?.run {
                Mloger.i("notifyPk2OnGoing:$ext")
                val pk2ExtParams = JsonUtils.getDataJson<BeanPk2ExtParams>(ext)
                if (null != pk2ExtParams) {
                    //执行数据更新
                    if (pk2ExtParams.pkList.isNullOrEmpty()) {
                        pk2ExtParams.pkList = arrayListOf()
                    }
                    // A new PK entry is written only when both sides are known; otherwise ext is
                    // left as parsed and the list is not refreshed.
                    if (it.leftUser != null && it.rightUser != null) {
                        pk2ExtParams.pkList.add(
                            ItemPk2Ext(
                                it.id,
                                it.leftUser!!.id,
                                it.rightUser!!.id,
                                1
                            )
                        )
                        //房间中pk开始，清空邀请信息
                        if (it.leftUser != null && it.leftUser!!.id == UserInfoUtils.instance.getUserId()) {
                            //邀请人清空
                            pk2ExtParams.inviteInfo = null
                        } else if (it.rightUser != null && it.rightUser!!.id == UserInfoUtils.instance.getUserId()) {
                            //被邀请人清空
                            pk2ExtParams.inviteInfo = null
                        }
                        // The edited params go back into the game's ext JSON, and handleGameList
                        // is re-run so the game list reflects them.
                        ext = pk2ExtParams.toJson()
                        // The PK view opens only when no PK dialog is already showing, so a second
                        // start does not stack dialogs.
                        if (!VoiceChatHelper.instance.isPkDialogShow()) {
                            mLaunch(mMain) {
                                initObservePkShow(this@run)
                            }
                        }
                        viewModels.handleGameList(VoiceChatHelper.instance.getTotalGameList())
                    }
                }
            }
        }

        EventHelper.getSocketConnectEvent().observe(this) {
            // After a reconnect, banners are refetched only when the adapter holds none, while
            // games are always refetched.
            if (it == MSocketConnectState.CONNECTED) { //房间内正常加入连接
                //重连成功后，banner为空时刷新banner
                val dataSource: List<Banner>? = businessAdapter.list
                if (dataSource.isNullOrEmpty()) {
                    viewModels.getBanner()
                }
                //刷新游戏
                viewModels.getGame(VoiceChatHelper.instance.voiceChatId)
            }
        }

        VoiceChatEvent.notifyPk2End().observe(this) { pk ->
            VoiceChatHelper.instance.getTotalGameList()?.games?.find { game ->
                game.gt == 2 && game.url == "pk"
            }?.run {
                JsonUtils.getDataJson<BeanPk2ExtParams>(ext)?.run {
                    //清理该条数据
                    if (!pkList.isNullOrEmpty()) {
                        // Every entry with the ended PK's id is removed, so duplicates of that id
                        // go too.
                        pkList.removeAll { it.id == pk.id }
                    }
                    ext = this.toJson()
                    viewModels.handleGameList(VoiceChatHelper.instance.getTotalGameList())
                }
            }
        }

        EventHelper.notifyPk2InviteStatus().observe(this) { status ->
            VoiceChatHelper.instance.getTotalGameList()?.games?.find { game ->
                game.gt == 2 && game.url == "pk"
            }?.run {
                JsonUtils.getDataJson<BeanPk2ExtParams>(ext)?.run {
                    // true clears the pending invite; false stamps it with server time, creating
                    // the invite info when it is missing.
                    if (status) {
                        inviteInfo = null
                    } else {
                        if (inviteInfo == null) {
                            inviteInfo =
                                Pk2InviteInfo(
                                    inviteTime = MTimeUtils.getServerMillis()
                                )
                        } else {
                            // An existing invite keeps its other fields; only its time is
                            // refreshed.
                            inviteInfo!!.inviteTime = MTimeUtils.getServerMillis()
                        }
                    }
                    ext = this.toJson()
                    viewModels.handleGameList(VoiceChatHelper.instance.getTotalGameList())
                }
            }
        }

        EventHelper.showPk2CreateDialog().observe(this) {
            VoiceChatHelper.instance.getTotalGameList()?.games?.find { game ->
                game.gt == 2 && game.url == "pk"
            }?.run game@{
                JsonUtils.getDataJson<BeanPk2ExtParams>(ext)?.run {
                    //展示pk创建弹窗
                    mLaunch {
                        initObservePk2Create(this@game, this@run)
                    }
                }
            }
        }
        //房间多人PK开始
        VoiceChatEvent.roomMulPk2Start().observe(this) { event ->
            binding.ivPk2TopBg.visible()
            (baseVoiceRoomFragment as? VoiceRoomNormalFragment)?.roomMulPk2Start(event, VoiceChatHelper.instance.voiceChatId){
                binding.ivPk2TopBg.gone()
            }
            VoiceChatHelper.instance.getTotalGameList()?.games?.find { game ->
                game.gt == 2 && game.url == "pk"
            }?.run {
                JsonUtils.getDataJson<BeanPk2ExtParams>(ext)?.run {
                    //记录多人PK开始信息
                    multiplayerPk = RoomMulPk2ExtParams(
                        event.id,
                        event.leftScore,
                        event.rightScore,
                        event.leftTop,
                        event.rightTop,
                        event.startTime,
                        event.endTime,
                        event.creator
                    )
                    //更新到列表
                    ext = this.toJson()
                    viewModels.handleGameList(VoiceChatHelper.instance.getTotalGameList())
                }
            }
        }
        //房间多人PK结束
        VoiceChatEvent.roomMulPk2End().observe(this) { endId ->
            (baseVoiceRoomFragment as? VoiceRoomNormalFragment)?.roomMulPk2End(endId){
                binding.ivPk2TopBg.gone()
            }

            VoiceChatHelper.instance.getTotalGameList()?.games?.find { game ->
                game.gt == 2 && game.url == "pk"
            }?.run {
                // Ending clears the stored multi-player PK, and ext is rewritten even when it was
                // already null.
                JsonUtils.getDataJson<BeanPk2ExtParams>(ext)?.run {
                    //记录多人PK结束信息
                    if (multiplayerPk != null) {
                        // TODO: 更新浮窗数据
                        multiplayerPk = null
                    }
                    //更新到列表
                    ext = this.toJson()
                    viewModels.handleGameList(VoiceChatHelper.instance.getTotalGameList())
                }
            }
        }
        //房间多人PK礼物数据 上报将会回调此处更新
        VoiceChatEvent.roomMulPk2ValueUpdate().observe(this) { update ->
            (baseVoiceRoomFragment as? VoiceRoomNormalFragment)?.roomMulPk2ValueUpdate(update)
        }
        VoiceChatEvent.quitVoiceRoom().observe(this) {
            //退房
            voiceChatHelper.quitVoiceChat()
            // The room is left through the helper before the screen closes.
            finish() //activity执行退房后，关闭
        }

        EventHelper.getRefreshMsgBadgeEvent().observe(this) {
            binding.ltBottom.refreshViewState()
        }
        VoiceChatEvent.showOutRoomDialog().observe(this){
            outRoomDialog()
        }
        VoiceChatEvent.roomMulPk2StatusChangeEvent().observe(this) {
            Mloger.D("set isRoomPK2Playing ${it}")
            // The PK space is shown only while the room multi-player PK is playing.
            binding.pkSpace.visibleOrGone(it)
        }
        EventHelper.notifyScreenBallEveent().observe(this){
            showScreenBall(it)
        }
        EventHelper.bannerRefreshEvent().observe(this){
            // Only refresh type 3 refetches the banners.
            if (it == 3) {
                viewModels.getBanner()
            }
        }
    }
}
