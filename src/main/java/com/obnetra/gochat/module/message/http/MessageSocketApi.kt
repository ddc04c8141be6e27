/*
 * Wraps a set of chat socket commands as suspend functions that each return a BeanResult. Every
 * method builds a parameter map and wraps it in a RequestTask with a fixed numeric command id, a
 * caller label and a reply callback. It then marks the task as needing auth and as urgent, sets an
 * outTime of 15000, and hands it to SocketProxy.sendTask. The calling coroutine stays suspended
 * until the callback runs. The callback turns the reply's JSON data into the target bean with
 * Gson, copies the reply code and msg, and resumes the caller with the filled BeanResult.
 */
package com.obnetra.gochat.module.message.http

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BeanPage
import com.obnetra.gochat.lib.api.arouter.bean.BeanPhotoReply
import com.obnetra.gochat.lib.framework.https.BaseSocketApi
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.message.bean.BeanCheckCpInfoReply
import com.obnetra.gochat.lib.message.bean.BeanRequestInfo
import com.obnetra.gochat.lib.message.bean.BeanRequestSize
import com.obnetra.gochat.lib.message.model.MOMessageType
import com.obnetra.gochat.lib.message.utils.MsgModelUtils
import com.obnetra.gochat.module.message.bean.BeanCoupleInviteReply
import com.obnetra.gochat.module.message.bean.BeanGroupTop
import com.obnetra.gochat.module.message.bean.BeanIceBreakList
import com.obnetra.gochat.module.message.bean.BeanQAList
import com.obnetra.im.sdk.core.socket.client.SocketProxy
import com.obnetra.im.sdk.core.socket.task.RequestTask
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Holds no state of its own, so the methods can be called in any order and from several coroutines
 * at once. Each reply callback creates a fresh Gson instance, so nothing is shared between
 * requests.
 */
object MessageSocketApi : BaseSocketApi() {

    /**
     * Sends command 254 with an empty parameter map and suspends until the reply arrives, then
     * returns its data parsed as BeanQAList.
     */
    suspend fun sendQA() =
        suspendCancellableCoroutine<BeanResult<BeanQAList?>> { coroutine ->
            val map: MutableMap<String, Any?> = HashMap()
            // The arguments are, in order: the command id, the parameter map, four nulls and a
            // caller label. The label joins the class name and method name of stack frame 2 of the
            // current thread with a colon, giving something like "Foo:bar". The final argument is
            // the callback that completes this coroutine.
            val task = RequestTask(254,
                map,
                null,
                null,
                null,
                null,
                Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName,
                {
                    // data starts as null and stays null in three cases: the reply has no data,
                    // the data is JSON null, or Gson throws. Callers therefore need to check data
                    // for null even when code reports success.
                    var beanQAList: BeanQAList? = null
                    val result = BeanResult<BeanQAList?>()
                    val json = it.data
                    if (json != null && !json.isJsonNull) {
                        try {
                            beanQAList = Gson().fromJson(
                                json,
                                object : TypeToken<BeanQAList>() {}.type
                            )
                        } catch (e: Exception) {
                            // A parse failure is only printed and not rethrown. The caller is
                            // still resumed with the code and msg, just without data, so it is
                            // never left suspended by bad JSON.
                            e.printStackTrace()
                        }
                    }
                    result.data = beanQAList
                    // code and msg are copied whether or not parsing worked, so they reflect the
                    // server reply rather than the local parse.
                    result.code = it.code
                    result.msg = it.msg
                    // This is the only place the coroutine is resumed. The suspended caller
                    // continues once the proxy invokes this callback.
                    coroutine.resume(result)
                }
            )
            // Each request in this object uses these same three settings. They are applied before
            // sendTask, so the proxy sees them when it takes the task.
            task.apply {
                needAuth = true
                urgent = true
                outTime = 15000L
            }
            // Sending happens inside the suspendCancellableCoroutine block, after the callback has
            // been attached, so a reply cannot arrive before there is a continuation to resume.
            SocketProxy.sendTask(task)
        }

