/*
 * Turns three chat socket operations into suspend functions: recalling a message, deleting a
 * single-chat message and marking messages read. Each call puts its arguments into a map payload
 * and builds a RequestTask with its own op code and a caller tag. It then suspends until the
 * task's callback runs. The callback parses the response's JSON data with Gson and resumes the
 * caller with a BeanResult holding that data plus the response code and msg. Before
 * SocketProxy.sendTask dispatches a request, it is marked as needing auth, urgent and with outTime
 * 15000.
 */
package com.obnetra.gochat.lib.message.https

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.framework.https.BaseSocketApi
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.socket.client.SocketProxy
import com.obnetra.im.sdk.core.socket.task.RequestTask
import com.obnetra.im.sdk.model.MOConversationType
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Singleton with no fields of its own, so each call builds a fresh payload and request.
 */
object ChatSocketApi : BaseSocketApi() {
    suspend fun recallMessage(to: Long, msgId: Long): BeanResult<Any> {
        val bean: HashMap<String, Any> = hashMapOf()
        bean["to"] = to
        bean["msgId"] = msgId
        // The callback passed to RequestTask is the only place this coroutine resumes, so the
        // caller stays suspended until the socket layer invokes it.
        return suspendCancellableCoroutine { cot ->
            val request = RequestTask(
                mOp = 16,
                map = bean,
                callerInfo = "${Thread.currentThread().stackTrace[2].className}:${Thread.currentThread().stackTrace[2].methodName}"
            ) {
                val baseResult = BeanResult<Any>()
                var data: Any? = null
                val json = it.data
                // Missing or JSON-null data leaves data as null. A Gson parse failure is printed
                // and also leaves it null, while code and msg are still copied, so callers must
                // check code rather than rely on data.
                if (json != null && !json.isJsonNull) {
                    try {
                        // Parsing into Any makes Gson produce maps for objects, lists for arrays
                        // and doubles for numbers, so numeric ids come back as Double.
                        data = Gson().fromJson<Any>(json, object : TypeToken<Any>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                baseResult.data = data
                baseResult.code = it.code
                baseResult.msg = it.msg
                cot.resume(baseResult)
            }
            // These flags are set after construction but before sendTask, so they are already in
            // place when the socket layer receives the task.
            request.needAuth = true
            request.urgent = true
            request.outTime = 15000
            SocketProxy.sendTask(request)
        }
    }

    /**
     * Same payload keys and response handling as recallMessage; only the op code differs.
     */
    suspend fun deleteSingleChatMessage(to: Long, msgId: Long): BeanResult<Any> {
        val bean: HashMap<String, Any> = hashMapOf()
        bean["to"] = to
        bean["msgId"] = msgId
        return suspendCancellableCoroutine { cot ->
            val request = RequestTask(
                mOp = 17,
                map = bean,
                callerInfo = "${Thread.currentThread().stackTrace[2].className}:${Thread.currentThread().stackTrace[2].methodName}"
            ) {
                val baseResult = BeanResult<Any>()
                var data: Any? = null
                val json = it.data
                if (json != null && !json.isJsonNull) {
                    try {
                        data = Gson().fromJson<Any>(json, object : TypeToken<Any>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                baseResult.data = data
                baseResult.code = it.code
                baseResult.msg = it.msg
                cot.resume(baseResult)
            }
            request.needAuth = true
            request.urgent = true
            request.outTime = 15000
            SocketProxy.sendTask(request)
        }
    }

    suspend fun markRead(
        conversationId: Long,
        conversationType: MOConversationType,
        msgIds: List<Long>,
        ackAll: Boolean = false,
    ): BeanResult<Any> {

        // For example, markRead(42, type, listOf(1, 2)) sends type = conversationType.type,
        // targetId = 42, msgIds = [1, 2] and ackAll = false.
        val bean: HashMap<String, Any> = hashMapOf()
        bean["type"] = conversationType.type
        bean["targetId"] = conversationId
        bean["msgIds"] = msgIds
        bean["ackAll"] = ackAll
        return suspendCancellableCoroutine { cot ->
            val request = RequestTask(
                mOp = 15,
                map = bean,
                callerInfo = "${Thread.currentThread().stackTrace[2].className}:${Thread.currentThread().stackTrace[2].methodName}"
            ) {
                val baseResult = BeanResult<Any>()
                var data: Any? = null
                val json = it.data
                if (json != null && !json.isJsonNull) {
                    try {
                        data = Gson().fromJson<Any>(json, object : TypeToken<Any>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                baseResult.data = data
                baseResult.code = it.code
                baseResult.msg = it.msg
                cot.resume(baseResult)
            }
            request.needAuth = true
            request.urgent = true
            request.outTime = 15000
            SocketProxy.sendTask(request)
        }
    }
}
