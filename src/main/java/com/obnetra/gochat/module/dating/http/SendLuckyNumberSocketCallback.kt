/*
 * Maps a socket reply to a BeanResult for a suspended coroutine, parsing data as BeanLuckyNumber
 * through SendLuckyNumberTypeToken. A fresh Gson instance is made for each reply.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class SendLuckyNumberSocketCallback(private val continuation: CancellableContinuation<BeanResult<Any>>) : Function1<BeanSocketResult<JsonElement>, Unit> {
    override fun invoke(socketResult: BeanSocketResult<JsonElement>) {
        val http = BeanResult<Any>()
        var parsed: Any? = null
        val data = socketResult.data
        // Parsing runs only for a present, non-null JSON payload.
        if (data != null && !data.isJsonNull) {
            try {
                parsed = Gson().fromJson<Any>(data, SendLuckyNumberTypeToken().type)
            } catch (e: Exception) {
                // Parse failures are logged and the result keeps data null.
                e.printStackTrace()
            }
        }
        http.data = parsed
        http.code = socketResult.code
        http.msg = socketResult.msg
        continuation.resume(http)
    }
}
