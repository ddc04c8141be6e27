/*
 * Turns callback-based socket requests into suspend functions that each return a BeanResult. Every
 * public method builds a RequestTask from its own distinct integer and a parameter map, suspends
 * the caller in suspendCancellableCoroutine, and hands the task to SocketProxy.sendTask. When the
 * task's callback runs, its code and msg are copied into a fresh BeanResult, and its data is
 * converted to the method's declared type by parseSocketData; that result then resumes the
 * coroutine. Every task gets the same needAuth, urgent and outTime settings before it is sent, and
 * the object keeps no per-call state between requests.
 */
package com.obnetra.gochat.lib.message.https

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BeanCmStealthReply
import com.obnetra.gochat.lib.api.arouter.bean.BeanPage
import com.obnetra.gochat.lib.api.arouter.bean.GuardInfo
import com.obnetra.gochat.lib.api.arouter.bean.ProfileByDefinedReply
import com.obnetra.gochat.lib.api.arouter.bean.UserIndexReply
import com.obnetra.gochat.lib.api.arouter.gcenum.ProfileSource
import com.obnetra.gochat.lib.framework.https.BaseSocketApi
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.message.bean.BeanAccessContact
import com.obnetra.gochat.lib.message.bean.BeanCustomerPhrase
import com.obnetra.gochat.lib.message.bean.BeanHttpContact
import com.obnetra.im.sdk.core.bean.BeanReceiver
import com.obnetra.im.sdk.core.socket.client.SocketProxy
import com.obnetra.im.sdk.core.socket.task.RequestTask
import com.obnetra.im.sdk.model.MOConversationType

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * As a Kotlin object there is one shared instance, and it declares no fields of its own, so
 * concurrent calls from different coroutines only meet inside SocketProxy.
 */
object ContactSocketApi : BaseSocketApi() {

    /**
     * 将返回的 json 解析为指定类型，为空或解析失败时返回 null
     */
    private inline fun <reified T> parseSocketData(json: JsonElement?): T? {
        var result: T? = null
        // The isJsonNull check is needed because a field that is present as JSON null arrives as a
        // JsonNull element, not a Kotlin null, and must also give a null result.
        if (json != null && !json.isJsonNull) {
            try {
                // Because the function is inline with a reified T, the anonymous TypeToken
                // subclass records the full type at each call site, for example
                // BeanPage<BeanHttpContact>. Gson therefore builds typed nested items instead of
                // generic maps. With T = Any, Gson falls back to maps, lists, strings, numbers or
                // booleans. A new Gson instance is created for every response.
                result = Gson().fromJson<T>(json, object : TypeToken<T>() {}.type)
            } catch (e: Exception) {
                // Parse errors, such as a JsonSyntaxException when the reply shape does not match
                // T, are printed and swallowed rather than thrown into the waiting coroutine, so
                // the caller still receives a BeanResult.
                e.printStackTrace()
            }
        }
        return result
    }

    /**
     * 获取联系人资料
     */
    suspend fun getContactInfo(userId: Long, isAccess: Boolean = false): BeanResult<UserIndexReply> =
        suspendCancellableCoroutine { continuation ->
            val task = RequestTask(
                153,
                hashMapOf("userId" to userId, "access" to isAccess),
                callerInfo = "${Thread.currentThread().stackTrace[2].className}:${Thread.currentThread().stackTrace[2].methodName}",
                callBack = {
                    continuation.resume(
                        BeanResult<UserIndexReply>().apply {
                            // Code and msg are copied straight from the reply, and parsing only
                            // affects data. A null data therefore does not by itself mean the
                            // request failed, and the caller should check code. Resuming a
                            // CancellableContinuation that was already cancelled is ignored, so a
                            // late reply is dropped. The callback must fire at most once, because
                            // a second resume on the same continuation throws.
                            code = it.code
                            msg = it.msg
                            data = parseSocketData(it.data)
                        }
                    )
                }
            )
            // The flags and outTime are set before sendTask, so the task is fully configured when
            // it reaches the proxy; 15000L is the same outTime value used by every method in this
            // object.
            task.needAuth = true
            task.urgent = true
            task.outTime = 15000L
            // The coroutine is already suspended on continuation when this runs. Apart from
            // cancellation, the callback above is the only shown path that resumes it.
            SocketProxy.sendTask(task)
        }

