/*
 * Callbacks for an outgoing message: creation, successful sending, or failure with an integer code
 * and text.
 */
package com.obnetra.gochat.lib.message.listener

import com.obnetra.gochat.lib.message.model.MOMessage

interface MOSendMessageListener {

    // 消息创建成功
    fun onAttached(msg: MOMessage)

    // 消息发送成功
    fun onSuccess(msg: MOMessage)

    // 消息发送失败
    fun onError(msg: MOMessage, errorCode: Int, errorMsg: String)

}
