/*
 * Wraps store, prop, gift-pack, account-search and coin-exchange requests as suspend functions
 * over a socket connection. Each function packs its arguments into a string-keyed map, or passes
 * null when it takes none, and hands that with a fixed integer constant to the inherited
 * sendSocketTask. The type argument given to sendSocketTask sets the payload type of the returned
 * BeanResult. The functions share no state and need no particular call order.
 */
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
 * As an object there is a single shared instance for all callers, and every request goes through
 * sendSocketTask inherited from BaseSocketApi.
 */
object StoreSocketApi : BaseSocketApi() {

    /**
     * 获取道具列表
     */
    suspend fun getPropStoreList(type: Int): BeanResult<BeanStoreListReply> =
        run {
            val req = hashMapOf<String, Any?>("type" to type)
            sendSocketTask<BeanStoreListReply>(3600, req)
        }

    /**
     * 购买道具
     */
    suspend fun busyProp(productId: Long, targetId: Long, give: Boolean, renew: Boolean = false): BeanResult<Any?> =
        run {
            // targetId is sent under the key "target", and renew defaults to false, so every key
            // is always present in the map.
            val req = hashMapOf<String, Any?>("productId" to productId, "target" to targetId, "give" to give, "renew" to renew)
            sendSocketTask<Any?>(3601, req)
        }

    /**
     * 赠送道具
     */
    suspend fun giveProp(id: Long, targetId: Long): BeanResult<Any?> =
        run {
            val req = hashMapOf<String, Any?>("id" to id, "target" to targetId)
            sendSocketTask<Any?>(3603, req)
        }

    /**
     * 使用道具
     */
    suspend fun useProp(productId: Long, use: Boolean, isFree: Boolean = false): BeanResult<Any?> =
        run {
            // Unlike busyProp, the product id is sent under the key "id" rather than "productId".
            val req = hashMapOf<String, Any?>("id" to productId, "use" to use, "isFree" to isFree)
            sendSocketTask<Any?>(3605, req)
        }

    /**
     * 我的道具列表
     */
    suspend fun getMyPropSList(
        type: Int, type2: Int = 0, needOfficialFree: Boolean = false
    ): BeanResult<BeanMyPropListReply> = run {
        val req = hashMapOf<String, Any?>(
            "type" to type, "needOfficialFree" to needOfficialFree
        )
        // type2 is left out of the map when it is 0, its default, so an explicit zero is never
        // sent; getMyPropSList(1) sends only type and needOfficialFree, while getMyPropSList(1, 2)
        // also adds type2 = 2.
        if (type2 != 0) {
            req["type2"] = type2
        }
        sendSocketTask<BeanMyPropListReply>(3604, req)
    }

    /**
     * 账号查询
     */
    suspend fun searchAccount(accountId: String): BeanResult<UserIndexReply> = run {
        // The account id string is sent unchanged under the key "keyword".
        val req = hashMapOf<String, Any?>("keyword" to accountId)
        sendSocketTask<UserIndexReply>(179, req)
    }

    /**
     * 兑换金币
     */
    suspend fun exchangeCoin(value: String): BeanResult<BeanExchangeCoinInfo> =
        run {
            // The value stays a String and is not parsed here, so no format check happens in this
            // method.
            val req = hashMapOf<String, Any?>("value" to value)
            sendSocketTask<BeanExchangeCoinInfo>(513, req)
        }

    /**
     * 添加定制房间背景图
     */
    suspend fun buyCustomRoomBg(
        productId: Long, bagId: Long, renew: Boolean, src: String
    ): BeanResult<Any?> = run {
        // bagId travels under "id" while productId keeps its own key, so both identifiers are sent
        // together.
        val req = hashMapOf<String, Any?>(
            "productId" to productId,
            "renew" to renew,
            "src" to src,
            "id" to bagId
        )
        sendSocketTask<Any?>(3607, req)
    }


    /**
     * 购买礼包
     */
    suspend fun buyGiftPack(giftPackId: Long): BeanResult<Any?> =
        run {
            val req = hashMapOf<String, Any?>("id" to giftPackId)
            sendSocketTask<Any?>(3621, req)
        }


    /**
     * 获取兑换信息
     */
    suspend fun getExchangeInfo(): BeanResult<BeanExchangeCoinInfo> = run {
        // Requests without parameters pass null instead of an empty map, as do the three functions
        // below.
        sendSocketTask<BeanExchangeCoinInfo>(512, null)
    }

    /**
     * 获取定制道具列表
     */
    suspend fun getPropCustomProducts(): BeanResult<BeanStoreProductLab> = run {
        sendSocketTask<BeanStoreProductLab>(3606, null)

    }

    /**
     * 获取礼包列表
     */
    suspend fun getGiftPackList(): BeanResult<BeanPage<BeanGiftPackInfo>> =
        run {
            // The nested type argument gives the result a page-of-gift-packs shape; the recommend
            // list below shares that shape and differs only in its constant.
            sendSocketTask<BeanPage<BeanGiftPackInfo>>(3620, null)
        }

    /**
     * 获取推荐礼包列表
     */
    suspend fun getGiftPackRecommendList(): BeanResult<BeanPage<BeanGiftPackInfo>> =
        run {
            sendSocketTask<BeanPage<BeanGiftPackInfo>>(3622, null)
        }

}
