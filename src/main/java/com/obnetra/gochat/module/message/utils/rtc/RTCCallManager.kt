/*
 * Turns call lifecycle callbacks from the RTC layer into call-record chat messages in a single
 * chat. Most overriding callbacks build a BeanRtcMsg with a status code through getCallContent and
 * pass it to saveMessage. saveMessage, inside a coroutine, wraps the content in an MOMessage and
 * can store it locally, send it, or both. getCallContent returns null when the channel is listed
 * in RtcStarer.finishedRtc or the type is neither voice nor video; saveMessage then does nothing.
 * Some callbacks only log, and some caller-side endings also report through ReportApi.
 */
package com.obnetra.gochat.module.message.utils.rtc

import com.obnetra.gochat.lib.api.arouter.bean.BeanRtcMsg
import com.obnetra.gochat.lib.base.http.ReportApi
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.message.bean.BeanPushNotice
import com.obnetra.gochat.lib.message.event.MessageEventHelper
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.message.model.MOSendStatus
import com.obnetra.gochat.lib.message.utils.MsgModelUtils
import com.obnetra.gochat.lib.message.utils.NotificationUtils
import com.obnetra.gochat.lib.utils.JsonUtils
import com.obnetra.gochat.lib.utils.mIO
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.im.sdk.model.MOConversationType
import com.obnetra.module.rtcui.RtcPeerConnection
import com.obnetra.module.rtcui.RtcStarer
import com.obnetra.module.rtcui.listeners.impl.AbstractRtcMsgManager
import com.obnetra.rtc.core.BeanRoomInfo
import com.obnetra.rtc.core.status.RTCType
import com.tencent.mars.xlog.Mloger

class RTCCallManager : AbstractRtcMsgManager() {
    override fun log(v: String) {
        Mloger.d("音视频通话状态  $v")
    }
    /**
     * Flags choose the outcome: isSave stores the message unless a call message for the same chat,
     * type and room already exists; isSend sends it. With both false, only the log line runs.
     * isCaller defaults to true, so callers that omit it record the message as sent by the current
     * user.
     */
    private fun saveMessage(
        chatId: Long,
        callType: Int,
        content: BeanRtcMsg?,
        isCaller: Boolean = true,
        isSend: Boolean = false,
        isSave: Boolean = false,
        sendTime: Long? = null
    ) {
            mLaunch {
                log("saveMessage chatId=$chatId  callType=$callType  content=$content  isCaller=$isCaller   isSend=$isSend  isSave=$isSave")
                // A null content, from getCallContent's filters, ends the coroutine after logging,
                // so no message is stored or sent.
                content ?: return@mLaunch
                val type = MsgModelUtils.getMsgCallType(callType)

                val message = MsgModelUtils.createMessage(
                    chatId,
                    MOConversationType.SingleChat.type,
                    type.type,
                    JsonUtils.toJsonData(content)
                )

                val msg = MOMessage(message)
                if (isSave){
                    // An empty room has nothing to match, so it counts as not yet stored and is
                    // always saved.
                    val isHav =
                        if (content.room.isEmpty()) false else MessageClient.instance.chatManager()
                            .checkMessageWithCallIsHav(
                                chatId,
                                MOConversationType.SingleChat,
                                type,
                                content.room
                            )
                    if (!isHav) {
                        // For the callee the record is marked as received from chatId rather than
                        // sent by the current user.
                        if (!isCaller) {
                            msg.msg.msg.self = false
                            msg.msg.msg.senderId = chatId
                        }
                        //只有被呼叫方才能产生红点
                        msg.msg.msg.badge = 0
                        // Badge is reset to 0 first and set to 1 only for a callee with status 102
                        // or 104; for example, a callee with status 103 keeps 0, as does a caller
                        // with 102.
                        if ((content.status == 102 || content.status == 104) && !isCaller) msg.msg.msg.badge = 1
                        msg.sendStatus = MOSendStatus.SUCCESS
                        //刷新本地时间
                        sendTime?.let { msg.timestamp = it }
                        Mloger.D("==========保存消息 Rtc   $sendTime")

                        //保存消息时立刻保存缓存中最新消息
                        val clone = MessageClient.instance.chatManager().saveDevMessage(msg,true)
                        MessageEventHelper.pullMessage.postValue(clone.clone())
                    }
                }
                // Sending does not depend on the save branch; it uses the same msg, so any self,
                // senderId, badge, status or timestamp changes made while saving are sent too.
                if (isSend){
                    MessageClient.instance.chatManager().sendMessage(msg) {
                        // The send options set save to false.
                        this.save = false
                    }
                }
            }
    }

