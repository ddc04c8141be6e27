/*
 * Wraps a socket reply as a BeanResult of VoiceRoomOnlineUserReply and resumes the coroutine
 * suspended on the given continuation. Data is parsed with VoiceOnlineUserTypeToken unless the
 * payload is missing or a JSON null, in which case it is set to null.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.api.arouter.bean.VoiceRoomOnlineUserReply
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.utils.JsonUtils
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class VoiceOnlineUserCallback(private val continuation: CancellableContinuation<Any?>) : Function1<BeanSocketResult<JsonElement>, Unit> {
    override fun invoke(result: BeanSocketResult<JsonElement>) {
        val beanResult = BeanResult<VoiceRoomOnlineUserReply>()
        val json = result.data
        JsonUtils.run {
            if (json == null || json.isJsonNull) {
                beanResult.data = null
            } else {
                try {
                    beanResult.data = Gson().fromJson<VoiceRoomOnlineUserReply>(json, VoiceOnlineUserTypeToken().type)
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
        }
        beanResult.code = result.code
        beanResult.msg = result.msg
        // If the continuation was already cancelled, this resume is dropped and the result never
        // reaches the caller.
        continuation.resume(beanResult)
    }
}
