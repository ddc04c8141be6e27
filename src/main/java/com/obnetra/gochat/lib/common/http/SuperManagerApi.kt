/*
 * Sends a target user id and two reset flags over the socket layer, then suspends until the socket
 * reply arrives. The request map is wrapped in a RequestTask and handed to SocketProxy. The task's
 * callback turns the JSON payload into ResetNicknameAvatarResp and resumes the coroutine with a
 * BeanResult that also carries the socket's code and msg.
 */
package com.obnetra.gochat.lib.common.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.common.widget.dialog.supermanager.ResetNicknameAvatarResp
import com.obnetra.gochat.lib.framework.https.BaseSocketApi
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import com.obnetra.im.sdk.core.socket.client.SocketProxy
import com.obnetra.im.sdk.core.socket.task.RequestTask
import kotlinx.coroutines.suspendCancellableCoroutine

object SuperManagerApi : BaseSocketApi() {
    suspend fun resetNicknameAndAvatar(
        userId: Long,
        resetAvatar: Boolean,
        resetUsername: Boolean
    ): BeanResult<ResetNicknameAvatarResp> {
        return suspendCancellableCoroutine { continuation ->
            val map = hashMapOf<String, Any>().apply {
                put("TargetUserId", userId)
                // Both values are booleans, not names: the nickname key carries resetUsername and
                // the avatar key carries resetAvatar.
                put("nickname", resetUsername)
                put("avatar", resetAvatar)
            }
            // The caller tag is the class and method name taken from one frame of the current
            // thread's stack trace.
            val task = RequestTask(
                402,
                map,
                null,
                null,
                null,
                null,
                Thread.currentThread().stackTrace[2].className +
                        ":" + Thread.currentThread().stackTrace[2].methodName,
                { response: BeanSocketResult<JsonElement> ->
                    val result = BeanResult<ResetNicknameAvatarResp>()
                    val data = response.data
                    var vo: ResetNicknameAvatarResp? = null
                    // Only parse when the socket result carries a non-null payload
                    if (data != null && !data.isJsonNull) {
                        // A parse failure is only logged. The result still resumes with null data
                        // plus the socket's code and msg, so callers must null-check data even
                        // when the code looks successful.
                        try {
                            val gson = Gson()
                            vo = gson.fromJson(
                                data,
                                object : TypeToken<ResetNicknameAvatarResp>() {}.type
                            )
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                    result.data = vo
                    result.code = response.code
                    result.msg = response.msg
                    // In this method, the coroutine is resumed only from this callback.
                    continuation.resumeWith(Result.success(result))
                }
            ).apply {
                // The flags and the 15000 timeout must be set here, before the task is passed to
                // SocketProxy.sendTask.
                needAuth = true
                isUrgent = true
                outTime = 15000
            }
            SocketProxy.sendTask(task)
        }
    }
}