    override fun onJoinRoom(peer: RtcPeerConnection) {
        log("Rtc 打电话的人已经加入了房间onJoinRoom chatId = ${peer.chatId} $${peer.isCaller}")
        // Joining a room sends status 3 without storing it.
        saveMessage(peer.chatId, peer.callType, getCallContent(status = 3, rtcType = peer.rtcType.type, peer = peer), isSend = true, isSave = false)
    }

    override fun onCameraEnable(peer: RtcPeerConnection, currentTimer: Long) {
        log("Rtc 我当前摄像头是否关闭的  ${peer.chatId} ${peer.isCaller}")
        // cameraEnable is always false here; currentTimer is not used.
        saveMessage(peer.chatId, peer.callType, getCallContent(status = 4, rtcType = peer.rtcType.type, cameraEnable = false, peer = peer),isSend = true,isSave = false)
    }

    override fun sendRtcInvite(room: BeanRoomInfo, rtcType: String, peer: RtcPeerConnection) {
        log("Rtc 发送通话邀请 sendRtcInvite chatId = ${peer.chatId}, room = $room")
        // The invite carries the channel and token from the room info, with status 0, and is only
        // sent.
        saveMessage(peer.chatId, peer.callType, getCallContent(
            room.channel,
            room.token,
            0,
            rtcType = rtcType,
            peer = peer
        ),isSend = true,isSave = false)
    }

    override fun notifyWhenCallerCancel(
        chatId: Long,
        senderId: Long,
        voiceCall: Boolean,
        groupRtc: Boolean
    ) {
        log("notifyWhenCallerCancel")
    }

    override fun notifyInviteRtc(chatId: Long, senderId: Long, msg: String, callType: Int) {
        // The invite notification is pushed on the mIO dispatcher as a single-chat notice of the
        // call's message type.
        mLaunch(mIO){
            NotificationUtils.pushNotify(
                BeanPushNotice(chatId, senderId, MOConversationType.SingleChat, MsgModelUtils.getMsgCallType(
                    callType
                ),msg,false,true)
            )
        }
    }

    override fun refuseRtc(chatId: Long, rtcId: String, rtcType: String, entrance: Int, callType : Int) {
        // A zero chatId returns at once, before logging, so nothing is stored or sent.
        if (chatId == 0L) {
            return
        }
        log("Rtc 拒绝电话 refuseRtc $chatId")
        saveMessage(
            chatId,
            callType,
            if (rtcId == mRtcId) {
                getCallContent(
                    status = 103,
                    callerId = chatId,
                    rtcType = rtcType,
                    entrance = entrance
                )
            } else {
                getCallContent(
                    channel = "",
                    token = "",
                    status = 103,
                    rtcType = rtcType,
                    callerId = chatId,
                    entrance = entrance
                )
            },
            isCaller = false,
            isSend = true,
            isSave = true
        )
    }

    override fun onCalleeRefuseRtc(peer: RtcPeerConnection, rtcType: String, callType : Int) {
        log("onCalleeRefuseRtc Rtc Callee 拒绝电话 ${peer.chatId}")
        // Unlike refuseRtc, the refusal is compared using peer.room and is only stored, not sent,
        // with isCaller left at its default of true.
        saveMessage(
            peer.chatId,
            callType,
            if (peer.room == mRtcId) {
                getCallContent(
                    status = 103,
                    callerId = peer.chatId,
                    rtcType = rtcType,
                    peer = peer
                )
            } else {
                getCallContent(
                    channel = "",
                    token = "",
                    status = 103,
                    rtcType = rtcType,
                    callerId = peer.chatId,
                    peer = peer
                )
            },
            isSend = false,
            isSave = true
        )
    }

