package com.obnetra.gochat.lib.message.listener

import com.obnetra.gochat.lib.message.model.MOMessage

import org.json.JSONArray

/**
 * @propose 业务侧游戏 接收socket 的接口，定义各种msg 类型的回调
 *
 */
interface MOGameRoomListener {

    /**
     * 收到消息
     */
    fun onMessageReceived(message: MOMessage, isOffline: Boolean)

    /**
     * 房间关闭，通知重新进入游戏房间状态
     */
    fun onRoomClose(voiceChatId: Long, exitType: Int)

    /**
     * 被踢出房间, 通知重新进入游戏房间状态
     */
    fun onTickedOutRoom(voiceChatId: Long, userId: Long, nickname: String)

    /**
     * 房间内麦位禁麦
     */
    fun onMicMuteState(voiceChatId: Long, userId: Long, isMute: Boolean)

    /**
     * 修改游戏房间内 底分 和 游戏id
     */
    fun onGameConfigChange(voiceChatId: Long, data: JSONArray, isDownPlay: Boolean)

    /**
     * 房主变更,通知谁是房主
     */
    fun changeOwner(voiceChatId: Long, userId: Long, nickname: String)

    /**
     * 大厅 room 启动倒计时 content
     */
    fun onNotifyGameCountChange(num: Int)

    /**
     * 进入房间
     */
    fun onEnterRoom(onlineUserCount: Int)

    /**
     * 退出房间
     */
    fun onExitRoom(onlineUserCount: Int)

    /**
     * 单个游戏结束 通知
     */
    fun onGameRoundOver(msg: MOMessage, payload: String)

    /**
     * 游戏结束, 通知战报
     */
    fun onGameOver(msg: MOMessage, payload: String)

    /**
     * 再来一局
     */
    fun onGameOnceAgain()

    /**
     * 游戏房间 表情
     */
    fun onSticker(msg: MOMessage, payload: String)

    /**
     * 游戏互动
     */
    fun onGameInteract(voiceChatId: Long, payload: String)

    /**
     * room 内 游戏费   发生变更
     */
    fun onGameFeeChange()

    /**
     * 更新 房间 麦位
     */
    fun onRefreshMic(voiceChatId: Long)
}