    /**
     * 获取资料自定义
     */
    suspend fun getContactInfoByDefined(
        ids: List<Long>,
        filed: List<Int>,
        isAll: Boolean = true,
        source: String = ProfileSource.INDEX.source
    ): BeanResult<ProfileByDefinedReply?> =
        suspendCancellableCoroutine { continuation ->
            val task = RequestTask(
                1502,
                hashMapOf("source" to source, "all" to isAll, "field" to filed, "ids" to ids),
                callerInfo = "${Thread.currentThread().stackTrace[2].className}:${Thread.currentThread().stackTrace[2].methodName}",
                callBack = {
                    continuation.resume(
                        BeanResult<ProfileByDefinedReply?>().apply {
                            // The filed argument goes out under the field key, together with ids,
                            // source and all. Both lists are sent exactly as given, so an empty
                            // ids list still produces a request. The nullable
                            // ProfileByDefinedReply? type matches what parseSocketData can return.
                            code = it.code
                            msg = it.msg
                            data = parseSocketData(it.data)
                        }
                    )
                }
            )
            task.needAuth = true
            task.urgent = true
            task.outTime = 15000L
            SocketProxy.sendTask(task)
        }

    /**
     * 亲密度-查询守护值
     */
    suspend fun getGuardianInfo(userId: Long): BeanResult<GuardInfo> =
        suspendCancellableCoroutine { continuation ->
            val task = RequestTask(
                199,
                hashMapOf("userId" to userId),
                callerInfo = "${Thread.currentThread().stackTrace[2].className}:${Thread.currentThread().stackTrace[2].methodName}",
                callBack = {
                    continuation.resume(
                        BeanResult<GuardInfo>().apply {
                            // Only userId is sent, and the reply is parsed as a single GuardInfo
                            // object rather than a page.
                            code = it.code
                            msg = it.msg
                            data = parseSocketData(it.data)
                        }
                    )
                }
            )
            task.needAuth = true
            task.urgent = true
            task.outTime = 15000L
            SocketProxy.sendTask(task)
        }

    /**
     * 用户的亲密度值列表
     */
    suspend fun getIntimacyUserList(
        orderBy: Int = 1,//排序规则
        pos: Long = 0,
        size: Int = 20
    ): BeanResult<BeanPage<BeanHttpContact>> = suspendCancellableCoroutine { continuation ->
        val task = RequestTask(
            200,
            hashMapOf("orderBy" to orderBy, "pos" to pos, "size" to size),
            callerInfo = "${Thread.currentThread().stackTrace[2].className}:${Thread.currentThread().stackTrace[2].methodName}",
            callBack = {
                continuation.resume(
                    BeanResult<BeanPage<BeanHttpContact>>().apply {
                        // Paging is driven by pos and size. With the defaults, the request asks
                        // from pos 0 for 20 items using orderBy 1. Each page element is decoded as
                        // BeanHttpContact because the reified type carries the generic argument
                        // down to Gson.
                        code = it.code
                        msg = it.msg
                        data = parseSocketData(it.data)
                    }
                )
            }
        )
        task.needAuth = true
        task.urgent = true
        task.outTime = 15000L
        SocketProxy.sendTask(task)
    }

    /**
     * 移除亲密用户
     */
    suspend fun removeIntimacy(
        userId: Long = 0,
    ): BeanResult<Any> = suspendCancellableCoroutine { continuation ->
        val task = RequestTask(
            207,
            hashMapOf("userId" to userId),
            callerInfo = "${Thread.currentThread().stackTrace[2].className}:${Thread.currentThread().stackTrace[2].methodName}",
            callBack = {
                continuation.resume(BeanResult<Any>().apply {
                    // userId defaults to 0 and is sent like any other id, since nothing here
                    // checks it. With T = Any, any reply data stays in Gson's generic form.
                    code = it.code
                    msg = it.msg
                    data = parseSocketData<Any>(it.data)
                })
            }
        )
        task.needAuth = true
        task.urgent = true
        task.outTime = 15000L
        SocketProxy.sendTask(task)
    }

