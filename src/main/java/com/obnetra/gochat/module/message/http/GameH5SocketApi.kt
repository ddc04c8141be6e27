/*
 * Wraps two socket requests as suspend functions that return a BeanResult, one with request code
 * 1100 and one with 1101. Each function puts its single argument in a one-entry parameter map and
 * wraps the map in a RequestTask marked as needing auth and urgent, with an outTime of 15_000. It
 * hands the task to SocketProxy, and the coroutine stays suspended until the callback runs. The
 * matching callback class parses the JSON payload with Gson, copies code and msg, and resumes the
 * continuation. The two paths differ only in request code, parameter key and reply type.
 */
package com.obnetra.gochat.module.message.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.framework.https.BaseSocketApi
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.module.message.bean.GamePermCheckReply
import com.obnetra.gochat.module.message.bean.GameReply
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import com.obnetra.im.sdk.core.socket.client.SocketProxy
import com.obnetra.im.sdk.core.socket.task.RequestTask
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * H5 游戏 Socket API
 *
 * - getGameH5List: 获取游戏列表 (请求号: 1100)
 * - checkGameH5Permission: 检测游戏权限 (请求号: 1101)
 */
object GameH5SocketApi : BaseSocketApi() {

    /**
     * 获取游戏列表
     * @param jumpType 游戏类型
     */
    suspend fun getGameH5List(jumpType: Int): BeanResult<GameReply> =
        suspendCancellableCoroutine { cont ->
            val map: HashMap<*, *> = hashMapOf("jumpType" to jumpType)
            // The string argument joins the class and method name of stack frame index 2 of the
            // current thread with a colon.
            val task = RequestTask(
                1100, map, null, null, null, null,
                Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName,
                GetGameH5ListCallback(cont)
            )
            // These flags and the timeout are set on the task before sendTask hands it off.
            task.needAuth = true
            task.isUrgent = true
            task.outTime = 15_000
            SocketProxy.sendTask(task)
        }

    /**
     * 检测游戏权限
     * @param familyId 家族ID
     */
    suspend fun checkGameH5Permission(familyId: Long): BeanResult<GamePermCheckReply> =
        suspendCancellableCoroutine { cont ->
            val map: HashMap<*, *> = hashMapOf("familyId" to familyId)
            val task = RequestTask(
                1101, map, null, null, null, null,
                Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName,
                CheckGameH5PermissionCallback(cont)
            )
            task.needAuth = true
            task.isUrgent = true
            task.outTime = 15_000
            SocketProxy.sendTask(task)
        }

    /**
     * Gson takes the target type from this TypeToken subclass's type property.
     */
    private class GetGameH5ListType : TypeToken<GameReply>()
    private class GetGameH5ListCallback(
        private val cont: CancellableContinuation<BeanResult<GameReply>>,
    ) : (BeanSocketResult<JsonElement>) -> Unit {
        override fun invoke(res: BeanSocketResult<JsonElement>) {
            val result = BeanResult<GameReply>()
            val json = res.data
            var reply: GameReply? = null
            // A missing or JSON-null payload leaves reply null, and Gson is never called.
            if (json != null && !json.isJsonNull) {
                // A parse exception is printed and swallowed, so the caller still gets the socket
                // code and msg, but with null data.
                try { reply = Gson().fromJson(json, GetGameH5ListType().type) } catch (e: Exception) { e.printStackTrace() }
            }
            result.data = reply
            result.code = res.code
            result.msg = res.msg
            // Resumes the suspended caller; if that coroutine was already cancelled, the result is
            // dropped.
            cont.resume(result)
        }
    }

    private class CheckGameH5PermissionType : TypeToken<GamePermCheckReply>()
    private class CheckGameH5PermissionCallback(
        private val cont: CancellableContinuation<BeanResult<GamePermCheckReply>>,
    ) : (BeanSocketResult<JsonElement>) -> Unit {
        /**
         * Same handling as the list callback, but the payload is parsed into GamePermCheckReply.
         */
        override fun invoke(res: BeanSocketResult<JsonElement>) {
            val result = BeanResult<GamePermCheckReply>()
            val json = res.data
            var reply: GamePermCheckReply? = null
            if (json != null && !json.isJsonNull) {
                try { reply = Gson().fromJson(json, CheckGameH5PermissionType().type) } catch (e: Exception) { e.printStackTrace() }
            }
            result.data = reply
            result.code = res.code
            result.msg = res.msg
            // Resumes the suspended permission check; a result that arrives after cancellation is
            // dropped.
            cont.resume(result)
        }
    }
}
