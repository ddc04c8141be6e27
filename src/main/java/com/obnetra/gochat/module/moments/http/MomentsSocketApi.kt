/*
 * Wraps moments-related socket requests as suspend functions that each return a BeanResult once
 * the server replies. Every function builds a parameter map and takes a caller label from the
 * thread stack. It then creates a RequestTask with an op code and a callback, applies the same
 * auth, urgency and outTime settings, and passes the task to SocketProxy.sendTask. The callback
 * parses the reply's JsonElement with Gson into that function's result type and resumes the
 * suspended coroutine with code, msg and the parsed data. The object declares no fields of its
 * own, and no function here depends on another having run first.
 */
package com.obnetra.gochat.module.moments.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BeanPage
import com.obnetra.gochat.lib.api.arouter.bean.CommentItem
import com.obnetra.gochat.lib.api.arouter.bean.MomentBean
import com.obnetra.gochat.lib.api.arouter.bean.MomentNotifyItem
import com.obnetra.gochat.lib.framework.https.BaseSocketApi
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import com.obnetra.im.sdk.core.socket.client.SocketProxy
import com.obnetra.im.sdk.core.socket.task.RequestTask
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * The functions below differ only in op code, parameter keys and the generic type given to Gson. A
 * change to the shared parse-and-resume pattern has to be repeated in each of them.
 */
object MomentsSocketApi : BaseSocketApi() {
    /**
     * 关注or取关
     */
    suspend fun toggleFollow(op: Int, userId: Long) =
        suspendCancellableCoroutine<BeanResult<Any>> { continuation ->
            val param = HashMap<String, Any?>()
            // userId is the only parameter. Whether the call follows or unfollows is decided only
            // by the op the caller passes, since no other value here tells the two apart.
            param["userId"] = userId
            // Index 0 of the stack is Thread.getStackTrace itself and index 1 is this function, so
            // index 2 is the frame that called into it. The label has the form
            // "ClassName:methodName" and is used only as callerInfo; the stack is captured twice
            // to build it.
            val title =
                "${Thread.currentThread().stackTrace[2].className}:${Thread.currentThread().stackTrace[2].methodName}"
            // This callback is the only place the coroutine resumes, so it must run exactly once
            // per task. If it never runs, the caller stays suspended until cancelled. A second
            // resume on a CancellableContinuation throws IllegalStateException.
            val callback: (result: BeanSocketResult<JsonElement>) -> Unit = { result ->
                val newResult = BeanResult<Any>()
                var data: Any? = null
                val json = result.data
                // 解析失败时 data 保持为 null
                if (json != null && !json.isJsonNull) {
                    // The try wraps only the parsing step. A malformed or mismatched payload
                    // therefore still yields a result whose code and msg come from the server. Any
                    // code, success or not, resumes the caller normally, so callers must inspect
                    // code instead of expecting an exception.
                    try {
                        // With TypeToken<Any>, Gson picks the Java type from the JSON itself: an
                        // object becomes a map, an array a list, and every number a Double. For
                        // example, a reply of {"count":3} arrives as a map whose count is 3.0.
                        data = Gson().fromJson<Any>(json, object : TypeToken<Any>() {}.type)
                    } catch (e: Exception) {
                        // The exception is only printed, not rethrown, so the coroutine still
                        // resumes with the server's code and msg.
                        e.printStackTrace()
                    }
                }
                newResult.data = data
                newResult.code = result.code
                newResult.msg = result.msg

                continuation.resume(
                    newResult
                )
            }

            // The op argument goes into the task exactly as given; no default op is applied here.
            val task = RequestTask(
                op,
                param,
                callerInfo = title,
                callBack = callback
            )
            // isNeedAuth, setUrgent and outTime are all set after construction and before
            // sendTask, because the task is not touched again once it has been sent.
            task.isNeedAuth = true
            task.setUrgent(true)
            // 15000 is the same outTime value that every request in this object uses.
            task.outTime = 15000

            // Sending is the last step of the block. The function stays suspended from here until
            // the callback resumes it, and the value passed to resume becomes the function's
            // return value.
            SocketProxy.sendTask(task)
        }