    /**
     * 好友列表
     */
    suspend fun getFriendList(
        pos: Int = 0,
        size: Int = 1000
    ): BeanResult<BeanPage<BeanHttpContact>> = suspendCancellableCoroutine { continuation ->
        val task = RequestTask(
            201,
            hashMapOf("pos" to pos, "size" to size),
            callerInfo = "${Thread.currentThread().stackTrace[2].className}:${Thread.currentThread().stackTrace[2].methodName}",
            callBack = {
                continuation.resume(
                    BeanResult<BeanPage<BeanHttpContact>>().apply {
                        // Unlike the other list calls, pos here is an Int and size defaults to
                        // 1000. A call with defaults therefore requests 1000 entries starting at
                        // position 0.
                        code = it.code
                        msg = it.msg
                        data = parseSocketData(it.data)
                    }
                )
            }
        )
        task.needAuth = true
        task.urgent = true
        task.outTime = 15000L
        SocketProxy.sendTask(task)
    }

    /**
     * 添加关注
     */
    suspend fun addFollow(userId: Long = 0): BeanResult<Any> =
        suspendCancellableCoroutine { continuation ->
            val task = RequestTask(
                204,
                hashMapOf("userId" to userId),
                callerInfo = "${Thread.currentThread().stackTrace[2].className}:${Thread.currentThread().stackTrace[2].methodName}",
                callBack = {
                    continuation.resume(BeanResult<Any>().apply {
                        // As with removeIntimacy, the default userId of 0 is sent unchecked; any
                        // rejection can only show up in the returned code and msg.
                        code = it.code
                        msg = it.msg
                        data = parseSocketData<Any>(it.data)
                    })
                }
            )
            task.needAuth = true
            task.urgent = true
            task.outTime = 15000L
            SocketProxy.sendTask(task)
        }

    /**
     * 点赞
     */
    suspend fun likeUser(targetId: Long): BeanResult<Any> =
        suspendCancellableCoroutine { continuation ->
            val task = RequestTask(
                154,
                hashMapOf("targetId" to targetId),
                callerInfo = "${Thread.currentThread().stackTrace[2].className}:${Thread.currentThread().stackTrace[2].methodName}",
                callBack = {
                    continuation.resume(BeanResult<Any>().apply {
                        // The id travels under the targetId key, not userId as in the follow and
                        // fan calls, so the map key must stay in step with that command.
                        code = it.code
                        msg = it.msg
                        data = parseSocketData<Any>(it.data)
                    })
                }
            )
            task.needAuth = true
            task.urgent = true
            task.outTime = 15000L
            SocketProxy.sendTask(task)
        }

    /**
     * 关注列表
     */
    suspend fun getFollows(pro: Long = 0, size: Int = 20): BeanResult<BeanPage<BeanHttpContact>> =
        suspendCancellableCoroutine { continuation ->
            val task = RequestTask(
                202,
                hashMapOf("pos" to pro, "size" to size),
                callerInfo = "${Thread.currentThread().stackTrace[2].className}:${Thread.currentThread().stackTrace[2].methodName}",
                callBack = {
                    continuation.resume(
                        BeanResult<BeanPage<BeanHttpContact>>().apply {
                            // The pro argument is sent under the pos key, so it acts as the paging
                            // offset in the same way pos does in getFans.
                            code = it.code
                            msg = it.msg
                            data = parseSocketData(it.data)
                        }
                    )
                }
            )
            task.needAuth = true
            task.urgent = true
            task.outTime = 15000L
            SocketProxy.sendTask(task)
        }

