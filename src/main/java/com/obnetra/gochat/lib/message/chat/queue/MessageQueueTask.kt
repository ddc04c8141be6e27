/*
 * Sends one queued chat message over the socket and records how it went. MsgTask.runTask builds a
 * parameter map from the MOMessage, lets the custom-message listener set flags for CUSTOM
 * messages, and picks an op code. It then suspends until the RequestTask callback resumes it with
 * a BeanSocketResult. Whether the send succeeds or fails, it sets the message's send status, saves
 * it when config.isSave is set, and notifies config.listener and the global message listener. It
 * waits 50 ms before calling end, so the queue can move on to its next task.
 */
package com.obnetra.gochat.lib.message.chat.queue

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.message.MOChatManager
import com.obnetra.gochat.lib.message.chat.send.SendConf
import com.obnetra.gochat.lib.message.core.MOIMManager
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.message.model.MOMessageType
import com.obnetra.gochat.lib.message.model.MOSendStatus
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import com.obnetra.im.sdk.core.socket.client.SocketProxy
import com.obnetra.im.sdk.core.socket.task.RequestTask
import com.obnetra.im.sdk.model.MOConversationType
import com.obnetra.im.sdk.model.MOEnums
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal object MessageQueueTask:BaseQueueTask(){
    internal class MsgTask(val msg: MOMessage, val manager: MOChatManager, val config: SendConf):ITask{
        override fun add() {
            super.add()
        }
        override fun runTask(end: () -> Unit) {
            mLaunch {
                val params = hashMapOf<String,Any>()
                params["msgType"]= msg.msgType.type
                params["msgId"] = msg.msgId
                params["sendTime"] = msg.timestamp
                params["to"] = msg.conversationId
                params["conversationType"] = msg.conversationType.type
                params["content"] = msg.msg.msg.content
                // source is sent only when non-zero, and ext only when the extra JSON has content,
                // so the request carries no empty optional fields.
                if(msg.source!=0){
                    params["source"] = msg.source
                }
                if(msg.extra.data.length()>0){
                    params["ext"] = "${msg.extra.data}"
                }

                //判断消息类型，看需不需要上传服务端
                var shouldOffStore = false
                var ignoreBlock = false
                // Only CUSTOM messages ask the listener for a config. With no listener, or a null
                // config, both flags stay false.
                if (msg.msgType == MOMessageType.CUSTOM) {
                    MOIMManager.instance.mMessageListener?.configModelForCustomMessage(
                        msg,
                        MOEnums.MOMessageEvent.EventSend
                    )?.apply {
                        shouldOffStore = this.shouldOffStore
                        ignoreBlock = this.ignoreBlock
                    }
                }

                //不同类型用不同的op
                var op = config.customOp.let { if(it!=0)it else null } ?: when (msg.conversationType) {
                    MOConversationType.Customer -> 3802 //客服聊天
                    MOConversationType.GroupChat -> 50 //群聊
                    MOConversationType.SingleChat -> 13 //单聊
                    MOConversationType.FamilyVoiceRoom -> 2001//家族语音房间
                    MOConversationType.VoiceRoom -> 3001//语音房间
                    MOConversationType.GameRoom, MOConversationType.Games -> 7408
                }

                // Suspends this coroutine until the request callback calls cont.resume with the
                // converted result. Success is judged on that result.
                val b=suspendCancellableCoroutine<BeanSocketResult<Any>> { cont ->
                    val task = RequestTask(
                        op,
                        hashMapOf("msg" to params),
                        method = Thread.currentThread().stackTrace[2].methodName
                    ) { bean ->
                        val result=BeanSocketResult<Any>()
                        val data = bean.data
                        // A null or JSON-null payload becomes null, and a payload Gson cannot
                        // parse is logged and also becomes null. The code, msg, isSuss and meta
                        // fields are copied either way, so the outcome depends on isSuss and not
                        // on data.
                        result.data =if(data==null||data.isJsonNull)null else try {
                            Gson().fromJson<Any>(data,object :TypeToken<Any>(){}.type)
                        }catch (e:Exception){
                            e.printStackTrace()
                            null
                        }
                        result.code=bean.code
                        result.msg=bean.msg
                        result.isSuss=bean.isSuss
                        result.meta=bean.meta
                        cont.resume(result)
                    }
                    task.needAuth = true
                    task.urgent = false
                    SocketProxy.sendTask(task)
                }


                // The in-memory status is set before any listener runs, so the listeners see the
                // final SUCCESS or FAILED state.
                if (b.isSuss) {
                    msg.msg.msg.sendStatus = MOSendStatus.SUCCESS.type
                    if (config.isSave)
                        manager.updateMessageSendStatusByMessageId(msg.conversationId,msg.conversationType,msg.msgId,MOSendStatus.SUCCESS)
                    config.listener?.onSuccess(msg)
                    MOIMManager.instance.mMessageListener?.onMessageChanged(msg)
                } else {
                    msg.msg.msg.sendStatus = MOSendStatus.FAILED.type
                    if (config.isSave)
                        manager.updateMessageSendStatusByMessageId(msg.conversationId,msg.conversationType,msg.msgId,MOSendStatus.FAILED)
                    config.listener?.onError(msg, b.code, b.msg)
                    MOIMManager.instance.mMessageListener?.onMessageChanged(msg, b.code, b.msg)
                }
                // end runs after both branches, so a failed send still lets the queue move on
                // after the 50 ms pause.
                delay(50)
                end.invoke()
            }
        }
    }
}
