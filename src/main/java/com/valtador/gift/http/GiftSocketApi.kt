/*
 * Sends gift requests over the IM socket and exposes each as a suspend function returning
 * BeanResult. Every method takes the same path. It puts its parameters in a map, suspends in
 * suspendCancellableCoroutine, and builds a RequestTask from a numeric code, the map, a caller tag
 * and a callback. It marks the task authenticated and urgent with outTime 15 * 1000 = 15000, then
 * sends it through SocketProxy. The callback parses the reply's JSON data with Gson into the
 * result type, copies code and msg, and resumes the coroutine. No state is shared between calls:
 * each builds its own map, task and Gson.
 */
package com.valtador.gift.http

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BagGiftTabReply
import com.obnetra.gochat.lib.api.arouter.bean.LuckGiftPoolReply
import com.obnetra.gochat.lib.api.arouter.bean.PrivateCoupleGiftReply
import com.obnetra.gochat.lib.framework.https.BaseSocketApi
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.socket.client.SocketProxy
import com.obnetra.im.sdk.core.socket.task.RequestTask
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object GiftSocketApi : BaseSocketApi() {
    /**tab 背包礼物列表明细
     *
     * @param bagType 礼物类型
     * @param lastSyncTime 最新同步时间 long 毫秒
     */
    suspend fun getBagGiftList(bagType:Int,lastSyncTime: Long = 0L):BeanResult<BagGiftTabReply>{
        // The request fields are bt and lastSyncTime. lastSyncTime is 0 when the caller passes
        // none.
        val hashMap = hashMapOf<String, Any>()
        hashMap["bt"] = bagType
        hashMap["lastSyncTime"] = lastSyncTime
        // The coroutine stays suspended until the task callback calls resume. That callback is the
        // only place it resumes.
        return suspendCancellableCoroutine<BeanResult<BagGiftTabReply>>{ continuation ->
            val griStackTraceElement = Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName
            // The callback receives the socket reply as it. Its data, code and msg fill the
            // BeanResult.
            val task = RequestTask(4500, hashMap, null, null, null, null, griStackTraceElement, {
                val bean = BeanResult<BagGiftTabReply>()
                var parsed: BagGiftTabReply? = null
                val data = it.data
                // Parsing happens only when data is present and not JSON null. Otherwise data
                // stays null, but code and msg are still copied.
                if (data != null && !data.isJsonNull) {
                    try {
                        parsed = Gson().fromJson<BagGiftTabReply>(data, object : TypeToken<BagGiftTabReply>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                bean.data = parsed
                bean.code = it.code
                bean.msg = it.msg
                continuation.resume(bean)
            })
            // needAuth, urgent and outTime are set before sendTask, so the task is sent with them.
            task.needAuth = true
            task.urgent = true
            task.outTime = 15 * 1000L
            SocketProxy.sendTask(task)
        }
    }

    /**情侣礼物
     *
     */
    suspend fun getCpChapGift(): BeanResult<PrivateCoupleGiftReply> {
        // The map stays empty: this request sends no parameters.
        val hashMap = hashMapOf<String, Any>()
        return suspendCancellableCoroutine<BeanResult<PrivateCoupleGiftReply>> { continuation ->
            val griStackTraceElement =
                Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName
            val task = RequestTask(
                7452,
                hashMap,
                null,
                null,
                null,
                null,
                griStackTraceElement,
                {
                    val bean = BeanResult<PrivateCoupleGiftReply>()
                    var parsed: PrivateCoupleGiftReply? = null
                    val data = it.data
                    if (data != null && !data.isJsonNull) {
                        try {
                            // Parsed the same way as in getBagGiftList: null or JSON-null data, or
                            // a parse error, leaves data null.
                            parsed = Gson().fromJson<PrivateCoupleGiftReply>(data, object : TypeToken<PrivateCoupleGiftReply>() {}.type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    bean.data = parsed
                    bean.code = it.code
                    bean.msg = it.msg
                    continuation.resume(bean)
                }
            )
            // Same flags and 15000 outTime as the other requests, set before sending.
            task.needAuth = true
            task.urgent = true
            task.outTime = 15 * 1000L
            SocketProxy.sendTask(task)
        }
    }

    /**幸运礼物奖池查询
     *
     */
    suspend fun checkLuckGiftPool(luckGiftId: Long): BeanResult<LuckGiftPoolReply>{
        val hashMap = hashMapOf<String, Any>()
        // luckGiftId is the only request field.
        hashMap["luckGiftId"] = luckGiftId

        return suspendCancellableCoroutine<BeanResult<LuckGiftPoolReply>> { continuation ->
            val griStackTraceElement =
                Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName
            val task = RequestTask(
                7547,
                hashMap,
                null,
                null,
                null,
                null,
                griStackTraceElement,
                {
                    val bean = BeanResult<LuckGiftPoolReply>()
                    var parsed: LuckGiftPoolReply? = null
                    val data = it.data
                    if (data != null && !data.isJsonNull) {
                        try {
                            parsed = Gson().fromJson<LuckGiftPoolReply>(data, object : TypeToken<LuckGiftPoolReply>() {}.type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    bean.data = parsed
                    bean.code = it.code
                    bean.msg = it.msg
                    // Resumes with the result even when parsing failed, so the caller must check
                    // both data and code.
                    continuation.resume(bean)
                }
            )
            task.needAuth = true
            task.urgent = true
            task.outTime = 15 * 1000L
            SocketProxy.sendTask(task)
        }
    }

    /**
     * 结束本次礼物连击
     * @param orderNo : 订单号
     */
    suspend fun endGiftCombo(orderNo: String): BeanResult<Unit>{
        val hashMap = hashMapOf<String, Any>()
        // orderNo is the only request field.
        hashMap["orderNo"] = orderNo

        return suspendCancellableCoroutine<BeanResult<Unit>>{continuation ->
            val griStackTraceElement =
                Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName
            val task = RequestTask(
                7548,
                hashMap,
                null,
                null,
                null,
                null,
                griStackTraceElement,
                {
                    val bean = BeanResult<Unit>()
                    var parsed: Unit? = null
                    val data = it.data
                    if (data != null && !data.isJsonNull) {
                        try {
                            // The target type is Unit, so the data field carries no content and
                            // only code and msg are informative.
                            parsed = Gson().fromJson<Unit>(data, object : TypeToken<Unit>() {}.type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    bean.data = parsed
                    bean.code = it.code
                    bean.msg = it.msg
                    continuation.resume(bean)
                }
            )
            // Flags and outTime match the other three requests and are set before sendTask.
            task.needAuth = true
            task.urgent = true
            task.outTime = 15 * 1000L
            SocketProxy.sendTask(task)
        }
    }
}
