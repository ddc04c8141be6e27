/*
 * Wraps several authenticated socket requests as suspending calls. They fetch the conversation
 * list, single, group and system history pages, the moment notification mark and the announcement
 * history, and one clears the conversation list. Each call builds a parameter map and tags the
 * request with a caller string taken from the stack trace. It then hands a RequestTask with a
 * numeric request code to SocketProxy.sendTask. The task's callback parses the reply's JSON data
 * with Gson, copies code and msg, and resumes the suspended coroutine with the resulting
 * BeanResult.
 */
package com.obnetra.gochat.lib.message.https

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BeanPage
import com.obnetra.gochat.lib.api.arouter.bean.MomentNotificationMarkInfo
import com.obnetra.gochat.lib.framework.https.BaseSocketApi
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.message.bean.BeanConversation
import com.obnetra.im.sdk.core.bean.BeanAnnounce
import com.obnetra.im.sdk.core.bean.BeanReceiver
import com.obnetra.im.sdk.core.socket.client.SocketProxy
import com.obnetra.im.sdk.core.socket.task.RequestTask
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Keeps no fields of its own, and each call builds a fresh request and a fresh Gson instance. All
 * seven methods repeat the same build, send and resume steps, so a change to reply handling must
 * be made in each of them.
 */
object OfflineSocketApi : BaseSocketApi() {
    /**
     * 拉取会话列表
     * @param pos 起始位置
     */
    suspend fun getConversationList(pos: Long = 0L) = suspendCancellableCoroutine<BeanResult<BeanPage<BeanConversation>>> { continuation ->
        val parameter = hashMapOf("pos" to pos)
        // Builds a tag of the form className:methodName, for example com.x.Foo:load, from index 2
        // of the current thread's stack trace, and passes it as callerInfo. The frame at that
        // index depends on the stack depth at this exact point, so moving this line into a helper
        // would shift which frame is reported.
        val caller = Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName
        // Request code 22 with the pos map. The coroutine is resumed only inside this callback, so
        // if no reply is delivered the caller stays suspended until its coroutine is cancelled.
        val request = RequestTask(22, parameter,
            callerInfo = caller,
            callBack = { result ->
                val bean = BeanResult<BeanPage<BeanConversation>>()
                var data: BeanPage<BeanConversation>? = null
                val element = result.data
                if (element != null && !element.isJsonNull) {
                    // A null or JSON-null data element skips parsing. A parse exception is printed
                    // and swallowed. In both cases data stays null while code and msg are still
                    // filled, so callers must check them rather than expect an exception.
                    try {
                        // The anonymous TypeToken subclass keeps BeanPage<BeanConversation> with
                        // its generic argument at runtime. With a plain class literal, Gson would
                        // fill the page items with maps instead of BeanConversation objects.
                        data = Gson().fromJson(element, object : TypeToken<BeanPage<BeanConversation>>(){}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                bean.data = data
                bean.code = result.code
                bean.msg = result.msg
                continuation.resume(bean)
            })
        // The flags and timeout are set after construction but before sendTask, so the task is
        // fully configured when SocketProxy receives it.
        request.needAuth = true
        request.urgent = true
        // 15 * 1000L gives the value 15000 as this task's timeout.
        request.outTime = 15 * 1000L
        SocketProxy.sendTask(request)
    }


    /**
     * 拉取单聊历史消息
     * @param targetId 聊天对象ID
     * @param start  起始位置
     * @param end  结束位置
     * @param size 拉取数量
     */
    suspend fun getSingleHistoryMsg(targetId: Long, start: Long, end: Long, size: Int) = suspendCancellableCoroutine<BeanResult<BeanPage<BeanReceiver>>> { continuation ->
        val parameter = hashMapOf("targetId" to targetId, "startPos" to start, "endPos" to end, "size" to size, "order" to ASC)
        val caller = Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName
        // Request code 23. The map mixes Long and Int values, for example targetId 1001, startPos
        // 0, endPos 50, size 20, plus order set to ASC.
        val request = RequestTask(23, parameter,
            callerInfo = caller,
            callBack = { result ->
                val bean = BeanResult<BeanPage<BeanReceiver>>()
                var data: BeanPage<BeanReceiver>? = null
                val element = result.data
                if (element != null && !element.isJsonNull) {
                    try {
                        // Parses into BeanPage<BeanReceiver>, the same result type used by the
                        // group and system history calls.
                        data = Gson().fromJson(element, object : TypeToken<BeanPage<BeanReceiver>>(){}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                bean.data = data
                bean.code = result.code
                bean.msg = result.msg
                continuation.resume(bean)
            })
        request.needAuth = true
        request.urgent = true
        request.outTime = 15 * 1000L
        SocketProxy.sendTask(request)
    }

    /**
     * 拉取群聊历史消息
     * @param groupId 群ID
     * @param start  起始位置
     * @param end  结束位置
     * @param size 拉取数量
     */
    suspend fun getGroupHistoryMsg(groupId: Long, start: Long, end: Long, size: Int) = suspendCancellableCoroutine<BeanResult<BeanPage<BeanReceiver>>> { continuation ->
        val parameter = hashMapOf("groupId" to groupId,  "startPos" to start, "endPos" to end, "size" to size, "order" to ASC)
        val caller = Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName
        // Same as the single chat request except for request code 51 and the key groupId in place
        // of targetId.
        val request = RequestTask(51, parameter,
            callerInfo = caller,
            callBack = { result ->
                val bean = BeanResult<BeanPage<BeanReceiver>>()
                var data: BeanPage<BeanReceiver>? = null
                val element = result.data
                if (element != null && !element.isJsonNull) {
                    try {
                        data = Gson().fromJson(element, object : TypeToken<BeanPage<BeanReceiver>>(){}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                bean.data = data
                bean.code = result.code
                bean.msg = result.msg
                continuation.resume(bean)
            })
        request.needAuth = true
        request.urgent = true
        request.outTime = 15 * 1000L
        SocketProxy.sendTask(request)
    }
    
    /**
     * 拉取系统通知历史消息
     * @param start  起始位置
     * @param end  结束位置
     * @param size 拉取数量
     */
    suspend fun getSystemHistoryMsg( start: Long, end: Long, size: Int) = suspendCancellableCoroutine<BeanResult<BeanPage<BeanReceiver>>> { continuation ->
        val parameter = hashMapOf("targetId" to 0, "startPos" to start, "endPos" to end, "size" to size, "order" to ASC)
        val caller = Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName
        // Request code 26. The map sends targetId fixed at the Int 0 instead of taking an
        // argument, with the same range, size and ASC order as the other history calls.
        val request = RequestTask(26, parameter,
            callerInfo = caller,
            callBack = { result ->
                val bean = BeanResult<BeanPage<BeanReceiver>>()
                var data: BeanPage<BeanReceiver>? = null
                val element = result.data
                if (element != null && !element.isJsonNull) {
                    try {
                        data = Gson().fromJson(element, object : TypeToken<BeanPage<BeanReceiver>>(){}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                bean.data = data
                bean.code = result.code
                bean.msg = result.msg
                continuation.resume(bean)
            })
        request.needAuth = true
        request.urgent = true
        request.outTime = 15 * 1000L
        SocketProxy.sendTask(request)
    }

    /**
     * 获取朋友圈通知标记信息
     * @param userId 用户ID
     */
    suspend fun getMomentNotificationMark(userId: Long) = suspendCancellableCoroutine<BeanResult<MomentNotificationMarkInfo>> { continuation ->
        val parameter = hashMapOf("userId" to userId)
        val caller = Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName
        // Request code 1015 with only userId. The reply data is parsed straight into
        // MomentNotificationMarkInfo rather than into a page.
        val request = RequestTask(1015, parameter,
            callerInfo = caller,
            callBack = { result ->
                val bean = BeanResult<MomentNotificationMarkInfo>()
                var data: MomentNotificationMarkInfo? = null
                val element = result.data
                if (element != null && !element.isJsonNull) {
                    try {
                        data = Gson().fromJson(element, object : TypeToken<MomentNotificationMarkInfo>(){}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                bean.data = data
                bean.code = result.code
                bean.msg = result.msg
                continuation.resume(bean)
            })
        request.needAuth = true
        request.urgent = true
        request.outTime = 15 * 1000L
        SocketProxy.sendTask(request)
    }

    /**
     * 清空会话列表
     */
    suspend fun clearConversationList() = suspendCancellableCoroutine<BeanResult<Any>> { continuation ->
        val parameter = null
        val caller = Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName
        // Request code 21, with a null parameter so RequestTask receives no map.
        val request = RequestTask(21, parameter,
            callerInfo = caller,
            callBack = { result ->
                val bean = BeanResult<Any>()
                var data: Any? = null
                val element = result.data
                if (element != null && !element.isJsonNull) {
                    try {
                        // With TypeToken<Any>, Gson yields generic values such as maps, lists,
                        // strings, doubles or booleans. Callers can only inspect data loosely and
                        // mostly rely on code and msg.
                        data = Gson().fromJson(element, object : TypeToken<Any>(){}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                bean.data = data
                bean.code = result.code
                bean.msg = result.msg
                continuation.resume(bean)
            })
        request.needAuth = true
        request.urgent = true
        request.outTime = 15 * 1000L
        SocketProxy.sendTask(request)
    }
    
    /**
     * 拉取系统公告历史消息
     */
    suspend fun getAnnounceHistoryMsg() = suspendCancellableCoroutine<BeanResult<BeanAnnounce>> { continuation ->
        val parameter = null
        val caller = Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName
        // Request code 1110 with no parameters. The reply is a single BeanAnnounce, not a page.
        val request = RequestTask(1110, parameter,
            callerInfo = caller,
            callBack = { result ->
                val bean = BeanResult<BeanAnnounce>()
                var data: BeanAnnounce? = null
                val element = result.data
                if (element != null && !element.isJsonNull) {
                    try {
                        data = Gson().fromJson(element, object : TypeToken<BeanAnnounce>(){}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                bean.data = data
                bean.code = result.code
                bean.msg = result.msg
                continuation.resume(bean)
            })
        request.needAuth = true
        request.urgent = true
        request.outTime = 15 * 1000L
        // The coroutine's result is whatever BeanResult the callback builds, even when data is
        // null.
        SocketProxy.sendTask(request)
    }
}