    /**
     * Asks with command 605 for the photos of the given userId, sent under the key "userId", and
     * parses the reply as BeanPhotoReply.
     */
    suspend fun getRealPhotos(userId: Long): BeanResult<BeanPhotoReply?> =
        suspendCancellableCoroutine { coroutine ->
            val map: MutableMap<String, Any?> = hashMapOf(
                "userId" to userId,
            )
            val task = RequestTask(605,
                map,
                null,
                null,
                null,
                null,
                Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName,
                {
                    var data: BeanPhotoReply? = null
                    val result = BeanResult<BeanPhotoReply?>()
                    val json = it.data
                    if (json != null && !json.isJsonNull) {
                        try {
                            data = Gson().fromJson(
                                json,
                                object : TypeToken<BeanPhotoReply?>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    result.data = data
                    result.code = it.code
                    result.msg = it.msg
                    coroutine.resume(result)
                }
            )
            task.apply {
                needAuth = true
                urgent = true
                outTime = 15000L
            }
            SocketProxy.sendTask(task)
        }

    /**
     * Sends command 55 with the group message nested under the "msg" key. Inside it, msgType
     * carries msgType.type, "to" is the conversation id, and content may be null. msgId is fetched
     * anew from MsgModelUtils on each call, so two calls with the same text still carry different
     * ids. The reply is parsed to Any?, so with Gson a JSON object comes back as a map and a
     * number as a Double.
     */
    suspend fun sendGroupTopMsg(conversationId: Long, msgType: MOMessageType, msg: String?) = suspendCancellableCoroutine<BeanResult<Any?>> { coroutine ->
        val map = hashMapOf(
            "msg" to hashMapOf(
                "msgType" to msgType.type,
                "to" to conversationId,
                "content" to msg,
                "msgId" to MsgModelUtils.getMessageId(),
            )
        )
        val task = RequestTask(55,
            map,
            null,
            null,
            null,
            null,
            Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName,
            {
                // Using Any? keeps whatever shape the reply has. Callers must cast or inspect it
                // themselves.
                var data: Any? = null
                val result = BeanResult<Any?>()
                val json = it.data
                if (json != null && !json.isJsonNull) {
                    try {
                        data = Gson().fromJson(json, object : TypeToken<Any?>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                result.data = data
                result.code = it.code
                result.msg = it.msg
                coroutine.resume(result)
            }
        )
        task.apply {
            needAuth = true
            urgent = true
            outTime = 15000L
        }
        SocketProxy.sendTask(task)
    }

    /**
     * Reads the group top message for a conversation with command 56. The conversation id is sent
     * under the key "id", not "to" as in sendGroupTopMsg.
     */
    suspend fun getGroupTopMsg(conversationId: Long) =
        suspendCancellableCoroutine<BeanResult<BeanGroupTop?>> { coroutine ->
            val map: HashMap<String, Any> = hashMapOf(
                "id" to conversationId
            )
            val task = RequestTask(56,
                map,
                null,
                null,
                null,
                null,
                Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName,
                {
                    var beanGroupTop: BeanGroupTop? = null
                    val result = BeanResult<BeanGroupTop?>()
                    val json = it.data
                    if (json != null && !json.isJsonNull) {
                        try {
                            beanGroupTop = Gson().fromJson(
                                json,
                                object : TypeToken<BeanGroupTop?>() {}.type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    result.data = beanGroupTop
                    result.code = it.code
                    result.msg = it.msg
                    coroutine.resume(result)
                }
            )
            task.apply {
                needAuth = true
                urgent = true
                outTime = 15000L
            }
            SocketProxy.sendTask(task)
        }

    /**
     * Fetches the ice break list with command 255. Like sendQA, it sends an empty map rather than
     * null.
     */
    suspend fun getIceBreak() = suspendCancellableCoroutine<BeanResult<BeanIceBreakList?>> { coroutine ->
        val map: MutableMap<String, Any?> = HashMap()
        val task = RequestTask(255,
            map,
            null,
            null,
            null,
            null,
            Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName,
            {
                var data: BeanIceBreakList? = null
                val result = BeanResult<BeanIceBreakList?>()
                val json = it.data
                if (json != null && !json.isJsonNull) {
                    try {
                        data = Gson().fromJson(
                            json,
                            object : TypeToken<BeanIceBreakList>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                result.data = data
                result.code = it.code
                result.msg = it.msg
                coroutine.resume(result)
            }
        )
        task.apply {
            needAuth = true
            urgent = true
            outTime = 15000L
        }
        SocketProxy.sendTask(task)
    }


    /**
     * 发送cp邀请
     */
    suspend fun sendCoupleInvite(chatId: Long,
                                 useCpGift:Boolean = false) = suspendCancellableCoroutine<BeanResult<BeanCoupleInviteReply?>> { coroutine ->
        val map =
            hashMapOf("targetId" to chatId,"useCpGift" to useCpGift)
        // Command 210 sends chatId under the key "targetId" together with useCpGift. useCpGift
        // defaults to false, so sendCoupleInvite(5) sends targetId 5 with useCpGift false. The
        // reply is parsed as BeanCoupleInviteReply.
        val task = RequestTask(210, map, null, null, null, null,
            Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName,
            {
                var data: BeanCoupleInviteReply? = null
                val result = BeanResult<BeanCoupleInviteReply?>()
                val json = it.data
                if (json != null && !json.isJsonNull) {
                    try {
                        data = Gson().fromJson(json, object : TypeToken<BeanCoupleInviteReply>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                result.data = data
                result.code = it.code
                result.msg = it.msg
                coroutine.resume(result)
            })
        task.apply {
            needAuth = true
            urgent = true
            outTime = 15000L
        }
        SocketProxy.sendTask(task)
    }

    /**
     * 好友关系邀请
     */
    suspend fun sendInviteBuildRelationship(targetId:Long, bothway:Boolean, leftName:String, rightName:String, custom:Boolean, type:Int) = suspendCancellableCoroutine<BeanResult<BeanCoupleInviteReply?>> { coroutine ->
        val map = hashMapOf<String,Any>(
            "targetId" to targetId,
            "bothway" to bothway,
            "leftName" to leftName,
            "rightName" to rightName,
            "custom" to  custom,
            "type" to type
        )
        // Command 220 carries all six arguments under keys with the same names. The map is typed
        // String to Any, so none of the values can be null. The reply reuses
        // BeanCoupleInviteReply, the same type as the couple invite in sendCoupleInvite.
        val task = RequestTask(220, map, null, null, null, null,
            Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName,
            {
                var data: BeanCoupleInviteReply? = null
                val result = BeanResult<BeanCoupleInviteReply?>()
                val json = it.data
                if (json != null && !json.isJsonNull) {
                    try {
                        data = Gson().fromJson(json, object : TypeToken<BeanCoupleInviteReply>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                result.data = data
                result.code = it.code
                result.msg = it.msg
                coroutine.resume(result)
            })
        task.apply {
            needAuth = true
            urgent = true
            outTime = 15000L
        }
        SocketProxy.sendTask(task)
    }



    /**
     * 回复cp邀请
     */
    suspend fun answerCoupleInvite(chatId: Long, isAccept: Boolean) = suspendCancellableCoroutine<BeanResult<Any?>> { coroutine ->
        val map = hashMapOf("targetId" to chatId, "success" to isAccept)
        // Command 211 answers a couple invite. chatId goes under "targetId" and isAccept goes
        // under "success". The reply data is left untyped.
        val task = RequestTask(211, map, null, null, null, null, Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName, {
            var data: Any? = null
            val result = BeanResult<Any?>()
            val json = it.data
            if (json != null && !json.isJsonNull) {
                try {
                    data = Gson().fromJson(json,
                        object : TypeToken<Any?>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            result.data = data
            result.code = it.code
            result.msg = it.msg
            coroutine.resume(result)
        })
        task.apply {
            needAuth = true
            urgent = true
            outTime = 15000L
        }
        SocketProxy.sendTask(task)
    }

    //邀请回复
    suspend fun answerRelationshipInvite(targetId:Long,success:Boolean) = suspendCancellableCoroutine<BeanResult<Any?>> { coroutine ->
        val map = hashMapOf<String, Any>("targetId" to targetId,"success" to success)
        // Command 221 answers a relationship invite built by sendInviteBuildRelationship, with the
        // same key layout as answerCoupleInvite. Only the command id differs.
        val task = RequestTask(221, map, null, null, null, null, Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName, {
            var data: Any? = null
            val result = BeanResult<Any?>()
            val json = it.data
            if (json != null && !json.isJsonNull) {
                try {
                    data = Gson().fromJson(json,
                        object : TypeToken<Any?>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            result.data = data
            result.code = it.code
            result.msg = it.msg
            coroutine.resume(result)
        })
        task.apply {
            needAuth = true
            urgent = true
            outTime = 15000L
        }
        SocketProxy.sendTask(task)
    }

    suspend fun endRoomMulPk2(roomId: Long, pkId: Long) =
        suspendCancellableCoroutine<BeanResult<Any?>> { coroutine ->
            val map: Map<String, Any> = hashMapOf(
                "roomId" to roomId,
                "pkId" to pkId
            )
            // Command 3221 sends roomId and pkId. Whatever the reply holds goes into beanAuthRoom
            // as an untyped value. Despite its name, that value is not parsed into any bean.
            val task = RequestTask(3221,
                map,
                null,
                null,
                null,
                null,
                Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName,
                {
                    var beanAuthRoom: Any? = null
                    val result = BeanResult<Any?>()
                    val json = it.data
                    if (json != null && !json.isJsonNull) {
                        try {
                            beanAuthRoom = Gson().fromJson(
                                json,
                                object : TypeToken<Any?>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    result.data = beanAuthRoom
                    result.code = it.code
                    result.msg = it.msg
                    coroutine.resume(result)
                }
            )
            task.apply {
                needAuth = true
                urgent = true
                outTime = 15000L
            }
            SocketProxy.sendTask(task)
        }

    /**
     * Pages through request records with command 7303, sending position as "pos", along with
     * "size" and "t". With the defaults, reqRequestList(0) sends pos 0, size 20 and t 0. The reply
     * is parsed as a BeanPage of BeanRequestInfo. Advancing pos from page to page is left to the
     * caller.
     */
    suspend fun reqRequestList(
        position: Long,
        size: Long = 20,
        t: Int = 0,
    ): BeanResult<BeanPage<BeanRequestInfo>?> =
        suspendCancellableCoroutine { coroutine ->
            val map: HashMap<String, Any> = hashMapOf(
                "pos" to position,
                "size" to size,
                "t" to t,
            )
            val task = RequestTask(7303,
                map,
                null,
                null,
                null,
                null,
                Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName,
                {
                    var data: BeanPage<BeanRequestInfo>? = null
                    val result = BeanResult<BeanPage<BeanRequestInfo>?>()
                    val json = it.data
                    if (json != null && !json.isJsonNull) {
                        try {
                            // The TypeToken keeps the generic argument BeanRequestInfo, so the
                            // page's items come back as beans rather than as plain maps.
                            data = Gson().fromJson(
                                json,
                                object : TypeToken<BeanPage<BeanRequestInfo>?>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    result.data = data
                    result.code = it.code
                    result.msg = it.msg
                    coroutine.resume(result)
                }
            )
            task.apply {
                needAuth = true
                urgent = true
                outTime = 15000L
            }
            SocketProxy.sendTask(task)
        }

    /**
     * Acts on an application with command 7304. id, roomId, userId, type and op are always sent.
     * rate is optional and is added only when it is given.
     */
    suspend fun reqOperateApply(
        `id`: Long,
        roomId: Long,
        userId: Long,
        type: Int,
        op: Int,
        rate: String? = null,
    ): BeanResult<Any?> =
        suspendCancellableCoroutine { coroutine ->
            val map: HashMap<String, Any> = hashMapOf(
                "id" to id,
                "roomId" to roomId,
                "userId" to userId,
                "type" to type,
                "op" to op,
            )
            // When rate is null the "rate" key is left out entirely instead of being sent as null.
            // A call without rate sends five keys, and a call with rate "0.5" sends six.
            rate?.let { map["rate"] = it }
            val task = RequestTask(7304,
                map,
                null,
                null,
                null,
                null,
                Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName,
                {
                    var data: Any? = null
                    val result = BeanResult<Any?>()
                    val json = it.data
                    if (json != null && !json.isJsonNull) {
                        try {
                            data = Gson().fromJson(
                                json,
                                object : TypeToken<Any?>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    result.data = data
                    result.code = it.code
                    result.msg = it.msg
                    coroutine.resume(result)
                }
            )
            task.apply {
                needAuth = true
                urgent = true
                outTime = 15000L
            }
            SocketProxy.sendTask(task)
        }

    /**
     * 检查与目标用户的CP关系信息
     * @param targetId 目标用户id
     */
    suspend fun checkCpInfo( targetId : Long )=suspendCancellableCoroutine<BeanResult<BeanCheckCpInfoReply?>> { coroutine ->
        val map = hashMapOf("targetId" to targetId)
        // Command 7453 asks for the CP relation with targetId and parses the reply as
        // BeanCheckCpInfoReply. On a parse failure the caller sees null data with the server code.
        val task = RequestTask(7453, map, null, null, null, null,
            Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName,
            {
                var data: BeanCheckCpInfoReply? = null
                val result = BeanResult<BeanCheckCpInfoReply?>()
                val json = it.data
                if (json != null && !json.isJsonNull) {
                    try {
                        data = Gson().fromJson(json, object : TypeToken<BeanCheckCpInfoReply?>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                result.data = data
                result.code = it.code
                result.msg = it.msg
                coroutine.resume(result)
            })
        task.apply {
            needAuth = true
            urgent = true
            outTime = 15000L
        }
        SocketProxy.sendTask(task)
    }

    /**
     * Command 7305 asks for the request count. Unlike sendQA and getIceBreak, which pass an empty
     * map, it passes null as the parameter map. The reply is parsed as BeanRequestSize.
     */
    suspend fun reqRequestSize(
    ): BeanResult<BeanRequestSize?> = suspendCancellableCoroutine { coroutine ->
        val task = RequestTask(7305,
            null,
            null,
            null,
            null,
            null,
            Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName,
            {
                var data: BeanRequestSize? = null
                val result = BeanResult<BeanRequestSize?>()
                val json = it.data
                if (json != null && !json.isJsonNull) {
                    try {
                        data = Gson().fromJson(
                            json,
                            object : TypeToken<BeanRequestSize?>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // As in every other callback here, a missing reply, a JSON null reply or an
                // unparsable reply all leave data null while code and msg are still filled in.
                result.data = data
                result.code = it.code
                result.msg = it.msg
                coroutine.resume(result)
            }
        )
        task.apply {
            needAuth = true
            urgent = true
            outTime = 15000L
        }
        SocketProxy.sendTask(task)
    }

}
