/*
 * Receives the voice room push callbacks and turns each one into updates of the shared
 * VoiceChatHelper.instance state (room info, roles, mic seats, message list) and into posts on
 * VoiceChatEvent channels. String payloads are parsed with Gson through the TypeToken subclasses
 * in this package. An empty or unparseable payload ends the handler with no effect. Game related
 * handlers look games up in VoiceChatHelper.totalGameList, so they drop their message while that
 * list is null or lacks the game id. Slower work, such as parsing, image preloading, delays and
 * token requests, runs inside mLaunch blocks, some of them on MIO.
 */
package com.obnetra.gochat.module.dating.ui.voice.impl

import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.google.gson.Gson
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanAvatarFrame
import com.obnetra.gochat.lib.api.arouter.bean.VoiceGame
import com.obnetra.gochat.lib.api.arouter.gcenum.VoiceRoomMicApplyOp
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.message.bean.BeanHeadLines
import com.obnetra.gochat.lib.message.bean.BeanRecMicApplyChange
import com.obnetra.gochat.lib.message.bean.BeanSimpleVoiceUserInfo
import com.obnetra.gochat.lib.message.bean.BeanSticker
import com.obnetra.gochat.lib.message.bean.VoiceRoomRankItem
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.lib.message.listener.MOVoiceRoomListener
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.message.model.MOMessageType
import com.obnetra.gochat.lib.message.model.MOVoiceChatType
import com.obnetra.gochat.lib.message.bean.BeanAgoraToken
import com.obnetra.gochat.lib.utils.JsonUtils
import com.obnetra.gochat.lib.utils.MIO
import com.obnetra.gochat.lib.utils.mDelay
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastLong
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.http.DatingSocketApi
import com.obnetra.gochat.module.dating.ui.voice.VoiceRoomBanActivity
import com.obnetra.gochat.module.dating.utils.StickerUtils
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatUtils
import com.obnetra.gochat.module.message.utils.GiftDrawableCache
import com.obnetra.im.sdk.core.bean.BeanGameStatus
import com.obnetra.im.sdk.core.bean.BeanInviteJoinGame
import com.obnetra.im.sdk.core.bean.BeanSocketVoiceRoom
import com.tencent.mars.xlog.Mloger
import com.valtador.props.utils.PropsManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Routes voice room socket callbacks into VoiceChatHelper state and VoiceChatEvent posts. Most
 * handlers act only when the event's room id equals VoiceChatHelper.voiceChatId; changeOwner and
 * onRefreshMic do not check it.
 */
class MOVoiceRoomListenerImpl : MOVoiceRoomListener {