    override fun onRtcBusyLine(chatId: Long, isCaller: Boolean, rtcId: String, rtcType: String, callType: Int, entrance: Int) {
        log("onRtcBusyLine ------------------------------推送忙线消息 $chatId $isCaller   $callType")
        // The caller only stores the busy record, while the callee stores and sends it. callerId
        // is the current user when calling and chatId otherwise.
        saveMessage(chatId, callType, if (rtcId == mRtcId) {
            getCallContent(
                status = 104,
                rtcType = rtcType,
                callerId = if (isCaller) UserInfoUtils.instance.getUserId() else chatId,
                entrance = entrance
            )
        } else {
            // For a different call the channel is rtcId itself, not empty as in the refuse
            // callbacks, so the duplicate check still applies.
            getCallContent(
                channel = rtcId,
                token = "",
                status = 104,
                rtcType = rtcType,
                callerId = if (isCaller) UserInfoUtils.instance.getUserId() else chatId,
                entrance = entrance
            )
        },isCaller = isCaller,isSend =!isCaller, isSave = true)
    }

    override fun cancelRtc(
        chatId: Long,
        isCaller: Boolean,
        rtcId: String,
        rtcType: String,
        callType: Int,
        sendTime: Long?,
        entrance : Int
    ) {
        log("cancelRtc")
        // Same channel choice as onRtcBusyLine, with status 102.
        val msg = if (rtcId == mRtcId) {
            getCallContent(
                status = 102,
                rtcType = rtcType,
                callerId = if (isCaller) UserInfoUtils.instance.getUserId() else chatId,
                entrance = entrance
            )
        } else {
            getCallContent(
                channel = rtcId,
                token = "",
                status = 102,
                rtcType = rtcType,
                callerId = if (isCaller) UserInfoUtils.instance.getUserId() else chatId,
                entrance = entrance
            )
        }
        // A null record also skips the report below.
        msg ?: return
        saveMessage(
            chatId,
            callType,
            msg,
            isCaller = isCaller,
            isSend = isCaller,
            isSave = true,
            sendTime = sendTime
        )
        // Only the caller reports, and only when RtcStarer.isNeedReportNotInvite is set; the
        // boolean passed is whether the type is voice.
        if (isCaller&&RtcStarer.isNeedReportNotInvite) mLaunch {
            ReportApi.reportCallBusy(chatId,rtcType == RTCType.VOICE.type)
        }
    }

    override fun onCalleeAcceptInvite(peer: RtcPeerConnection) {
        log("onCalleeAcceptInvite  Rtc 被呼叫者同意接通 chatId = ${peer.chatId}")
        saveMessage(peer.chatId, peer.callType, getCallContent(status = 2, rtcType = peer.rtcType.type, peer = peer),isSend = true,isSave = false)
    }

    override fun onRtcEnd(
        chatId: Long,
        isCurUserHangup: Boolean,
        isCaller: Boolean,
        time: Long,
        callTime: Long,
        rtcType: RTCType,
        callType : Int,
        room : String,
        sendTime: Long?,
        entrance: Int
    ) {
        log("RTC 通话结束,有一方挂断了 时长:time = $time isCurUserHangup = $isCurUserHangup isCaller - $isCaller")
        // Positional arguments map to isCaller, isSend = isCurUserHangup, isSave = true and
        // sendTime, so every ending is stored but only the side that hung up sends it.
        saveMessage(chatId, callType, getCallContent(
            room,
            status = 100,
            time = time,
            callerId = if (isCaller) UserInfoUtils.instance.getUserId() else chatId,
            rtcType = rtcType.type,
            callTime = callTime,
            entrance = entrance
        ),isCaller,isCurUserHangup, true, sendTime)

    }


