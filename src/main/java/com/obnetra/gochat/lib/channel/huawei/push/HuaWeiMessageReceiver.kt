/*
 * Receives Huawei push service callbacks by extending HmsMessageService. A new non-empty token
 * goes to PushHelper.resultToken, the same call HuaweiPush.register makes, so the app gets the
 * token whether it comes through this callback or through a direct fetch. Token errors and
 * incoming data messages are only logged.
 */
package com.obnetra.gochat.lib.channel.huawei.push

import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import com.obnetra.gochat.lib.channel.PushHelper
import com.tencent.mars.xlog.Mloger

class HuaWeiMessageReceiver : HmsMessageService() {

    override fun onNewToken(token: String?) {
        // 当应用从huawei push server获取token时调用此接口。
        super.onNewToken(token)
        // Null or empty tokens are dropped without being logged or forwarded.
        if (!token.isNullOrEmpty()) {
            PushHelper.resultToken(token)
            Mloger.d("推送:华为 onNewToken $token")
        }
    }

    // 当调用getToken时发生错误，此方法被调用。
    override fun onTokenError(exception: Exception) {
        super.onTokenError(exception)
        Mloger.d("推送:华为 设备注册失败 ${exception.stackTraceToString()}")
    }

    //当应用从huawei push server接收其他数据消息时调用此接口。
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        // Each field is read only to build the log line below; the message is not passed anywhere
        // else.
        val data = message.data
        val from = message.from
        val to = message.to
        val messageId = message.messageId
        val sendTime = message.sentTime
        val dataOfMap = message.dataOfMap
        val messageType = message.messageType
        val ttl = message.ttl
        val token = message.token
        Mloger.d(
            "推送:华为 onMessageReceived" +
                    "get Data: $data" +
                    "\n getFrom: $from" +
                    "\n getTo: $to" +
                    "\n getMessageId: $messageId" +
                    "\n getSendTime: $sendTime" +
                    "\n getDataMap: $dataOfMap" +
                    "\n getMessageType: $messageType" +
                    "\n getTtl: $ttl" +
                    "\n getToken: $token"
        )
    }
}