    /**
     * 粉丝列表
     */
    suspend fun getFans(pos: Long = 0, size: Int = 20): BeanResult<BeanPage<BeanHttpContact>> =
        suspendCancellableCoroutine { continuation ->
            val task = RequestTask(
                203,
                hashMapOf("pos" to pos, "size" to size),
                callerInfo = "${Thread.currentThread().stackTrace[2].className}:${Thread.currentThread().stackTrace[2].methodName}",
                callBack = {
                    continuation.resume(
                        BeanResult<BeanPage<BeanHttpContact>>().apply {
                            // This has the same shape as getFollows; only the integer passed to
                            // RequestTask differs, and the page items are again BeanHttpContact.
                            code = it.code
                            msg = it.msg
                            data = parseSocketData(it.data)
                        }
                    )
                }
            )
            task.needAuth = true
            task.urgent = true
            task.outTime = 15000L
            SocketProxy.sendTask(task)
        }

    /**
     * 移除关注
     */
    suspend fun removeFollow(userId: Long): BeanResult<Any> =
        suspendCancellableCoroutine { continuation ->
            val task = RequestTask(
                205,
                hashMapOf("userId" to userId),
                callerInfo = "${Thread.currentThread().stackTrace[2].className}:${Thread.currentThread().stackTrace[2].methodName}",
                callBack = {
                    continuation.resume(BeanResult<Any>().apply {
                        // Only userId is sent. With the Any result type, the outcome is read from
                        // code and msg.
                        code = it.code
                        msg = it.msg
                        data = parseSocketData<Any>(it.data)
                    })
                }
            )
            task.needAuth = true
            task.urgent = true
            task.outTime = 15000L
            SocketProxy.sendTask(task)
        }

    /**
     * 移除粉丝
     */
    suspend fun removeFans(userId: Long): BeanResult<Any> =
        suspendCancellableCoroutine { continuation ->
            val task = RequestTask(
                206,
                hashMapOf("userId" to userId),
                callerInfo = "${Thread.currentThread().stackTrace[2].className}:${Thread.currentThread().stackTrace[2].methodName}",
                callBack = {
                    continuation.resume(BeanResult<Any>().apply {
                        // This mirrors removeFollow with its own request integer; the same
                        // userId-only map and the same result handling apply.
                        code = it.code
                        msg = it.msg
                        data = parseSocketData<Any>(it.data)
                    })
                }
            )
            task.needAuth = true
            task.urgent = true
            task.outTime = 15000L
            SocketProxy.sendTask(task)
        }

    /**
     * 接入成功
     */
    suspend fun accessContact(id: Long): BeanResult<Any> =
        suspendCancellableCoroutine { continuation ->
            val task = RequestTask(
                3801,
                hashMapOf("id" to id),
                callerInfo = "${Thread.currentThread().stackTrace[2].className}:${Thread.currentThread().stackTrace[2].methodName}",
                callBack = {
                    continuation.resume(BeanResult<Any>().apply {
                        // Only the id key is sent. The reply data, if present, is kept as Gson's
                        // generic form because T is Any.
                        code = it.code
                        msg = it.msg
                        data = parseSocketData<Any>(it.data)
                    })
                }
            )
            task.needAuth = true
            task.urgent = true
            task.outTime = 15000L
            SocketProxy.sendTask(task)
        }

    /**
     * 客服查询商家消息
     */
    suspend fun getCustomerMsg(targetId: Long, endPos: Long, size: Int): BeanResult<BeanPage<BeanReceiver>> =
        suspendCancellableCoroutine { continuation ->
            val task = RequestTask(
                3803,
                hashMapOf("targetId" to targetId).apply {
                    // hashMapOf with one Long value infers HashMap<String, Long>, so every later
                    // put must also be a Long. That is why size is converted with toLong (for
                    // example, size 20 goes out as 20L) and why order is written as -1L.
                    put("endPos", 0L)
                    put("startPos", endPos)
                    put("size",  size.toLong())
                    put("order", -1L)
                },
                callerInfo = "${Thread.currentThread().stackTrace[2].className}:${Thread.currentThread().stackTrace[2].methodName}",
                callBack = {
                    continuation.resume(
                        BeanResult<BeanPage<BeanReceiver>>().apply {
                            code = it.code
                            msg = it.msg
                            data = parseSocketData(it.data)
                        }
                    )
                }
            )
            task.needAuth = true
            task.urgent = true
            task.outTime = 15000L
            SocketProxy.sendTask(task)
        }

