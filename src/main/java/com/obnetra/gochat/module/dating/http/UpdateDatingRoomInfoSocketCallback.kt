/*
 * Adapts a socket reply into a BeanResult for a suspended coroutine, parsing data as
 * CreateRoomReply via UpdateDatingRoomInfoTypeToken. Code and msg are copied whether or not
 * parsing works.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class UpdateDatingRoomInfoSocketCallback(private val continuation: CancellableContinuation<BeanResult<Any>>) : Function1<BeanSocketResult<JsonElement>, Unit> {
    override fun invoke(socketResult: BeanSocketResult<JsonElement>) {
        val http = BeanResult<Any>()
        var parsed: Any? = null
        val data = socketResult.data
        // Gson runs only for a present, non-null JSON payload; otherwise data stays null.
        if (data != null && !data.isJsonNull) {
            try {
                parsed = Gson().fromJson<Any>(data, UpdateDatingRoomInfoTypeToken().type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        http.data = parsed
        http.code = socketResult.code
        http.msg = socketResult.msg
        // Resumes the caller once per reply.
        continuation.resume(http)
    }
}
