package com.obnetra.gochat.lib.message.listener

import com.obnetra.gochat.lib.message.model.MOConfigModel
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.im.sdk.core.bean.MOPushModel
import com.obnetra.im.sdk.model.MOEnums

/**
 * @propose 业务侧  接收socket 的接口，定义各种msg 类型的回调
 *
 */
interface MOMessageListener {

    /**
     * 收到cmd消息
     * @param msgContent
     */
    fun receiveCmd(from: Long, to: Long, msgContent: String)

    /**
     * 消息状态变更
     */
    fun onMessageChanged(message: MOMessage, code: Int? = null, msg: String? = null)

    /**
     * 对方已读消息
     */
    suspend fun onMessageRead(conversationId: Long, conversationType: Int, time: Long)

    /**
     * 消息撤回
     */
    suspend fun onMessageRecalled(message: MOMessage)

    /**
     * 更新亲密度
     */
    suspend fun onUpdateIntimacy(from: Long, to: Long, str: String?)

    /**
     * 收到消息
     */
    fun onMessageReceived(message: List<MOMessage>, isOffline: Boolean) {}

    /**
     * 定义支持自定义消息需要的config配置
     */
    fun configModelForCustomMessage(message: MOMessage, event: MOEnums.MOMessageEvent): MOConfigModel?

    /**
     * 定义支持系统推送
     */
    fun pushModelForMessage(message: MOMessage): MOPushModel?
}
