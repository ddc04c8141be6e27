package com.obnetra.gochat.module.mine.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BeanHonorMedalListReply
import com.obnetra.gochat.lib.api.arouter.bean.BeanMedalExistListReply
import com.obnetra.gochat.lib.api.arouter.bean.BeanMedalListReply
import com.obnetra.gochat.lib.framework.https.BaseSocketApi
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import com.obnetra.im.sdk.core.socket.client.SocketProxy
import com.obnetra.im.sdk.core.socket.task.RequestTask
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Every request suspends until the socket callback resumes it with a BeanResult.
 */
object MedalSocketApi : BaseSocketApi() {

    /**
     * 请求勋章列表
     */
    suspend fun requestMedalList(medalScene: Int) =
        suspendCancellableCoroutine<BeanResult<BeanMedalListReply>> { cont ->
            sendSocketTask(
                cmd = 3670,
                params = hashMapOf("type1" to medalScene),
                cont = cont,
            )
        }

    /**
     * 请求勋章列表
     */
    suspend fun requestMedalExistList(userId: Long) =
        suspendCancellableCoroutine<BeanResult<BeanMedalExistListReply>> { cont ->
            sendSocketTask(
                cmd = 3671,
                params = hashMapOf("uid" to userId),
                cont = cont,
            )
        }

    /**
     * 佩戴/取消佩戴勋章
     * @param medalId 勋章id
     * @param use 是否佩戴
     */
    suspend fun useMedal(medalId: Long, use: Boolean) =
        suspendCancellableCoroutine<BeanResult<Any>> { cont ->
            sendSocketTask(
                cmd = 3672,
                params = hashMapOf("medalId" to medalId, "use" to use),
                cont = cont,
            )
        }


    /**
     * 请求荣耀勋章
     */
    suspend fun requestHonorMedalList() =
        suspendCancellableCoroutine<BeanResult<BeanHonorMedalListReply>> { cont ->
            sendSocketTask(
                cmd = 3680,
                params = hashMapOf(),
                cont = cont,
            )
        }

    /**
     * 荣耀勋章列表
     */
    suspend fun requestHonorMedalExistList(userId: Long) =
        suspendCancellableCoroutine<BeanResult<BeanMedalExistListReply>> { cont ->
            sendSocketTask(
                cmd = 3681,
                params = hashMapOf("uid" to userId),
                cont = cont,
            )
        }

    /**
     * Unlike useMedal, the whole id list is sent under a single "medalId" key.
     */
    suspend fun useHonorMedal(medalId: List<Long>) =
        suspendCancellableCoroutine<BeanResult<Any>> { cont ->
            sendSocketTask(
                cmd = 3682,
                params = hashMapOf("medalId" to medalId),
                cont = cont,
            )
        }

    /**
     * 通过 socket 发送请求，收到回包后解析数据并恢复协程
     */
    private inline fun <reified T> sendSocketTask(
        cmd: Int,
        params: HashMap<String, Any>,
        cont: CancellableContinuation<BeanResult<T>>,
    ) {
        // Frame 2 is taken as the caller label. The index depends on the exact call depth, so
        // wrapping this call or making it non-inline changes which frame is reported.
        val caller = Thread.currentThread().stackTrace[2].className + ":" +
            Thread.currentThread().stackTrace[2].methodName
        val task = RequestTask(
            cmd = cmd,
            params = params,
            caller = caller,
            callback = { socketResult: BeanSocketResult<JsonElement> ->
                var data: T? = null
                val result = BeanResult<T>()
                val json = socketResult.data
                if (json != null && !json.isJsonNull) {
                    // A parse failure only logs. The result still resumes with null data but keeps
                    // the server code and msg, so callers must check data.
                    try {
                        // T must stay reified, which needs the inline modifier, so that the
                        // TypeToken captures the full generic reply type at each call site.
                        data = Gson().fromJson(json, object : TypeToken<T>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                result.data = data
                result.code = socketResult.code
                result.msg = socketResult.msg
                cont.resume(result)
            },
        )
        task.needAuth = true
        task.urgent = true
        // The timeout is in milliseconds, so 15000 is 15 seconds.
        task.outTime = 15000L
        SocketProxy.sendTask(task)
    }
}
