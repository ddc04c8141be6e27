/*
 * Adapts a socket response for a suspended caller. invoke parses the payload into a
 * VoiceRoomOnlineUserReply when one is present, copies code and msg from the socket result, and
 * hands the assembled BeanResult to the continuation.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.VoiceRoomOnlineUserReply
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class FamilyVoiceOnlineUserSocketCallback(
    private val continuation: CancellableContinuation<BeanResult<Any?>>
) : (BeanSocketResult<JsonElement>) -> Unit {
    override fun invoke(result: BeanSocketResult<JsonElement>) {
        val beanResult = BeanResult<Any?>()
        var parsed: Any? = null
        val data = result.data
        if (data != null && !data.isJsonNull) {
            try {
                // The anonymous TypeToken subclass captures the target type, and a parse failure
                // falls through to the catch, which keeps parsed at null.
                parsed = Gson().fromJson<VoiceRoomOnlineUserReply>(data, object : TypeToken<VoiceRoomOnlineUserReply>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        beanResult.data = parsed
        beanResult.code = result.code
        beanResult.msg = result.msg
        continuation.resume(beanResult)
    }
}
