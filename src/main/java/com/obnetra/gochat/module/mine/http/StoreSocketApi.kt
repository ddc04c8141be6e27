package com.obnetra.gochat.module.mine.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BeanExchangeCoinInfo
import com.obnetra.gochat.lib.api.arouter.bean.BeanMyPropListReply
import com.obnetra.gochat.lib.api.arouter.bean.BeanPage
import com.obnetra.gochat.lib.api.arouter.bean.BeanStoreListReply
import com.obnetra.gochat.lib.api.arouter.bean.BeanStoreProductLab
import com.obnetra.gochat.lib.api.arouter.bean.UserIndexReply
import com.obnetra.gochat.lib.framework.https.BaseSocketApi
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.module.mine.bean.BeanGiftPackInfo
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import com.obnetra.im.sdk.core.socket.client.SocketProxy
import com.obnetra.im.sdk.core.socket.task.RequestTask

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Socket request wrappers for store, prop, gift-pack and coin-exchange calls. Each method sends
 * one RequestTask with a fixed numeric command and suspends until its onResult callback fires. The
 * server's code and msg are passed through unchanged, and the JSON payload is parsed into the
 * method's reply type.
 */
object StoreSocketApi : BaseSocketApi() {

    /**
     * 获取道具列表
     */
    suspend fun getPropStoreList(type: Int): BeanResult<BeanStoreListReply> =
        suspendCancellableCoroutine { cont ->
            val req = hashMapOf<String, Any?>("type" to type)
            // The caller's class and method are read from a stack trace taken synchronously when
            // the request is built, before any suspension. Both halves come from the same frame
            // index, so they name the same element.
            val callLocationStr = Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName
            // Command 3600 takes the prop category under the key "type".
            val task = RequestTask(3600, req
                , callLocation = callLocationStr
                , onResult = { msgEntry: BeanSocketResult<JsonElement?> ->
                    val result = BeanResult<BeanStoreListReply>()
                    val data = msgEntry.data
                    var parsed: BeanStoreListReply? = null
                    if (data != null && !data.isJsonNull) {
                        try {
                            // If the payload doesn't match the reply type, Gson throws, the
                            // exception is only printed, and data stays null while code and msg
                            // are still copied. Callers must check data for null even when code
                            // reports success.
                            parsed = Gson().fromJson<BeanStoreListReply>(data, object : TypeToken<BeanStoreListReply>() {}.type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    result.data = parsed
                    result.code = msgEntry.code
                    result.msg = msgEntry.msg
                    cont.resume(result)
                })
            // Every request here requires an authenticated session and is marked urgent.
            task.setNeedAuth(true)
            task.setUrgent(true)
            // Every call in this object uses the same timeout value.
            task.setOutTime(15000L)
            // The flags above are set before sending so the task is fully configured when
            // SocketProxy receives it.
            SocketProxy.sendTask(task)
        }

    /**
     * 购买道具
     */
    suspend fun busyProp(productId: Long, targetId: Long, give: Boolean, renew: Boolean = false): BeanResult<Any?> =
        suspendCancellableCoroutine { cont ->
            val req = hashMapOf<String, Any?>("productId" to productId, "target" to targetId, "give" to give, "renew" to renew)
            val callLocationStr = Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName
            // productId and targetId go out under the keys "productId" and "target". renew
            // defaults to false when the caller omits it.
            val task = RequestTask(3601, req
                , callLocation = callLocationStr
                , onResult = { msgEntry: BeanSocketResult<JsonElement?> ->
                    val result = BeanResult<Any?>()
                    val data = msgEntry.data
                    var parsed: Any? = null
                    if (data != null && !data.isJsonNull) {
                        try {
                            // Parsing into Any makes Gson build generic JSON values: objects
                            // become maps, arrays become lists, and every JSON number becomes a
                            // Double. So an integer id comes back as, for example, 5.0 rather than
                            // 5.
                            parsed = Gson().fromJson<Any>(data, object : TypeToken<Any>() {}.type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    result.data = parsed
                    result.code = msgEntry.code
                    result.msg = msgEntry.msg
                    cont.resume(result)
                })
            task.setNeedAuth(true)
            task.setUrgent(true)
            task.setOutTime(15000L)
            SocketProxy.sendTask(task)
        }

    /**
     * 赠送道具
     */
    suspend fun giveProp(id: Long, targetId: Long): BeanResult<Any?> =
        suspendCancellableCoroutine { cont ->
            val req = hashMapOf<String, Any?>("id" to id, "target" to targetId)
            val callLocationStr = Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName
            // The id parameter is sent as "id" and the recipient as "target".
            val task = RequestTask(3603, req
                , callLocation = callLocationStr
                , onResult = { msgEntry: BeanSocketResult<JsonElement?> ->
                    val result = BeanResult<Any?>()
                    val data = msgEntry.data
                    var parsed: Any? = null
                    if (data != null && !data.isJsonNull) {
                        try {
                            parsed = Gson().fromJson<Any>(data, object : TypeToken<Any>() {}.type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    result.data = parsed
                    result.code = msgEntry.code
                    result.msg = msgEntry.msg
                    cont.resume(result)
                })
            task.setNeedAuth(true)
            task.setUrgent(true)
            task.setOutTime(15000L)
            SocketProxy.sendTask(task)
        }

    /**
     * 使用道具
     */
    suspend fun useProp(productId: Long, use: Boolean, isFree: Boolean = false): BeanResult<Any?> =
        suspendCancellableCoroutine { cont ->
            val req = hashMapOf<String, Any?>("id" to productId, "use" to use, "isFree" to isFree)
            val callLocationStr = Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName
            // Unlike the purchase call, the product id is sent here under the key "id". isFree
            // defaults to false.
            val task = RequestTask(3605, req
                , callLocation = callLocationStr
                , onResult = { msgEntry: BeanSocketResult<JsonElement?> ->
                    val result = BeanResult<Any?>()
                    val data = msgEntry.data
                    var parsed: Any? = null
                    if (data != null && !data.isJsonNull) {
                        try {
                            parsed = Gson().fromJson<Any>(data, object : TypeToken<Any>() {}.type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    result.data = parsed
                    result.code = msgEntry.code
                    result.msg = msgEntry.msg
                    cont.resume(result)
                })
            task.setNeedAuth(true)
            task.setUrgent(true)
            task.setOutTime(15000L)
            SocketProxy.sendTask(task)
        }

    /**
     * 我的道具列表
     */
    suspend fun getMyPropSList(
        type: Int, type2: Int = 0, needOfficialFree: Boolean = false
    ): BeanResult<BeanMyPropListReply> = suspendCancellableCoroutine { cont ->
        val req = hashMapOf<String, Any?>(
            "type" to type, "needOfficialFree" to needOfficialFree
        )
        // A type2 of 0 leaves the key out of the request entirely instead of sending 0.
        if (type2 != 0) {
            req["type2"] = type2
        }
        val callLocationStr = Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName
        // needOfficialFree is always sent, including when false. type2 is added only by the check
        // above.
        val task = RequestTask(
            3604, req, callLocation = callLocationStr, onResult = { msgEntry: BeanSocketResult<JsonElement?> ->
                val result = BeanResult<BeanMyPropListReply>()
                val data = msgEntry.data
                var parsed: BeanMyPropListReply? = null
                if (data != null && !data.isJsonNull) {
                    try {
                        parsed = Gson().fromJson<BeanMyPropListReply>(data, object : TypeToken<BeanMyPropListReply>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                result.data = parsed
                result.code = msgEntry.code
                result.msg = msgEntry.msg
                cont.resume(result)
            })
        task.setNeedAuth(true)
        task.setUrgent(true)
        task.setOutTime(15000L)
        SocketProxy.sendTask(task)
    }

    /**
     * 账号查询
     */
    suspend fun searchAccount(accountId: String): BeanResult<UserIndexReply> = suspendCancellableCoroutine { cont ->
        val req = hashMapOf<String, Any?>("keyword" to accountId)
        val callLocationStr = Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName
        // The account id string is sent as the search "keyword". The reply is parsed as
        // UserIndexReply.
        val task = RequestTask(179, req
            , callLocation = callLocationStr
            , onResult = { msgEntry: BeanSocketResult<JsonElement?> ->
                val result = BeanResult<UserIndexReply>()
                val data = msgEntry.data
                var parsed: UserIndexReply? = null
                if (data != null && !data.isJsonNull) {
                    try {
                        parsed = Gson().fromJson<UserIndexReply>(data, object : TypeToken<UserIndexReply>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                result.data = parsed
                result.code = msgEntry.code
                result.msg = msgEntry.msg
                cont.resume(result)
            })
        task.setNeedAuth(true)
        task.setUrgent(true)
        task.setOutTime(15000L)
        SocketProxy.sendTask(task)
    }

    /**
     * 兑换金币
     */
    suspend fun exchangeCoin(value: String): BeanResult<BeanExchangeCoinInfo> =
        suspendCancellableCoroutine { cont ->
            val req = hashMapOf<String, Any?>("value" to value)
            val callLocationStr = Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName
            // The value is sent as a String exactly as given. No numeric conversion or range check
            // happens on the client.
            val task = RequestTask(513, req
                , callLocation = callLocationStr
                , onResult = { msgEntry: BeanSocketResult<JsonElement?> ->
                    val result = BeanResult<BeanExchangeCoinInfo>()
                    val data = msgEntry.data
                    var parsed: BeanExchangeCoinInfo? = null
                    if (data != null && !data.isJsonNull) {
                        try {
                            // The reply shape is the same BeanExchangeCoinInfo that the
                            // exchange-info query returns.
                            parsed = Gson().fromJson<BeanExchangeCoinInfo>(data, object : TypeToken<BeanExchangeCoinInfo>() {}.type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    result.data = parsed
                    result.code = msgEntry.code
                    result.msg = msgEntry.msg
                    cont.resume(result)
                })
            task.setNeedAuth(true)
            task.setUrgent(true)
            task.setOutTime(15000L)
            SocketProxy.sendTask(task)
        }

    /**
     * 添加定制房间背景图
     */
    suspend fun buyCustomRoomBg(
        productId: Long, bagId: Long, renew: Boolean, src: String
    ): BeanResult<Any?> = suspendCancellableCoroutine { cont ->
        val req = hashMapOf<String, Any?>(
            "productId" to productId,
            "renew" to renew,
            "src" to src,
            "id" to bagId
        )
        val callLocationStr = Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName
        // bagId goes out under "id" and productId under "productId". Swapping them changes which
        // entry the server treats as the bag item.
        val task = RequestTask(3607, req
            , callLocation = callLocationStr
            , onResult = { msgEntry: BeanSocketResult<JsonElement?> ->
                val result = BeanResult<Any?>()
                val data = msgEntry.data
                var parsed: Any? = null
                if (data != null && !data.isJsonNull) {
                    try {
                        parsed = Gson().fromJson<Any>(data, object : TypeToken<Any>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                result.data = parsed
                result.code = msgEntry.code
                result.msg = msgEntry.msg
                cont.resume(result)
            })
        task.setNeedAuth(true)
        task.setUrgent(true)
        task.setOutTime(15000L)
        SocketProxy.sendTask(task)
    }


    /**
     * 购买礼包
     */
    suspend fun buyGiftPack(giftPackId: Long): BeanResult<Any?> =
        suspendCancellableCoroutine { cont ->
            val req = hashMapOf<String, Any?>("id" to giftPackId)
            val callLocationStr = Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName
            // The gift-pack id is the only field and is sent under "id".
            val task = RequestTask(3621, req
                , callLocation = callLocationStr
                , onResult = { msgEntry: BeanSocketResult<JsonElement?> ->
                    val result = BeanResult<Any?>()
                    val data = msgEntry.data
                    var parsed: Any? = null
                    if (data != null && !data.isJsonNull) {
                        try {
                            // The purchase reply has no fixed type, so any payload is kept as
                            // generic maps, lists and primitives.
                            parsed = Gson().fromJson<Any>(data, object : TypeToken<Any>() {}.type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    result.data = parsed
                    result.code = msgEntry.code
                    result.msg = msgEntry.msg
                    cont.resume(result)
                })
            task.setNeedAuth(true)
            task.setUrgent(true)
            task.setOutTime(15000L)
            SocketProxy.sendTask(task)
        }


    /**
     * 获取兑换信息
     */
    suspend fun getExchangeInfo(): BeanResult<BeanExchangeCoinInfo> = suspendCancellableCoroutine { cont ->
        val callLocationStr = Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName
        // No request body is sent, so null is passed in place of a map.
        val task = RequestTask(512, null
            , callLocation = callLocationStr
            , onResult = { msgEntry: BeanSocketResult<JsonElement?> ->
                val result = BeanResult<BeanExchangeCoinInfo>()
                val data = msgEntry.data
                var parsed: BeanExchangeCoinInfo? = null
                if (data != null && !data.isJsonNull) {
                    try {
                        parsed = Gson().fromJson<BeanExchangeCoinInfo>(data, object : TypeToken<BeanExchangeCoinInfo>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                result.data = parsed
                result.code = msgEntry.code
                result.msg = msgEntry.msg
                cont.resume(result)
            })
        task.setNeedAuth(true)
        task.setUrgent(true)
        task.setOutTime(15000L)
        SocketProxy.sendTask(task)
    }

    /**
     * 获取定制道具列表
     */
    suspend fun getPropCustomProducts(): BeanResult<BeanStoreProductLab> = suspendCancellableCoroutine { cont ->
        val callLocationStr = Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName
        // There is no request body. The reply is parsed as BeanStoreProductLab.
        val task = RequestTask(3606, null
            , callLocation = callLocationStr
            , onResult = { msgEntry: BeanSocketResult<JsonElement?> ->
                val result = BeanResult<BeanStoreProductLab>()
                val data = msgEntry.data
                var parsed: BeanStoreProductLab? = null
                if (data != null && !data.isJsonNull) {
                    try {
                        parsed = Gson().fromJson<BeanStoreProductLab>(data, object : TypeToken<BeanStoreProductLab>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                result.data = parsed
                result.code = msgEntry.code
                result.msg = msgEntry.msg
                cont.resume(result)
            })
        task.setNeedAuth(true)
        task.setUrgent(true)
        task.setOutTime(15000L)
        SocketProxy.sendTask(task)

    }

    /**
     * 获取礼包列表
     */
    suspend fun getGiftPackList(): BeanResult<BeanPage<BeanGiftPackInfo>> =
        suspendCancellableCoroutine { cont ->
            val callLocationStr = Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName
            // There is no request body and no paging parameters. The reply is a single BeanPage of
            // gift packs.
            val task = RequestTask(3620, null
                , callLocation = callLocationStr
                , onResult = { msgEntry: BeanSocketResult<JsonElement?> ->
                    val result = BeanResult<BeanPage<BeanGiftPackInfo>>()
                    val data = msgEntry.data
                    var parsed: BeanPage<BeanGiftPackInfo>? = null
                    if (data != null && !data.isJsonNull) {
                        try {
                            // The anonymous TypeToken subclass keeps the BeanGiftPackInfo type
                            // argument at runtime. Without it, erasure would leave the page items
                            // as plain maps.
                            parsed = Gson().fromJson<BeanPage<BeanGiftPackInfo>>(data, object : TypeToken<BeanPage<BeanGiftPackInfo>>() {}.type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    result.data = parsed
                    result.code = msgEntry.code
                    result.msg = msgEntry.msg
                    cont.resume(result)
                })
            task.setNeedAuth(true)
            task.setUrgent(true)
            task.setOutTime(15000L)
            SocketProxy.sendTask(task)
        }

    /**
     * 获取推荐礼包列表
     */
    suspend fun getGiftPackRecommendList(): BeanResult<BeanPage<BeanGiftPackInfo>> =
        suspendCancellableCoroutine { cont ->
            val callLocationStr = Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName
            // This uses the same reply shape as the gift-pack list, but a separate command.
            val task = RequestTask(3622, null
                , callLocation = callLocationStr
                , onResult = { msgEntry: BeanSocketResult<JsonElement?> ->
                    val result = BeanResult<BeanPage<BeanGiftPackInfo>>()
                    val data = msgEntry.data
                    var parsed: BeanPage<BeanGiftPackInfo>? = null
                    if (data != null && !data.isJsonNull) {
                        try {
                            parsed = Gson().fromJson<BeanPage<BeanGiftPackInfo>>(data, object : TypeToken<BeanPage<BeanGiftPackInfo>>() {}.type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    result.data = parsed
                    result.code = msgEntry.code
                    result.msg = msgEntry.msg
                    cont.resume(result)
                })
            task.setNeedAuth(true)
            task.setUrgent(true)
            task.setOutTime(15000L)
            SocketProxy.sendTask(task)
        }

}
