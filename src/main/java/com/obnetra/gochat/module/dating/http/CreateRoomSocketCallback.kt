/*
 * Bridges a socket callback into a suspended coroutine. The socket result's JSON payload is parsed
 * into a CreateRoomReply and wrapped in a BeanResult together with the socket's code and msg. The
 * continuation is then resumed with that BeanResult.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.message.bean.CreateRoomReply
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class CreateRoomSocketCallback(private val continuation: CancellableContinuation<BeanResult<CreateRoomReply?>>) :
    Function1<BeanSocketResult<JsonElement>, Unit> {

    override fun invoke(result: BeanSocketResult<JsonElement>) {
        var obj: CreateRoomReply? = null
        val bean = BeanResult<CreateRoomReply?>()
        val data = result.data
        // A null or JSON-null payload skips parsing, so data stays null.
        if (data != null && !data.isJsonNull) {
            try {
                obj = Gson().fromJson(data, CreateRoomTypeToken().type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        bean.data = obj
        bean.code = result.code
        bean.msg = result.msg
        // Invoke at most once, because a second resume throws IllegalStateException.
        continuation.resume(bean)
    }
}