    override fun onRtcInviteTimeout(peer: RtcPeerConnection) {
        log("onRtcInviteTimeout RTC 通话邀请超时 ${peer.chatId}")
        // The caller's record gets status 105 and the callee's 102; only the caller sends it and
        // reports.
        saveMessage(
            peer.chatId,
            peer.callType,
            getCallContent(
                status = if (peer.isCaller) 105 else 102,
                rtcType = peer.rtcType.type,
                callerId = if (peer.isCaller) UserInfoUtils.instance.getUserId() else peer.chatId,
                peer = peer
            ),isCaller = peer.isCaller,isSend = peer.isCaller,isSave = true
        )
        // This report ignores RtcStarer.isNeedReportNotInvite and uses peer.isVoiceRtc.
        if (peer.isCaller) mLaunch {
            ReportApi.reportCallBusy(peer.chatId,peer.isVoiceRtc)
        }
    }

    override fun interruptByOtherApp(chatId: Long, voiceRtc: Boolean) {
        log("interruptByOtherApp")
    }

    override fun sendRingStatusMsg(
        chatId: Long,
        ring: Boolean,
        callType: RTCType,
        peer: RtcPeerConnection
    ) {
        log(" sendRingStatusMsg Rtc 被呼叫者是否已经响铃 chatId = $chatId ring = $ring")
        // The message type comes from peer.callType, while the content's rtcType comes from the
        // callType parameter, which is an RTCType.
        saveMessage(chatId, peer.callType, getCallContent(status = 1, rtcType = callType.type, peer = peer),isSend = true,isSave = false)
    }

    override fun onRtcError(peer: RtcPeerConnection, isTrigger: Boolean) {
        log("onRtcError Rtc 发送通话异常 chatId = ${peer.chatId}")
        // Errors are both stored and sent with status 107; isCaller keeps its default of true.
        saveMessage(peer.chatId, peer.callType, getCallContent(status = 107, rtcType = peer.rtcType.type, peer = peer),isSend = true,isSave = true)
    }

    override fun onRtcEductionError(peer: RtcPeerConnection, isTrigger: Boolean) {
        // Same as onRtcError but with status 108 and no log line.
        saveMessage(peer.chatId, peer.callType, getCallContent(status = 108, rtcType = peer.rtcType.type, peer = peer),isSend = true,isSave = true)
    }

    override fun closeRtcOptions(isVoiceRtc: Boolean) {
        log("closeRtcOptions")
    }

    override fun sendGift(chatId: Long) {
        log("sendGift  送礼")
    }

    /**
     * Overload that reads entrance and serviceType from the peer and forwards everything else
     * unchanged.
     */
    private fun getCallContent(
        channel  : String = mRoomId,
        token    : String = "",
        status   : Int,
        time     : Long = 0,
        callTime : Long = 0,
        rtcType  : String = RTCType.VOICE.type,
        callerId : Long = 0,
        cameraEnable: Boolean?= null,
        peer     : RtcPeerConnection
    ) : BeanRtcMsg?{
        return getCallContent(
            channel,
            token,
            status,
            time,
            callTime,
            rtcType,
            callerId,
            cameraEnable,
            peer.entrance,
            peer.serviceType
        )
    }

    /**
     * Returns null instead of a record when the channel is already finished or the type is
     * unsupported; every caller passes the result straight to saveMessage, which then does
     * nothing.
     */
    private fun getCallContent(
        channel  : String = mRoomId,
        token    : String = "",
        status   : Int,
        time     : Long = 0,
        callTime : Long = 0,
        rtcType  : String = RTCType.VOICE.type,
        callerId : Long = 0,
        cameraEnable: Boolean?= null, entrance : Int, serviceType : Int? = null
    ) : BeanRtcMsg?{
        Mloger.d("Rtc getCallMessage channel = $channel,token = $token,status = $status,time = $time rtcType = $rtcType 群成员 = $mMemberIds")
        Mloger.d("Rtc getCallMessage ${RtcStarer.finishedRtc.contains(channel)}")
        // The finished check uses the final channel, so a default mRoomId found in finishedRtc
        // blocks the record too.
        if (RtcStarer.finishedRtc.contains(channel))return null
        // Any rtcType other than the voice and video types yields null.
        if (rtcType != RTCType.VOICE.type && rtcType != RTCType.VIDEO.type) {
            return null
        }
        val item = BeanRtcMsg(
            channel,
            token,
            status,
            time,
            callTime,
            cameraEnable = cameraEnable,
            callerId = callerId,
            entrance = entrance,
            serviceType = serviceType
        )
        return item
    }

}
