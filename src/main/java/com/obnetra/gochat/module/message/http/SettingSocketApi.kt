/*
 * Sends user-setting changes over the socket client as suspending calls. changeOtherUserSettingArg
 * updates one setting for a target with request code 252, and blockUser blocks or unblocks a user
 * with code 250. Each builds a non-null parameter map and wraps it in an authenticated, urgent
 * RequestTask with a 15-second limit. It then resumes its coroutine from the task callback, with
 * the reply decoded as a generic Gson value.
 */
package com.obnetra.gochat.module.message.http

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.framework.https.BaseSocketApi
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.socket.client.SocketProxy
import com.obnetra.im.sdk.core.socket.task.RequestTask
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object SettingSocketApi: BaseSocketApi() {

    /**
     * 修改其他设置
     * @param type 设置类型
     * @param value 设置值
     */
    suspend fun changeOtherUserSettingArg(
        targetId: Long,
        type: Int,
        value: String,
    ): BeanResult<Any> {
        // Every value here is a non-null Long, Int or String, matching the map's non-null value
        // type.
        return suspendCancellableCoroutine { continuation ->
            val params = hashMapOf<String, Any>(
                "targetId" to targetId,
                "type" to type,
                "value" to value
            )
            // The caller tag comes from the stack frame at index 2 and is passed only as
            // callerInfo.
            val msgTag =
                Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName
            val task = RequestTask(
                252,
                params,
                callerInfo = msgTag,
                callBack = {
                    val result = BeanResult<Any>()
                    var parsed: Any? = null
                    val data = it.data
                    if (data != null && !data.isJsonNull) {
                        try {
                            // Decoding to Any makes Gson produce generic maps, lists, strings,
                            // booleans or Double numbers, so callers must check data's runtime
                            // type before using it.
                            parsed = Gson().fromJson(data, object : TypeToken<Any>() {}.type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    result.data = parsed
                    result.code = it.code
                    result.msg = it.msg
                    continuation.resume(result)
                }).apply {
                // The task is authenticated and urgent, with a 15000 ms limit.
                needAuth = true
                isUrgent = true
                outTime = 15 * 1000L  //设置任务的超时时间
            }
            SocketProxy.sendTask(task)
        }
    }

    /**
     * 修改设置
     * @param userId 目标用户 ID,
     * @param isUnblock true是解除拉黑，false是拉黑
     */
    suspend fun blockUser(
        userId: Long,
        isUnblock: Boolean
    ): BeanResult<Any> {
        // targetType is fixed at 1 for every call, and isUnblock is sent as the raw Boolean with
        // no conversion.
        return suspendCancellableCoroutine { continuation ->
            val params = hashMapOf<String, Any>(
                "isUnblock" to isUnblock,
                "targetId" to userId,
                "targetType" to 1 //目标类型
            )
            val msgTag =
                Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName
            val task = RequestTask(
                250,
                params,
                callerInfo = msgTag,
                callBack = {
                    val result = BeanResult<Any>()
                    var parsed: Any? = null
                    val data = it.data
                    if (data != null && !data.isJsonNull) {
                        // A parse failure leaves data null but keeps code and msg from the reply,
                        // so success can still be read from code.
                        try {
                            parsed = Gson().fromJson(data, object : TypeToken<Any>() {}.type)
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
            // The continuation resumes only when SocketProxy invokes the callback above.
            SocketProxy.sendTask(task)
        }
    }
}
