package com.obnetra.gochat.lib.message.listener

import com.obnetra.gochat.lib.api.arouter.bean.BeanAvatarFrame
import com.obnetra.gochat.lib.message.bean.BeanRecMicApplyChange
import com.obnetra.gochat.lib.message.bean.BeanSimpleVoiceUserInfo
import com.obnetra.gochat.lib.message.bean.VoiceRoomRankItem
import com.obnetra.gochat.lib.message.model.MOMessage

import java.util.ArrayList

import org.json.JSONObject

/**
 * voiceRoom、  电台房间消息
 */
interface MOVoiceRoomListener {

    /**
     * 收到cmd消息
     * @param msgContent
     */
    fun receiveCmd(from: Long, to: Long, msgContent: String)

    /**
     * 成员 进入聊天室
     */
    fun onJoinVoiceRoom(voiceChatId: Long, contactId: Long, msg: MOMessage)

    /**
     * 成员 离开聊天室
     */
    fun onLeaveVoiceRoom(voiceChatId: Long, contactId: Long, msg: MOMessage)

    /**
     * 抱麦、邀请上麦 与别人上麦、下麦
     */
    fun onMicUpOrDown(
        voiceChatId: Long,
        contactId: Long,
        micId: Int,
        familyRole: Int,
        hot: Long,
        isUp: Boolean,
        extData: JSONObject
    )

    /**
     * 主动上麦、下麦
     */
    fun onMicLeaveOrReturn(
        voiceChatId: Long,
        contactId: Long,
        micId: Int,
        isLeave: Boolean,
        extData: JSONObject
    )

    /**
     * 麦序发生变更
     */
    fun onMicPosMove(voiceChatId: Long, senderId: Long, oldMicId: Int, newMicId: Int)

    /**
     * 用户掉线
     */
    fun onUserDisconnected(voiceChatId: Long, micId: Int, endTime: Long)

    /**
     * 用户重连
     */
    fun onUserReconnection(voiceChatId: Long, micId: Int)

    /**
     * 麦位禁麦
     */
    fun onMicMuteState(voiceChatId: Long, micId: Int, isMute: Boolean)

    /**
     * 麦位锁麦
     */
    fun onMicLockState(voiceChatId: Long, micId: Int, isLock: Boolean)

    /**
     * 清理voiceRoom 房间的热度
     */
    fun onCleanVoiceRoomHot(voiceChatId: Long)

    /**
     * 修改房间内 信息
     * @param voiceChatId
     * @param field 修改字段类型   如： 公告 信息，  主页 信息，   等级上限 信息
     * @param value   属于 field 的 content 信息
     */
    fun onChangeRoomInfo(voiceChatId: Long, field: Int, value: String, msg: MOMessage)


    /**
     * 邀请上麦去个人身份信息
     */
    fun onMicInvite(voiceChatId: Long, contactId: Long, pos: Int)

    /**
     * 房主变更 或者被取消房主身份
     */
    fun changeOwner(userId: Long)

    /**
     * 拒绝上麦
     */
    fun onRejectUpMic(
        voiceChatId: Long,
        contactId: Long,
        micId: Int,
        contactInfo: BeanSimpleVoiceUserInfo
    )

    /**
     * 上麦变更 以及上麦用户信息
     */
    fun onMicApplyChange(
        voiceChatId: Long,
        contactId: Long,
        micApply: BeanRecMicApplyChange,
        contactInfo: BeanSimpleVoiceUserInfo
    )

    /**
     * 申请上麦集合
     */
    fun onMicApply(voiceChatId: Long, contactId: Long, micApply: BeanRecMicApplyChange)

    /**
     * 弹幕信息
     */
    fun onSticker(msg: MOMessage, payload: String)

    /**
     * 设置房间背景
     */
    fun onRoomBackgroundUpdate(voiceChatId: Long, data: BeanAvatarFrame)

    /**
     * 设置管理员
     */
    fun onMakeManager(voiceChatId: Long, contactId: Long, isAdd: Boolean, contactInfo: BeanSimpleVoiceUserInfo)

    /**
     * voiceRoom type  房间关闭
     */
    fun onRoomClose(voiceChatId: Long, reason: String)

    /**
     * 被踢出房间
     */
    fun onTickedOutRoom(voiceChatId: Long, userId: Long, nickname: String)

    /**
     * 通知 游戏大厅房间状态变更（出现四个点）
     */
    fun onVoiceGameStatusNotify(payload: String)

    /**
     * 周榜右侧列表 刷新  拉去最新数据
     */
    fun onTopWeekRightUpdate(data: ArrayList<VoiceRoomRankItem>)

    /**
     * 热度榜 右侧列表 刷新  拉去最新数据
     */
    fun onTopRightUpdate(data: ArrayList<VoiceRoomRankItem>)

    /**
     * 连送 房间内 热度
     */
    fun onHotVoiceRoom(voiceChatId: Long, contactId: Long, hot: Long)

    /**
     * 清除历史消息
     */
    fun onClearHistoryMsg(roomId: Long)

    /**
     * 房间lucky bag消息
     */
    fun onLuckyBag(msg: MOMessage, payload: String)

    /**
     * 房间 头条消息
     */
    fun onHeadLinesMsg(payload: String)

    /**
     * 房间游戏消息
     */
    fun onGameMsg(msg: MOMessage, payload: String)

    /**
     * 残局分享
     */
    fun onBalootShare(msg: MOMessage, payload: String)

    /**
     * 邀请加入游戏
     */
    fun onInviteJoinGame(msg: MOMessage, payload: String, data: JSONObject)

    /**
     * 收到消息
     */
    fun onMessageReceived(message: MOMessage, isOffline: Boolean)

    /**
     * 房间内 改变麦位数量
     */
    fun onVoiceRoomMicNumChange(voiceChatId: Long, micNum: Int)

    /**
     * 游戏房间（电台房间）
     */
    fun onNotifyGameCountChange(num: Int)

    /**
     * 房间 实时流 改变
     */
    fun onRoomVoiceRtcEngineChange(voiceChatId: Long, serviceType: Int)

    /**
     * 房间麦位 等级上调
     */
    fun onMicNumLevelUp(num: Int)

    /**
     * 更新 房间 麦位
     */
    fun onRefreshMic(voiceChatId: Long)
}
