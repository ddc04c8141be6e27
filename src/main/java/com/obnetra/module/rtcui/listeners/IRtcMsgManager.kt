/*
 * Declares the operations that a call message manager implements for each call step: invite, ring,
 * accept, refuse, cancel, busy line, timeout, camera switch, errors, end and gift. Most operations
 * take either an RtcPeerConnection or a chat id with caller flag, room or call id, call type and
 * entrance value. The string rtcType parameters default to the voice type.
 */
package com.obnetra.module.rtcui.listeners

import com.obnetra.module.rtcui.RtcPeerConnection
import com.obnetra.rtc.core.BeanRoomInfo
import com.obnetra.rtc.core.status.RTCType

interface IRtcMsgManager {
    //邀请 响铃 接通
    fun notifyInviteRtc(chatId: Long,
        senderId: Long,
        msg: String,
        callType: Int)

    /**
     * The default is a new empty list built for each call that omits the argument.
     */
    fun updateMembers(memberIds:MutableList<Long> = mutableListOf<Long>())
    //加入房间
    fun onJoinRoom(peer: RtcPeerConnection)
    //被叫接受该次邀请
    fun onCalleeAcceptInvite(peer: RtcPeerConnection)
    //被叫拒绝邀请
    fun onCalleeRefuseRtc(peer: RtcPeerConnection, rtcType: String = RTCType.VOICE.type, callType: Int)
    //主叫取消邀请
    fun notifyWhenCallerCancel(chatId: Long,
        senderId: Long,
        voiceCall: Boolean,
        groupRtc: Boolean = false)
    //被叫忙线
    fun onRtcBusyLine(chatId: Long,
        isCaller: Boolean,
        rtcId: String,
        rtcType: String = RTCType.VOICE.type,
        callType: Int,
        entrance: Int)
    //被叫响铃
    fun sendRingStatusMsg(chatId: Long, ring: Boolean,callType:RTCType,peer:RtcPeerConnection)

    /**
     * Implementations inherit the default values declared in this interface and may not restate
     * them in their overrides. sendTime stays null unless it is given.
     */
    fun cancelRtc(chatId: Long,
        isCaller: Boolean,
        rtcId: String,
        rtcType: String = RTCType.VOICE.type,
        callType: Int,
        sendTime: Long? = null,
        entrance: Int
    )



    //拒绝
    fun refuseRtc(chatId: Long,
        rtcId: String,
        rtcType: String = RTCType.VOICE.type,
        entrance: Int,
        callType: Int)

    //语音 发送视频切换请求

    fun onCameraEnable(peer: RtcPeerConnection, currentTimer: Long)


    fun onRtcInviteTimeout(peer: RtcPeerConnection)

    //关闭通话相关操作
    fun closeRtcOptions(isVoiceRtc: Boolean)

    fun interruptByOtherApp(chatId: Long, voiceRtc: Boolean)

    //reset
    fun reset()

    //通话结束
    fun onRtcEnd(
        chatId: Long,
        isCurUserHangup: Boolean,
        isCaller: Boolean,
        time: Long,
        callTime: Long,
        rtcType: RTCType = RTCType.VOICE,
        callType: Int,
        roomId: String,
        sendTime: Long? = null,
        entrance: Int)


    fun onRtcError(peer: RtcPeerConnection, isTrigger: Boolean)
    fun onRtcEductionError(peer: RtcPeerConnection, isTrigger: Boolean)

    fun update(chatId: Long, roomId: String, rtcId: String)


    /**
     * Here rtcType is the type string, while onRtcEnd takes the RTCType enum itself. Both default
     * to voice.
     */
    fun sendRtcInvite(
        room: BeanRoomInfo,
        rtcType: String = RTCType.VOICE.type,
        peer: RtcPeerConnection)


    //发送礼物
    fun sendGift(chatId:Long)
}
