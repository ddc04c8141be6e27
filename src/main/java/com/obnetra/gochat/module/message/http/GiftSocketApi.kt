/*
 * Sends gift-giving requests over the socket client and suspends the calling coroutine until a
 * reply arrives. Each method follows the same steps. It builds a parameter map, tags the request
 * with a caller string, and wraps both in a RequestTask whose callback turns the raw reply into a
 * BeanResult<BeanGiftReply>. It then hands the task to SocketProxy. sendGift targets a plain list
 * of user ids with request code 514, while sendVoiceGift carries room, mic-seat and order details
 * with code 510. The coroutine resumes only when SocketProxy invokes that callback.
 */
package com.obnetra.gochat.module.message.http

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BeanGiftReply
import com.obnetra.gochat.lib.api.arouter.bean.GiftInfo
import com.obnetra.gochat.lib.api.arouter.bean.MicPosUser
import com.obnetra.gochat.lib.framework.https.BaseSocketApi
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.utils.toBoolean
import com.obnetra.im.sdk.core.socket.client.SocketProxy
import com.obnetra.im.sdk.core.socket.task.RequestTask
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * 送礼物接口
 */
object GiftSocketApi : BaseSocketApi() {

    /**
     * 送礼物
     */
    suspend fun sendGift(
        giftType: Int,
        giftId: Long,
        num: Int,
        ids: List<Long>,
        groupId: Long? = null,
        gift: GiftInfo,
        combo: Int = 1,
    ): BeanResult<BeanGiftReply> {
        // The request is built and sent inside the suspending block so the callback can capture
        // continuation, and nothing outside the callback resumes it.
        return suspendCancellableCoroutine { continuation ->
            val micUsers = ArrayList<Any>(ids.size)
            // Every target gets one mic entry with pos fixed at 0 and the shared combo. For
            // example, ids [7, 9] with combo 3 give {pos=0, userId=7, combo=3} and {pos=0,
            // userId=9, combo=3}, and an empty ids list sends an empty micUsers.
            ids.forEach {
                micUsers.add(hashMapOf("pos" to 0, "userId" to it, "combo" to combo))
            }
            // The map's value type is non-null Any, so the optional bagId and groupId are added
            // afterwards instead of being placed here as null.
            val params = hashMapOf<String, Any>(
                "giveType" to giftType,
                "id" to giftId,
                "num" to num,
                "ids" to ids,
                "micUsers" to micUsers,
                "gift" to gift,
                "combo" to combo
            )
            // bagId is sent only when the gift carries one; otherwise the key is absent from the
            // request.
            gift.bagId?.let {
                params["bagId"] = it
            }
            groupId?.let {
                params["groupId"] = it
            }
            // Builds the caller tag from the class and method name of the frame at index 2 of the
            // current thread's stack trace. It goes only into callerInfo and never into params.
            val msgTag = Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName
            val task = RequestTask(514, params, callerInfo = msgTag, callBack = {
                val result = BeanResult<BeanGiftReply>()
                var parsed: BeanGiftReply? = null
                val data = it.data
                if (data != null && !data.isJsonNull) {
                    // If data fails to parse, the result still resumes with the reply's code and
                    // msg, just with data left null; the exception is only printed.
                    try {
                        parsed = Gson().fromJson(data, object : TypeToken<BeanGiftReply>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                result.data = parsed
                result.code = it.code
                result.msg = it.msg
                continuation.resume(result)
            }).apply {
                // The task requires authentication, is flagged urgent and gets a 15000 ms timeout.
                needAuth = true
                isUrgent = true
                outTime = 15 * 1000L
            }
            // Sending comes last, after the callback and the task settings are in place.
            SocketProxy.sendTask(task)
        }
    }

    /**
     * 礼物接口
     * @param giftType 礼物类型
     * @param giftId 礼物ID
     * @param roomId 房间ID
     * @param groupId 房间群ID
     * @param micUsers 麦位用户
     * @param num 当前礼物数量
     * @param combo 连送数量
     * @param gift 礼物信息
     * @param roomType 房间类型
     * @param voiceRoomType 语聊房房间类型
     * @param giftTargetScope 赠送礼物类型
     */
    suspend fun sendVoiceGift(
        giftType: Int,
        giftId: Long,
        roomId: Long,
        groupId: Long?,
        micUsers: List<MicPosUser>,
        num: Int,
        gift: GiftInfo,
        combo: Int = 1,
        roomType: Int,
        voiceRoomType: Int,
        tableId: Long? = null,
        giftTargetScope: Int = 0,
        needCombo: Int = 0,
        orderNo: String = "",
    ): BeanResult<BeanGiftReply> {
        // Follows the same flow as sendGift but with code 510. Here micUsers is passed through as
        // given rather than built from ids.
        return suspendCancellableCoroutine { continuation ->
            val params = hashMapOf<String, Any?>(
                "giveType" to giftType,
                "id" to giftId,
                "num" to num,
                "gift" to gift,
                "combo" to combo,
                "roomId" to roomId,
                "groupId" to groupId,
                "micUsers" to micUsers,
                "roomType" to roomType,
                "voiceRoomType" to voiceRoomType,
                "giftTargetScope" to giftTargetScope,
                "needCombo" to needCombo.toBoolean(),
                "orderNo" to orderNo,
            )
            // params allows null values, so groupId is sent even when null, while bagId and
            // tableId are added only when present.
            gift.bagId?.let {
                params["bagId"] = it
            }
            tableId?.let {
                params["tableId"] = it
            }

            val msgTag = Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName
            // Reply handling matches sendGift: code and msg are always copied, and data is null
            // when it is absent, JSON null or unparsable.
            val task = RequestTask(510, params, callerInfo = msgTag, callBack = {
                val result = BeanResult<BeanGiftReply>()
                var parsed: BeanGiftReply? = null
                val data = it.data
                if (data != null && !data.isJsonNull) {
                    try {
                        parsed = Gson().fromJson(data, object : TypeToken<BeanGiftReply>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                result.data = parsed
                result.code = it.code
                result.msg = it.msg
                continuation.resume(result)
            }).apply {
                needAuth = true
                isUrgent = true
                outTime = 15 * 1000L  //设置任务的超时时间
            }
            SocketProxy.sendTask(task)
        }
    }
}