    /**
     * Sends the target id, the list of message ids and the ackAll flag in one request. With ackAll
     * true, msgIds is still sent exactly as passed, and an empty list is not filtered out here.
     */
    suspend fun markCustomerRead(
        conversationId: Long,
        conversationType: MOConversationType,
        msgIds: List<Long>,
        ackAll: Boolean
    ): BeanResult<Any> = suspendCancellableCoroutine { continuation ->
        val task = RequestTask(
            3804,
            hashMapOf("type" to 3,//会话类型
                "targetId" to conversationId,//目标id
                "msgIds" to msgIds,//消息唯一id列表
                "ackAll" to ackAll),//是否全部标记为已读
            callerInfo = "${Thread.currentThread().stackTrace[2].className}:${Thread.currentThread().stackTrace[2].methodName}",
            callBack = {
                continuation.resume(BeanResult<Any>().apply {
                    code = it.code
                    msg = it.msg
                    data = parseSocketData<Any>(it.data)
                })
            }
        )
        // The settings match every other call, so this acknowledgement is handled by the proxy in
        // the same way as the query requests.
        task.needAuth = true
        task.urgent = true
        task.outTime = 15000L
        SocketProxy.sendTask(task)
    }

    /**
     * 客服获取分配的用户列表
     */
    suspend fun getNotAccessContact(): BeanResult<BeanPage<BeanAccessContact>> =
        suspendCancellableCoroutine { continuation ->
            val task = RequestTask(
                3800,
                null,
                callerInfo = "${Thread.currentThread().stackTrace[2].className}:${Thread.currentThread().stackTrace[2].methodName}",
                callBack = {
                    continuation.resume(
                        BeanResult<BeanPage<BeanAccessContact>>().apply {
                            // Passes null as the parameter map because this request carries no
                            // arguments. The reply page is decoded with BeanAccessContact items.
                            code = it.code
                            msg = it.msg
                            data = parseSocketData(it.data)
                        }
                    )
                }
            )
            task.needAuth = true
            task.urgent = true
            task.outTime = 15000L
            SocketProxy.sendTask(task)
        }

    /**
     * 客服-客服人员隐身
     */
    suspend fun customerHideEntry(): BeanResult<BeanCmStealthReply> =
        suspendCancellableCoroutine { continuation ->
            val task = RequestTask(
                3805,
                null,
                callerInfo = "${Thread.currentThread().stackTrace[2].className}:${Thread.currentThread().stackTrace[2].methodName}",
                callBack = {
                    continuation.resume(
                        BeanResult<BeanCmStealthReply>().apply {
                            // This also takes no parameters. The reply is parsed as one
                            // BeanCmStealthReply object rather than a page, so a missing payload
                            // gives data null while code and msg are still set.
                            code = it.code
                            msg = it.msg
                            data = parseSocketData(it.data)
                        }
                    )
                }
            )
            task.needAuth = true
            task.urgent = true
            task.outTime = 15000L
            SocketProxy.sendTask(task)
        }

    /**
     * 客服-获取话术列表
     */
    suspend fun getCustomerPhrase(): BeanResult<BeanPage<BeanCustomerPhrase>> =
        suspendCancellableCoroutine { continuation ->
            val task = RequestTask(
                3806,
                null,
                callerInfo = "${Thread.currentThread().stackTrace[2].className}:${Thread.currentThread().stackTrace[2].methodName}",
                callBack = {
                    continuation.resume(
                        BeanResult<BeanPage<BeanCustomerPhrase>>().apply {
                            // This uses the same null-parameter pattern. A page that cannot be
                            // parsed yields data null, with the server's code and msg still filled
                            // in.
                            code = it.code
                            msg = it.msg
                            data = parseSocketData(it.data)
                        }
                    )
                }
            )
            task.needAuth = true
            task.urgent = true
            task.outTime = 15000L
            // As in every method here, the coroutine stays suspended until the callback or
            // cancellation resumes it. No timeout is applied on the coroutine side beyond the
            // outTime handed to the task.
            SocketProxy.sendTask(task)
        }

}