    /**
     * 分页查看家族成员的动态
     */
    suspend fun requestFamilyMemberMomentList(
        familyId: Long,
        pos: Long,
        size: Int
    ) =
        suspendCancellableCoroutine<BeanResult<BeanPage<MomentBean>>> { continuation ->
            val param = hashMapOf<String, Any?>("familyId" to familyId, "pos" to pos, "size" to size)
            val title =
                "${Thread.currentThread().stackTrace[2].className}:${Thread.currentThread().stackTrace[2].methodName}"
            val callback: (result: BeanSocketResult<JsonElement>) -> Unit = { result ->
                val newResult = BeanResult<BeanPage<MomentBean>>()
                var data: BeanPage<MomentBean>? = null
                val json = result.data
                if (json != null && !json.isJsonNull) {
                    try {
                        // The anonymous TypeToken subclass keeps the type argument of
                        // BeanPage<MomentBean> at runtime. A plain class token would lose
                        // MomentBean to erasure, and Gson would leave the page's elements as
                        // generic maps. A new Gson instance is built for every reply.
                        data = Gson().fromJson<BeanPage<MomentBean>>(
                            json,
                            object : TypeToken<BeanPage<MomentBean>>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                newResult.data = data
                newResult.code = result.code
                newResult.msg = result.msg

                continuation.resume(
                    newResult
                )
            }

            // Here the op code is fixed to MomentsOpConsts.MOMENT_FAMILY_LIST. familyId, pos and
            // size are sent unchanged, so the caller keeps all paging state; nothing here advances
            // pos.
            val task = RequestTask(
                MomentsOpConsts.MOMENT_FAMILY_LIST,
                param,
                callerInfo = title,
                callBack = callback
            )
            task.isNeedAuth = true
            task.setUrgent(true)
            task.outTime = 15000

            // resume goes through the continuation's dispatcher, so the caller continues on its
            // own coroutine context whichever thread SocketProxy uses to run the callback.
            SocketProxy.sendTask(task)
        }

    /**
     * 获取所有屏蔽的【动态】列表
     */
    suspend fun requestMomentBlockList(
        pos: Long,
        size: Int
    ) =
        suspendCancellableCoroutine<BeanResult<BeanPage<BeanMomentBlockReply>>> { continuation ->
            val param = hashMapOf<String, Any?>("pos" to pos, "size" to size)
            val title =
                "${Thread.currentThread().stackTrace[2].className}:${Thread.currentThread().stackTrace[2].methodName}"
            val callback: (result: BeanSocketResult<JsonElement>) -> Unit = { result ->
                val newResult = BeanResult<BeanPage<BeanMomentBlockReply>>()
                var data: BeanPage<BeanMomentBlockReply>? = null
                val json = result.data
                if (json != null && !json.isJsonNull) {
                    try {
                        // The parse is typed to BeanPage<BeanMomentBlockReply>. An empty JSON
                        // object as data gives a BeanPage with default field values instead of
                        // null.
                        data = Gson().fromJson<BeanPage<BeanMomentBlockReply>>(
                            json,
                            object : TypeToken<BeanPage<BeanMomentBlockReply>>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                newResult.data = data
                newResult.code = result.code
                newResult.msg = result.msg

                continuation.resume(
                    newResult
                )
            }

            val task = RequestTask(
                MomentsOpConsts.MOMENT_BLOCK_LIST,
                param,
                callerInfo = title,
                callBack = callback
            )
            task.isNeedAuth = true
            task.setUrgent(true)
            task.outTime = 15000

            SocketProxy.sendTask(task)
        }

    /**
     * 屏蔽／取消屏蔽【动态】
     */
    suspend fun blockMoment(
        targetId: Long,
        blocked: Boolean
    ) =
        suspendCancellableCoroutine<BeanResult<Any>> { continuation ->
            val param = HashMap<String, Any?>()
            param["targetId"] = targetId
            // The blocked argument is stored unchanged under the key isUnblock. For example,
            // blockMoment(5, true) sends isUnblock = true together with targetId = 5.
            param["isUnblock"] = blocked
            // targetType is always 2 here; no argument of this function can change it.
            param["targetType"] = 2
            val title =
                "${Thread.currentThread().stackTrace[2].className}:${Thread.currentThread().stackTrace[2].methodName}"
            val callback: (result: BeanSocketResult<JsonElement>) -> Unit = { result ->
                val newResult = BeanResult<Any>()
                var data: Any? = null
                val json = result.data
                if (json != null && !json.isJsonNull) {
                    try {
                        // Any reply body is typed as Any, so a caller that needs fields from it
                        // has to cast the map or list that Gson produced.
                        data = Gson().fromJson<Any>(json, object : TypeToken<Any>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                newResult.data = data
                newResult.code = result.code
                newResult.msg = result.msg

                continuation.resume(
                    newResult
                )
            }

            val task = RequestTask(
                MomentsOpConsts.block,
                param,
                callerInfo = title,
                callBack = callback
            )
            task.isNeedAuth = true
            task.setUrgent(true)
            task.outTime = 15000

            SocketProxy.sendTask(task)
        }

    /**
     * 删除一条动态
     */
    suspend fun deleteMoment(momentId: Long) =
        suspendCancellableCoroutine<BeanResult<Any>> { continuation ->
            val param = hashMapOf<String, Any?>("momentId" to momentId)
            val title =
                "${Thread.currentThread().stackTrace[2].className}:${Thread.currentThread().stackTrace[2].methodName}"
            val callback: (result: BeanSocketResult<JsonElement>) -> Unit = { result ->
                val newResult = BeanResult<Any>()
                var data: Any? = null
                val json = result.data
                if (json != null && !json.isJsonNull) {
                    try {
                        data = Gson().fromJson<Any>(json, object : TypeToken<Any>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                newResult.data = data
                newResult.code = result.code
                newResult.msg = result.msg

                continuation.resume(
                    newResult
                )
            }

            val task = RequestTask(
                MomentsOpConsts.momentDelete,
                param,
                callerInfo = title,
                callBack = callback
            )
            task.isNeedAuth = true
            task.setUrgent(true)
            task.outTime = 15000

            SocketProxy.sendTask(task)
        }

    /**
     * 分页查看动态的消息通知
     */
    suspend fun requestNotification(
        position: Long,
        size: Int
    ) =
        suspendCancellableCoroutine<BeanResult<CommonList<MomentNotifyItem>>> { continuation ->
            val param = HashMap<String, Any?>()
            // The position argument is sent under the key pos, the same key the other paged
            // requests in this object use.
            param["pos"] = position
            param["size"] = size
            val title =
                "${Thread.currentThread().stackTrace[2].className}:${Thread.currentThread().stackTrace[2].methodName}"
            val callback: (result: BeanSocketResult<JsonElement>) -> Unit = { result ->
                val newResult = BeanResult<CommonList<MomentNotifyItem>>()
                var data: CommonList<MomentNotifyItem>? = null
                val json = result.data
                if (json != null && !json.isJsonNull) {
                    try {
                        // The reply is read into CommonList<MomentNotifyItem> rather than
                        // BeanPage, so notification paging uses a different container than the
                        // moment lists above.
                        data = Gson().fromJson<CommonList<MomentNotifyItem>>(
                            json,
                            object : TypeToken<CommonList<MomentNotifyItem>>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                newResult.data = data
                newResult.code = result.code
                newResult.msg = result.msg

                continuation.resume(
                    newResult
                )
            }

            val task = RequestTask(
                MomentsOpConsts.momentNotificationList,
                param,
                callerInfo = title,
                callBack = callback
            )
            task.isNeedAuth = true
            task.setUrgent(true)
            task.outTime = 15000

            SocketProxy.sendTask(task)
        }

    /**
     * 删除评论
     */
    suspend fun deleteComment(momentId: Long, commentId: Long) =
        suspendCancellableCoroutine<BeanResult<Any>> { continuation ->
            val param = HashMap<String, Any?>()
            // Both ids are sent together and neither is checked here, so a zero or negative value
            // reaches the server unchanged.
            param["momentId"] = momentId
            param["commentId"] = commentId
            val title =
                "${Thread.currentThread().stackTrace[2].className}:${Thread.currentThread().stackTrace[2].methodName}"
            val callback: (result: BeanSocketResult<JsonElement>) -> Unit = { result ->
                val newResult = BeanResult<Any>()
                var data: Any? = null
                val json = result.data
                if (json != null && !json.isJsonNull) {
                    try {
                        data = Gson().fromJson<Any>(json, object : TypeToken<Any>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                newResult.data = data
                newResult.code = result.code
                newResult.msg = result.msg

                continuation.resume(
                    newResult
                )
            }

            val task = RequestTask(
                MomentsOpConsts.momentDeleteComment,
                param,
                callerInfo = title,
                callBack = callback
            )
            task.isNeedAuth = true
            task.setUrgent(true)
            task.outTime = 15000

            SocketProxy.sendTask(task)
        }

    /**
     * 分页查看点赞的用户列表
     */
    suspend fun requestPraisedUserList(
        momentId: Long,
        pos: Long,
        size: Int
    ) =
        suspendCancellableCoroutine<BeanResult<CommonList<PraisedUserInfo>>> { continuation ->
            val param = HashMap<String, Any?>()
            // For example, momentId 9, pos 0 and size 20 send {momentId=9, pos=0, size=20}. The
            // pos value for the next page must come from the caller, since nothing here computes
            // it.
            param["momentId"] = momentId
            param["pos"] = pos
            param["size"] = size
            val title =
                "${Thread.currentThread().stackTrace[2].className}:${Thread.currentThread().stackTrace[2].methodName}"
            val callback: (result: BeanSocketResult<JsonElement>) -> Unit = { result ->
                val newResult = BeanResult<CommonList<PraisedUserInfo>>()
                var data: CommonList<PraisedUserInfo>? = null
                val json = result.data
                if (json != null && !json.isJsonNull) {
                    try {
                        // The parse is typed to CommonList<PraisedUserInfo>; a parse failure
                        // leaves data null while code and msg are still returned.
                        data = Gson().fromJson<CommonList<PraisedUserInfo>>(
                            json,
                            object : TypeToken<CommonList<PraisedUserInfo>>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                newResult.data = data
                newResult.code = result.code
                newResult.msg = result.msg

                continuation.resume(
                    newResult
                )
            }

            val task = RequestTask(
                MomentsOpConsts.momentPraisedUserList,
                param,
                callerInfo = title,
                callBack = callback
            )
            task.isNeedAuth = true
            task.setUrgent(true)
            task.outTime = 15000

            SocketProxy.sendTask(task)
        }

    /**
     * 分页查看动态中的评论
     */
    suspend fun requestMomentCommentList(
        momentId: Long,
        pos: Long,
        size: Int
    ) =
        suspendCancellableCoroutine<BeanResult<CommonList<CommentItem>>> { continuation ->
            val param = HashMap<String, Any?>()
            // Same keys as the praised-user list, sent under a different op, so the two requests
            // differ only in op and result element type.
            param["momentId"] = momentId
            param["pos"] = pos
            param["size"] = size
            val title =
                "${Thread.currentThread().stackTrace[2].className}:${Thread.currentThread().stackTrace[2].methodName}"
            val callback: (result: BeanSocketResult<JsonElement>) -> Unit = { result ->
                val newResult = BeanResult<CommonList<CommentItem>>()
                var data: CommonList<CommentItem>? = null
                val json = result.data
                if (json != null && !json.isJsonNull) {
                    try {
                        data = Gson().fromJson<CommonList<CommentItem>>(
                            json,
                            object : TypeToken<CommonList<CommentItem>>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                newResult.data = data
                newResult.code = result.code
                newResult.msg = result.msg

                continuation.resume(
                    newResult
                )
            }

            // The op is fixed to MomentsOpConsts.momentCommentList, and the reply is parsed into
            // CommentItem elements.
            val task = RequestTask(
                MomentsOpConsts.momentCommentList,
                param,
                callerInfo = title,
                callBack = callback
            )
            task.isNeedAuth = true
            task.setUrgent(true)
            task.outTime = 15000

            SocketProxy.sendTask(task)
        }

    /**
     * 发布一条动态
     */
    suspend fun addMoment(param: Map<String, Any?>) =
        suspendCancellableCoroutine<BeanResult<MomentBean>> { continuation ->
            val title =
                "${Thread.currentThread().stackTrace[2].className}:${Thread.currentThread().stackTrace[2].methodName}"
            val callback: (result: BeanSocketResult<JsonElement>) -> Unit = { result ->
                val newResult = BeanResult<MomentBean>()
                var data: MomentBean? = null
                val json = result.data
                if (json != null && !json.isJsonNull) {
                    try {
                        // The reply is parsed as a single MomentBean. The result holds the
                        // server's copy of the new moment when the reply carries one, and null
                        // data otherwise.
                        data = Gson().fromJson<MomentBean>(json, object : TypeToken<MomentBean>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                newResult.data = data
                newResult.code = result.code
                newResult.msg = result.msg

                continuation.resume(
                    newResult
                )
            }

            // The caller's map goes to RequestTask as given. No keys are added or checked here, so
            // the caller must supply every value the momentAdd op needs.
            val task = RequestTask(
                MomentsOpConsts.momentAdd,
                param,
                callerInfo = title,
                callBack = callback
            )
            task.isNeedAuth = true
            task.setUrgent(true)
            task.outTime = 15000

            SocketProxy.sendTask(task)
        }

    /**
     * 清除关注动态的小红点
     */
    suspend fun clearMomentFollowRedDot() = suspendCancellableCoroutine<BeanResult<Any>> { continuation ->
        val title =
            "${Thread.currentThread().stackTrace[2].className}:${Thread.currentThread().stackTrace[2].methodName}"
        val callback: (result: BeanSocketResult<JsonElement>) -> Unit = { result ->
            val newResult = BeanResult<Any>()
            var data: Any? = null
            val json = result.data
            if (json != null && !json.isJsonNull) {
                try {
                    data = Gson().fromJson<Any>(json, object : TypeToken<Any>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            newResult.data = data
            newResult.code = result.code
            newResult.msg = result.msg

            continuation.resume(
                newResult
            )
        }

        // This request has no parameters, so null is passed where the other tasks receive a map.
        val task = RequestTask(
            MomentsOpConsts.momentClearRedDot,
            null,
            callerInfo = title,
            callBack = callback
        )
        task.isNeedAuth = true
        task.setUrgent(true)
        task.outTime = 15000

        SocketProxy.sendTask(task)
    }

    /**
     * 分页请求动态列表，op 为请求的动作码
     */
    suspend fun requestRecomdList(op: Int, param: Map<String, Any?>) =
        suspendCancellableCoroutine<BeanResult<BeanPage<MomentBean>>> { continuation ->
            val title =
                "${Thread.currentThread().stackTrace[2].className}:${Thread.currentThread().stackTrace[2].methodName}"
            // The parse and resume steps match the family moment list exactly; only the op and
            // parameters differ.
            val callback: (result: BeanSocketResult<JsonElement>) -> Unit = { result ->
                val newResult = BeanResult<BeanPage<MomentBean>>()
                var data: BeanPage<MomentBean>? = null
                val json = result.data
                if (json != null && !json.isJsonNull) {
                    try {
                        data = Gson().fromJson<BeanPage<MomentBean>>(
                            json,
                            object : TypeToken<BeanPage<MomentBean>>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                newResult.data = data
                newResult.code = result.code
                newResult.msg = result.msg

                continuation.resume(
                    newResult
                )
            }

            // Both the op and the whole parameter map come from the caller, and only the reply
            // type BeanPage<MomentBean> is fixed. Any op whose reply fits that page shape can
            // reuse this function.
            val task = RequestTask(
                op,
                param,
                callerInfo = title,
                callBack = callback
            )
            task.isNeedAuth = true
            task.setUrgent(true)
            task.outTime = 15000

            SocketProxy.sendTask(task)
        }

    /**
     * 顶一下（赞）或取消，op 为请求的动作码
     */
    suspend fun praise(op: Int, momentId: Long) =
        suspendCancellableCoroutine<BeanResult<Any>> { continuation ->
            val param = hashMapOf<String, Any?>("momentId" to momentId)
            val title =
                "${Thread.currentThread().stackTrace[2].className}:${Thread.currentThread().stackTrace[2].methodName}"
            val callback: (result: BeanSocketResult<JsonElement>) -> Unit = { result ->
                val newResult = BeanResult<Any>()
                var data: Any? = null
                val json = result.data
                if (json != null && !json.isJsonNull) {
                    try {
                        data = Gson().fromJson<Any>(json, object : TypeToken<Any>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                newResult.data = data
                newResult.code = result.code
                newResult.msg = result.msg

                continuation.resume(
                    newResult
                )
            }

            // momentId is the only parameter, and the caller-supplied op alone decides which
            // action is sent, as in toggleFollow.
            val task = RequestTask(
                op,
                param,
                callerInfo = title,
                callBack = callback
            )
            task.isNeedAuth = true
            task.setUrgent(true)
            task.outTime = 15000

            SocketProxy.sendTask(task)
        }

    /***
     * 请求动态详情
     */
    suspend fun requestMomentDetail(id: Long) =
        suspendCancellableCoroutine<BeanResult<MomentDetailBean>> { continuation ->
            val param = hashMapOf<String, Any?>("momentId" to id)
            // The id argument is sent under the key momentId.
            val title =
                "${Thread.currentThread().stackTrace[2].className}:${Thread.currentThread().stackTrace[2].methodName}"
            val callback: (result: BeanSocketResult<JsonElement>) -> Unit = { result ->
                val newResult = BeanResult<MomentDetailBean>()
                var data: MomentDetailBean? = null
                val json = result.data
                if (json != null && !json.isJsonNull) {
                    try {
                        // The whole reply is parsed into one MomentDetailBean; if the server sends
                        // no data, the result's data is null while code and msg are still set.
                        data = Gson().fromJson<MomentDetailBean>(
                            json,
                            object : TypeToken<MomentDetailBean>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                newResult.data = data
                newResult.code = result.code
                newResult.msg = result.msg

                continuation.resume(
                    newResult
                )
            }

            val task = RequestTask(
                MomentsOpConsts.momentDetail,
                param,
                callerInfo = title,
                callBack = callback
            )
            task.isNeedAuth = true
            task.setUrgent(true)
            task.outTime = 15000

            SocketProxy.sendTask(task)
        }

    /**
     * 创建一条评论，targetUserId / targetCommentId 大于 0 时才会传给服务端
     */
    suspend fun addMomentComment(
        momentId: Long,
        targetUserId: Long,
        targetCommentId: Long,
        contentType: Int,
        content: String
    ) =
        suspendCancellableCoroutine<BeanResult<CommentItem>> { continuation ->
            val param = hashMapOf<String, Any?>(
                "momentId" to momentId,
                "contentType" to contentType,
                "content" to content
            )
            // A value of 0 or below leaves the key out entirely instead of sending it. For
            // example, targetUserId 0 with targetCommentId 57 sends only targetCommentId = 57,
            // alongside momentId, contentType and content.
            if (targetUserId > 0) param["targetUserId"] = targetUserId
            // The two checks are independent, so either target key can be present without the
            // other.
            if (targetCommentId > 0) param["targetCommentId"] = targetCommentId
            val title =
                "${Thread.currentThread().stackTrace[2].className}:${Thread.currentThread().stackTrace[2].methodName}"
            val callback: (result: BeanSocketResult<JsonElement>) -> Unit = { result ->
                val newResult = BeanResult<CommentItem>()
                var data: CommentItem? = null
                val json = result.data
                if (json != null && !json.isJsonNull) {
                    try {
                        // When parsing succeeds, data is the created CommentItem. If parsing
                        // fails, the caller still gets the server's code and msg, with null data.
                        data = Gson().fromJson<CommentItem>(json, object : TypeToken<CommentItem>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                newResult.data = data
                newResult.code = result.code
                newResult.msg = result.msg

                continuation.resume(
                    newResult
                )
            }

            val task = RequestTask(
                MomentsOpConsts.momentAddComment,
                param,
                callerInfo = title,
                callBack = callback
            )
            task.isNeedAuth = true
            task.setUrgent(true)
            task.outTime = 15000

            // As in every function above, sendTask comes last, after all the task settings have
            // been applied.
            SocketProxy.sendTask(task)
        }
}
