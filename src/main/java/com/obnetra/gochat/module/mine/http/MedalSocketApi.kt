/*
 * Wraps the medal and honour-medal socket requests as suspend functions on a singleton. Each call
 * passes a fixed numeric command and a parameter map to the inherited sendSocketTask, and its type
 * argument names the reply bean expected. The two groups, 3670–3672 and 3680–3682, follow the same
 * pattern: fetch a list, fetch one user's entries by uid, then change which medals are worn.
 */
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
 * Every request suspends in sendSocketTask until the reply is parsed into a BeanResult.
 */
object MedalSocketApi : BaseSocketApi() {

    /**
     * 请求勋章列表
     */
    suspend fun requestMedalList(medalScene: Int) =
        sendSocketTask<BeanMedalListReply>(3670, hashMapOf("type1" to medalScene))

    /**
     * 请求勋章列表
     */
    suspend fun requestMedalExistList(userId: Long) =
        sendSocketTask<BeanMedalExistListReply>(3671, hashMapOf("uid" to userId))

    /**
     * 佩戴/取消佩戴勋章
     * @param medalId 勋章id
     * @param use 是否佩戴
     */
    suspend fun useMedal(medalId: Long, use: Boolean) =
        sendSocketTask<Any>(3672, hashMapOf("medalId" to medalId, "use" to use))


    /**
     * 请求荣耀勋章
     */
    suspend fun requestHonorMedalList() =
        sendSocketTask<BeanHonorMedalListReply>(3680, hashMapOf<String, Any>())

    /**
     * 荣耀勋章列表
     */
    suspend fun requestHonorMedalExistList(userId: Long) =
        sendSocketTask<BeanMedalExistListReply>(3681, hashMapOf("uid" to userId))

    /**
     * Unlike useMedal, this call sends no use flag; the whole id list goes unchanged under the
     * single "medalId" key, so even an empty list is passed through.
     */
    suspend fun useHonorMedal(medalId: List<Long>) =
        sendSocketTask<Any>(3682, hashMapOf("medalId" to medalId))

}