    /**
     * Messages for other rooms are ignored. Game and share messages get their content rewritten
     * before being stored, so later readers of the message list see the rewritten JSON, not the
     * wire content.
     */
    override fun onMessageReceived(message: MOMessage, isOffline: Boolean) {
        //如果所在语聊房和消息不是同一个房间
        if (VoiceChatHelper.instance.voiceChatId != message.conversationId) {
            return
        }

        when (message.msgType) {

            // Plain GROUP_GIFT messages are consumed with no effect; only GROUP_GIFT_V2 reaches
            // addGiftMsg.
            MOMessageType.GROUP_GIFT -> {}
            MOMessageType.GROUP_GIFT_V2 -> {
                VoiceChatHelper.instance.addGiftMsg(message)
            }

            MOMessageType.SendLuckyBag -> {
                // The lucky bag goes to the countdown queue only when one exists, but it is added
                // to the message list even when redListCountDownQueue is null.
                VoiceChatHelper.instance.redListCountDownQueue?.sendRed(message)
                VoiceChatHelper.instance.addMessage(message)
            }

            MOMessageType.VoiceChatGames -> {

                // Replaces the content with the matching VoiceGame as JSON. Example: content
                // {"game":3,"coin":500} finds the list item with id 3, sets its coin to 500 and
                // stores that item's JSON. The item is the list's own object, so its coin also
                // changes inside totalGameList.
                var game: VoiceGame? = null
                // JSONObject throws if the content is not a JSON object, and nothing in this
                // branch catches that.
                val dataJson = JSONObject(message.content)
                // optInt and optLong yield 0 when a key is missing, so a missing game key matches
                // only an item whose id is 0.
                val gameType = dataJson.optInt("game")
                val coin = dataJson.optLong("coin")
                val totalGameList = VoiceChatHelper.instance.totalGameList
                totalGameList?.games?.let { list ->
                    for (item in list) {
                        if (item.id == gameType) {
                            game = item
                            break
                        }
                    }
                    // With no list, or no item with a matching id, the message is never added.
                    game?.let {
                        game!!.coin = coin
                        message.content = JsonUtils.toJsonData(game!!)
                        VoiceChatHelper.instance.addMessage(message)
                    }
                }
            }

            else -> {

                val content = message.content

                val gson = Gson()

                // Empty content or a Gson failure returns before addMessage, so such messages are
                // dropped rather than stored raw.
                val payloadData = if (!TextUtils.isEmpty(content)) {
                    try {
                        gson.fromJson<BeanSocketVoiceRoom>(
                            content,
                            SocketVoiceRoomTypeToken().type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    null
                } ?: return


                when (MOVoiceChatType.convert(payloadData.type)) {
                    MOVoiceChatType.Share -> {
                        // Only a Share message with an empty payload is rewritten. Its content is
                        // replaced with a new BeanSocketVoiceRoom that keeps the same type and
                        // carries the current voiceRoomType as text.
                        if (payloadData.payload.isNullOrEmpty()) {
                            val data = BeanSocketVoiceRoom(
                                payloadData.type,
                                VoiceChatHelper.instance.voiceRoomType.toString()
                            )
                            message.content = JsonUtils.toJsonData(data)
                        }
                    }

                    else -> {}
                }

                // Reached for every message that parsed, whether or not it was rewritten.
                VoiceChatHelper.instance.addMessage(message)
            }
        }
    }

    /**
     * Updates the cached room info for a known field code and posts announcements for permission
     * changes. Fields 2, 13, 4, 5 and 6 need an integer string, because toInt throws
     * NumberFormatException otherwise. An unknown code, a different room or a null info changes
     * nothing.
     */
    override fun onChangeRoomInfo(voiceChatId: Long, field: Int, value: String, msg: MOMessage) {
        log("更新房间信息  $voiceChatId   $field   $value")
        if (VoiceChatHelper.instance.voiceChatId == voiceChatId) {
            VoiceChatHelper.instance.info?.let { info ->
                when (field) {
                    //房间名改变
                    1 -> {
                        info.name = value
                    }
                    //房间背景图改变
                    2 -> {
                        info.bgPos = value.toInt()
                    }
                    //房间自由发言
                    13 -> {
                        // Example: value "1" sets chatPerm to 1 and posts the free-chat-open
                        // notice; any other number posts the close notice.
                        info.chatPerm = value.toInt()
                        addMessage(
                            VoiceChatUtils.createNormalAnnouncementMsg(
                                if (info.chatPerm == 1) string(R.string.dating_free_chat_open_msg)
                                else string(R.string.dating_free_chat_close_msg)
                            )
                        )
                    }
                    //加入权限改变
                    4 -> {
                        info.joinPerm = value.toInt()
                        // Here a value of 1 selects the close-private announcement, and any other
                        // value selects the open-private one.
                        addMessage(
                            VoiceChatUtils.createNormalAnnouncementMsg(
                                if (info.joinPerm == 1) string(R.string.voice_room_message_close_private)
                                else string(R.string.voice_room_message_open_private)
                            )
                        )
                    }
                    //上麦权限改变
                    5 -> {
                        info.micPerm = value.toInt()
                        // Mic application data is reset to a count of 0 with false before the
                        // announcement is added.
                        VoiceChatHelper.instance.changeMicApplyData(0, false)
                        addMessage(
                            VoiceChatUtils.createNormalAnnouncementMsg(
                                if (info.micPerm == 1) string(R.string.voice_room_message_open_up_mic)
                                else string(R.string.voice_room_message_close_up_mic)
                            )
                        )
                    }

                    //房间类型改变
                    6 -> {
                        info.type = value.toInt()
                        // The helper is told the new type only after info.type has been stored.
                        VoiceChatHelper.instance.changeVoiceRoomType(info.type)
                    }

                    //房间介绍信息改变
                    7 -> {
                        info.introduction = value
                    }

                    //房间封面改变
                    8 -> {
                        info.cover = value
                    }
                }
            }
        }
        // Posted on every call, including calls for other rooms and for unknown field codes.
        VoiceChatEvent.updateVoiceInfo().postValue(Any())
    }

    //房间用户加入
    override fun onJoinVoiceRoom(voiceChatId: Long, contactId: Long, msg: MOMessage) {
        log("加入  $voiceChatId   $contactId   ")
        if (voiceChatId != VoiceChatHelper.instance.voiceChatId) {
            return
        }
        // The join message is added inside the coroutine. When the joiner has a vehicle, its prop
        // item is fetched asynchronously, and its picture load is started at 14.ppx when the
        // picture is non-empty. The message is then added in that callback, even when the prop
        // item is null. Without a vehicle the message is added straight away: also returns the
        // non-null vehicle, so the elvis branch runs only when there is no vehicle.
        mLaunch {
            val simpleVoiceUserInfo =
                VoiceChatUtils.getSimpleVoiceUserInfoByMsgExtraData(msg)
            simpleVoiceUserInfo?.item?.vehicle?.also {
                PropsManager.instance.getAsyncPropItem(it.id.toLong()) { propItem ->
                    propItem?.pic?.let { item ->
                        if (item.isNotEmpty()) {
                            PropsManager.instance.loadPropPic(item, 14.ppx())
                        }
                    }
                    VoiceChatHelper.instance.addMessage(msg)
                }
            } ?: VoiceChatHelper.instance.addMessage(msg)
        }


        // These calls sit outside the launched block and do not wait for it. Only another user's
        // join updates the counts, while the join event is posted for every joiner, the current
        // user included.
        if (UserInfoUtils.instance.userId != contactId) {
            VoiceChatHelper.instance.otherJoinRoom()
            VoiceChatEvent.updateOnlineCount().postValue(Any())
        }
        VoiceChatEvent.voiceChatJoinRoomEvent().postValue(msg)
    }

    //房间用户离开
    override fun onLeaveVoiceRoom(voiceChatId: Long, contactId: Long, msg: MOMessage) {
        log("用户离开房间  $voiceChatId   $contactId ")
        // As with joining, the current user leaving changes no counts and leaves the cached state
        // untouched here.
        if (voiceChatId == VoiceChatHelper.instance.voiceChatId) {
            if (UserInfoUtils.instance.userId != contactId) {
                VoiceChatHelper.instance.otherLeaveRoom(contactId)
                VoiceChatEvent.updateOnlineCount().postValue(Any())
            }
        }
    }

    //更改房主信息
    override fun changeOwner(userId: Long) {
        // Does nothing until UserInfoUtils holds user info. If the new owner is the current user,
        // roomRole becomes 1000 and the input view is refreshed. The mic refresh is posted for any
        // owner change.
        log("更新房主    $userId ")
        UserInfoUtils.instance.userInfo?.let {
            if (it.id == userId) {
                //房主
                VoiceChatHelper.instance.roomRole = 1000
                VoiceChatEvent.refreshInputViewEvent().postValue(Any())
            }
            VoiceChatEvent.refreshMicEvent().postValue("changeOwner")
        }
    }

    override fun onTopRightUpdate(data: ArrayList<VoiceRoomRankItem>) {
        // The ranking is stored before the post, so observers read the new top three.
        VoiceChatHelper.instance.initTopRightThree(data)
        VoiceChatEvent.updateTopRightThree().postValue(Any())
    }

    override fun onTopWeekRightUpdate(data: ArrayList<VoiceRoomRankItem>) {
        // The weekly list feeds three refreshes: mic seats, auction top bidders and the message
        // list.
        VoiceChatHelper.instance.initTopWeekThree(data)
        VoiceChatEvent.refreshMicEvent().postValue("onTopWeekRightUpdate")
        VoiceChatEvent.refereshAuctionTop3BiddersEvent().postValue(Any())
        VoiceChatEvent.messageNotifyDataSetChanged().postValue(Any())
    }

    override fun receiveCmd(from: Long, to: Long, msgContent: String) {

    }

    override fun onMicUpOrDown(
        voiceChatId: Long, contactId: Long, micId: Int, familyRole: Int,
        hot: Long, isUp: Boolean, extData: JSONObject
    ) {
        log("上下麦  房间Id:$voiceChatId   麦位Id:$micId  用户id:$contactId   $isUp")
        //判断当前缓存中记录的房间和接收到的推送房间一致
        if (voiceChatId == VoiceChatHelper.instance.voiceChatId) {
            // Helper state is updated before the games service is told about the mic change.
            VoiceChatHelper.instance.receiverChangeMicUpOrDown(
                contactId, micId, familyRole, hot, isUp, extData
            )
            AroHelper.Games.getGamesService().notifyMicUser(contactId, isUp)
        }
    }

    override fun onMicLeaveOrReturn(
        voiceChatId: Long,
        contactId: Long,
        micId: Int,
        isLeave: Boolean,
        extData: JSONObject
    ) {
        log("暂离麦位变更  $voiceChatId   $micId   $isLeave")
        if (voiceChatId == VoiceChatHelper.instance.voiceChatId) {
            // For the current room only, the away or return status is forwarded unchanged to the
            // helper.
            VoiceChatHelper.instance.receiverChangeMicLeaveOrReturn(
                contactId,
                micId,
                isLeave,
                extData
            )
        }
    }

    //房间麦位移动
    override fun onMicPosMove(voiceChatId: Long, senderId: Long, oldMicId: Int, newMicId: Int) {
        log("移动麦位  推送的房间id:$voiceChatId  缓存中记录的房间id:${VoiceChatHelper.instance.voiceChatId}  发送人:$senderId   旧:$oldMicId   新:$newMicId")
        // This is checked before the room id, so a move to the same seat is dropped for any room.
        // Example: oldMicId 3 with newMicId 3 returns here; a move from 3 to 5 reaches
        // receiverMicPosMove when the room matches.
        if (oldMicId == newMicId) {
            log("移动麦位  麦位相同,直接忽略")
            return
        }

        if (voiceChatId == VoiceChatHelper.instance.voiceChatId) {
            VoiceChatHelper.instance.receiverMicPosMove(senderId, oldMicId, newMicId)
        }
    }

    //麦位静音状态
    override fun onMicMuteState(voiceChatId: Long, micId: Int, isMute: Boolean) {
        log("麦位静音状态  $voiceChatId   麦位:$micId   是佛静音:$isMute")
        if (voiceChatId == VoiceChatHelper.instance.voiceChatId) {
            VoiceChatHelper.instance.receiverMicMute(micId, isMute)
        }
    }

    //麦位邀请
    override fun onMicInvite(voiceChatId: Long, contactId: Long, pos: Int) {
        log("上麦邀请  $voiceChatId   邀请人:$contactId ")
        if (voiceChatId == VoiceChatHelper.instance.voiceChatId) {
            // The pair carries contactId first and the seat pos second.
            VoiceChatEvent.inviteUpMicEvent().postValue(Pair(contactId, pos))
        }
    }

    override fun onRejectUpMic(
        voiceChatId: Long,
        contactId: Long,
        micId: Int,
        contactInfo: BeanSimpleVoiceUserInfo
    ) {
        log("拒绝上麦  $voiceChatId   拒绝人:$contactId ")
        if (voiceChatId == VoiceChatHelper.instance.voiceChatId) {
            // Only the exact pair of micRole -1 and micId -2 posts the rejection notice; every
            // other combination is ignored.
            if (VoiceChatHelper.instance.micRole == -1 && micId == -2) {
                addMessage(
                    VoiceChatUtils.createNormalAnnouncementMsg(
                        string(
                            R.string.dating_voice_contact_reject_mic_up, contactInfo?.nickname
                        )
                    )
                )
            }
        }
    }

    override fun onHotVoiceRoom(voiceChatId: Long, contactId: Long, hot: Long) {
        log("房间热度  $voiceChatId   热度:$hot ")
        if (voiceChatId == VoiceChatHelper.instance.voiceChatId) {
            // The pushed total replaces the room heat through the helper.
            VoiceChatHelper.instance.updateRoomTotalHot(hot)
        }
    }

    //麦位锁
    override fun onMicLockState(voiceChatId: Long, micId: Int, isLock: Boolean) {
        log("麦位锁  $voiceChatId   麦位:$micId   是否锁了:$isLock")
        if (voiceChatId == VoiceChatHelper.instance.voiceChatId) {
            VoiceChatHelper.instance.receiverMicLock(micId, isLock)
        }
    }

    //麦位掉线
    override fun onUserDisconnected(voiceChatId: Long, micId: Int, endTime: Long) {
        log("麦位掉线  $voiceChatId   麦位:$micId   倒计时:$endTime")
        if (voiceChatId == VoiceChatHelper.instance.voiceChatId) {
            // The disconnect countdown end time for the seat is handed to the helper as is.
            VoiceChatHelper.instance.receiverUserMicConnectState(micId, endTime)
        }
    }

    //麦位掉线重连
    override fun onUserReconnection(voiceChatId: Long, micId: Int) {
        log("麦位掉线重连  $voiceChatId   麦位:$micId   ")
        if (voiceChatId == VoiceChatHelper.instance.voiceChatId) {
            // Reconnection reuses the same helper call, with an end time of 0 for the seat.
            VoiceChatHelper.instance.receiverUserMicConnectState(micId, 0L)
        }
    }

    //被踢出房间
    override fun onTickedOutRoom(voiceChatId: Long, userId: Long, nickname: String) {
        log("被踢出房间  $voiceChatId  $userId   $nickname")
        if (voiceChatId == VoiceChatHelper.instance.voiceChatId) {
            // The kicked user is compared with the current user. Being kicked yourself closes the
            // room; another user being kicked only adds an announcement.
            if (userId == UserInfoUtils.instance.userId) {
                log("被踢出房间  自己被踢掉")
                mLaunch {
                    // closeRoom runs first in the same coroutine, so tickedOutRoomEvent is posted
                    // only after it returns.
                    VoiceChatHelper.instance.closeRoom()
                    VoiceChatEvent.tickedOutRoomEvent().postValue(Any())
                }
            } else {
                log("被踢出房间  别人被踢掉")
                mLaunch {
                    // Waits 500 ms before adding the kick-out announcement about the other user.
                    mDelay(500)
                    val string = string(R.string.dating_room_kick_out, nickname)
                    addMessage(VoiceChatUtils.createNormalAnnouncementMsg(string))
                }
            }
        }
    }

    override fun onCleanVoiceRoomHot(voiceChatId: Long) {
        log("清空热度  $voiceChatId ")
        if (voiceChatId == VoiceChatHelper.instance.voiceChatId) {
            // Clears the heat on every mic seat of the current room through the helper.
            VoiceChatHelper.instance.cleanAllMicHot()
        }
    }

    //房间关闭时
    override fun onRoomClose(voiceChatId: Long, reason: String) {
        log("房间解散 房间封禁  $voiceChatId ")
        if (voiceChatId == VoiceChatHelper.instance.voiceChatId) {
            // The status 11 and the reason are written before the foreground check, so they are
            // set in both branches.
            VoiceChatHelper.instance.roomStatus = 11
            VoiceChatHelper.instance.banReason = reason

            // In the foreground, the ban screen opens over the top activity and the room is closed
            // with true inside a coroutine. In the background, only the Agora client is stopped.
            val currentForeground = AppUtils.isAppForeground()
            if (currentForeground) {
                VoiceRoomBanActivity.go(ActivityUtils.getTopActivity(), voiceChatId, reason)
                mLaunch {
                    VoiceChatHelper.instance.closeRoom(true)
                }
            } else {
                VoiceChatHelper.instance.stopAgoraClient()
            }
            // Called in both branches and outside the coroutine, so it does not wait for
            // closeRoom.
            VoiceChatHelper.instance.quitVoiceChat()
        }
    }

    override fun onRefreshMic(voiceChatId: Long) {
        VoiceChatHelper.instance.refreshMic(false)
    }

    override fun onMakeManager(
        voiceChatId: Long,
        contactId: Long,
        isAdd: Boolean,
        contactInfo: BeanSimpleVoiceUserInfo
    ) {
        log("变更管理员  contact:$contactId   是否添加:$isAdd")
        if (voiceChatId == VoiceChatHelper.instance.voiceChatId) {
            // The notice is shown only to managers, judged by the current roomRole, or to the
            // affected user. The check runs before roomRole changes, so a user losing the role
            // still sees the removal because contactId matches.
            if (VoiceChatUtils.isManagerRole(VoiceChatHelper.instance.roomRole) || contactId == UserInfoUtils.instance.userId) {
                var management = if (isAdd) {
                    string(R.string.room_voice_add_manager, contactInfo?.nickname)
                } else {
                    string(R.string.room_voice_remove_manager, contactInfo?.nickname)
                }
                VoiceChatHelper.instance.addMessage(
                    VoiceChatUtils.createNormalAnnouncementMsg(
                        management
                    )
                )

                //自己角色变更,刷新输入框权限
                if (contactId == UserInfoUtils.instance.userId) {
                    //100: 管理员
                    VoiceChatHelper.instance.roomRole = if (isAdd) {
                        100
                    } else {
                        0
                    }
                    // Example: isAdd true for the current user sets roomRole to 100, false sets it
                    // to 0. The input view refresh is then posted with a null value.
                    VoiceChatEvent.refreshInputViewEvent().postValue(null)
                }
            }
        }
    }

    override fun onMicApply(voiceChatId: Long, contactId: Long, micApply: BeanRecMicApplyChange) {
        log("麦位申请  contact:$contactId  micApply:$micApply")
        if (voiceChatId == VoiceChatHelper.instance.voiceChatId) {
            if (micApply != null) {
                // The flag is true only when the current user is the applicant; other applicants
                // pass null.
                val isMine = contactId == UserInfoUtils.instance.userId
                VoiceChatHelper.instance.changeMicApplyData(micApply.applyNum, if (isMine) true else null)
            }
        }
    }

    override fun onMicApplyChange(
        voiceChatId: Long,
        contactId: Long,
        micApply: BeanRecMicApplyChange,
        contactInfo:
        BeanSimpleVoiceUserInfo
    ) {
        log("麦位申请列表变更  contact:$contactId  micApply:$micApply")
        if (voiceChatId == VoiceChatHelper.instance.voiceChatId) {
            if (micApply != null) {
                //如果申请人是自己
                val isMine = micApply.userId == UserInfoUtils.instance.userId
                // Here the current user's entry passes false instead of true; other users pass
                // null.
                VoiceChatHelper.instance.changeMicApplyData(micApply.applyNum, if (isMine) false else null)

                // 如果是审批拒绝
                if (micApply.op == VoiceRoomMicApplyOp.vrmao_reject.type && isMine) {
                    addMessage(
                        VoiceChatUtils.createNormalAnnouncementMsg(
                            string(R.string.dating_voice_mamanger_reject_mic_up)
                        )
                    )
                }
            }


        }
    }


    /**
     * Shorthand the handlers use to add announcements and forwarded messages to the helper's list.
     */
    private fun addMessage(msg: MOMessage) {
        VoiceChatHelper.instance.addMessage(msg)
    }

    /**
     * Not filtered by room: every parsed headline except tvType 6 is added to the current message
     * list.
     */
    override fun onHeadLinesMsg(payload: String) {
        log("头条消息   $payload")
        mLaunch(MIO) {
            val gson = Gson()
            val payloadData = if (!TextUtils.isEmpty(payload)) {
                try {
                    gson.fromJson<BeanHeadLines>(payload, HeadLinesTypeToken().type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            } ?: return@mLaunch

            // tvType 6 is dropped. tvType 1 or 4 first starts loading the gift image by giftId,
            // and all other types go straight to the list. The stored message wraps the raw
            // payload string, not the parsed object.
            if (payloadData.tvType != 6) {
                when (payloadData.tvType) {
                    1, 4 -> {
                        GiftDrawableCache.loadGiftHttpNew(payloadData.giftId)
                    }

                }
                addMessage(
                    VoiceChatUtils.createVoiceChatMsg(
                        MOVoiceChatType.HeadLines, payload
                    )
                )
            }
        }
    }

    override fun onInviteJoinGame(
        msg: MOMessage,
        payload: String,
        data: JSONObject
    ) {
        log("邀请加入游戏消息   $payload")
        mLaunch(MIO) {
            val gson = Gson()
            val payloadData = if (!TextUtils.isEmpty(payload)) {
                try {
                    gson.fromJson<BeanInviteJoinGame>(payload, InviteJoinGameTypeToken().type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            } ?: return@mLaunch

            // The original message is added only when gameId is in totalGameList. A null list or
            // an unknown id drops it, and the room id is not checked.
            VoiceChatHelper.instance.totalGameList?.games?.let { list ->
                val game = list.find { it.id == payloadData.gameId }
                game ?: return@mLaunch

                addMessage(msg)
            }


        }
    }

    override fun onVoiceGameStatusNotify(payload: String) {
        mLaunch {
            val gson = Gson()
            val payloadData = if (!TextUtils.isEmpty(payload)) {
                try {
                    gson.fromJson<BeanGameStatus>(payload, GameStatusTypeToken().type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            } ?: return@mLaunch

            val totalGameList = VoiceChatHelper.instance.totalGameList
            // The status is posted only for a game found in totalGameList whose url is not "box".
            totalGameList?.games?.let { list ->
                val find = list.firstOrNull { game ->
                    game.id == payloadData.gameId
                }
                find ?: return@mLaunch
                if (payloadData.url == "box") {
                    return@mLaunch
                }
                // Switches to the Main dispatcher before posting.
                withContext(Dispatchers.Main) {
                    VoiceChatEvent.refreshGameStatus().postValue(payloadData)
                }

            }
        }
    }

    override fun onClearHistoryMsg(roomId: Long) {
        log("清屏   $roomId")
        mLaunch {
            // The room check runs inside the coroutine, so it compares against the helper's room
            // id as it is when the block runs.
            if (roomId == VoiceChatHelper.instance.voiceChatId) {
                VoiceChatHelper.instance.clearHistoryMsg()
            }
        }
    }

    override fun onRoomBackgroundUpdate(voiceChatId: Long, data: BeanAvatarFrame) {
        if (voiceChatId == VoiceChatHelper.instance.voiceChatId) {
            // The helper is updated before observers receive the new background.
            VoiceChatHelper.instance.updateRoomBackground(data)
            VoiceChatEvent.updateRoomBackgroundEvent().postValue(data)
        }
    }

    override fun onRoomVoiceRtcEngineChange(voiceChatId: Long, serviceType: Int) {
        log("切换RTC引擎   $voiceChatId     $serviceType")

        // Requests a token for the helper's current room; serviceType is only logged. A failed or
        // empty first result triggers exactly one more request. If that also fails, a toast is
        // shown and the room is left with true.
        mLaunch(MIO) {
            val result = DatingSocketApi.getRoomToken(VoiceChatHelper.instance.voiceChatId)
            if (result.ok && result.data != null) {
                VoiceChatHelper.instance.receiverChangeRTCEngine(
                    result.data as BeanAgoraToken
                )
            } else {
                val result = DatingSocketApi.getRoomToken(VoiceChatHelper.instance.voiceChatId)
                if (result.ok && result.data != null) {
                    VoiceChatHelper.instance.receiverChangeRTCEngine(result.data as BeanAgoraToken)
                } else {
                    toastLong(R.string.dating_voice_change_rtc_engine_error)
                    VoiceChatHelper.instance.leaveNowVoiceRoom(true)
                }
            }
        }
    }

    override fun onGameMsg(msg: MOMessage, payload: String) {
        // Each call builds a new MOGameListenerImpl and hands it the message and the payload.
        MOGameListenerImpl().onReceiveGamesMsg(msg, payload)
    }

    override fun onLuckyBag(
        msg: MOMessage,
        payload: String
    ) {
        log("世界红包消息")
        // Only posts the floating world bag event. The message is not added to the room list, and
        // no room id is checked.
        VoiceChatEvent.receiverWorldBagFloat().postValue(msg)
    }

    override fun onSticker(msg: MOMessage, payload: String) {
        log("表情消息")

        mLaunch {
            val gson = Gson()
            val payloadData = if (!TextUtils.isEmpty(payload)) {
                try {
                    gson.fromJson<BeanSticker>(payload, StickerTypeToken().type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            } ?: return@mLaunch

            // The sticker reaches receiverSticker, with the sender and the raw payload, only when
            // downSticker returns a non-empty result.
            val file = StickerUtils.downSticker(payloadData.url)
            if (file.isNotEmpty()) {
                VoiceChatHelper.instance.receiverSticker(msg.from, payload)
            }
        }
    }

    override fun onBalootShare(msg: MOMessage, payload: String) {
        log("baloot 分享")
        mLaunch(MIO) {
            // Added from an MIO coroutine without a room check.
            addMessage(msg)
        }
    }

    override fun onVoiceRoomMicNumChange(voiceChatId: Long, micNum: Int) {
        Mloger.d("Voice Room $voiceChatId Mic num change $micNum")
        // Acts only when the count differs from currentMicType. Example: currentMicType 8 with
        // micNum 8 does nothing; micNum 10 calls onVoiceRoomMicNumChange(10) and adds an
        // announcement showing 10.
        if (voiceChatId == VoiceChatHelper.instance.voiceChatId
            && micNum != VoiceChatHelper.instance.currentMicType
        ) {
            VoiceChatHelper.instance.onVoiceRoomMicNumChange(micNum)
            addMessage(
                VoiceChatUtils.createNormalAnnouncementMsg(
                    string(R.string.dating_mic_type_change_num, micNum)
                )
            )
        }
    }

    fun log(v: String) {
        // Every handler log goes through Mloger.d with the same fixed prefix.
        Mloger.d("语聊房消息    $v")
    }

    override fun onMicNumLevelUp(num: Int) {
    }

    override fun onNotifyGameCountChange(num: Int) {
    }
}
