/*
 * Turns a socket reply into a BeanResult for a suspended caller, parsing data as SearchReply
 * through SearchTypeToken. Code and msg are copied as received, whatever the parse outcome.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class SearchSocketCallback(private val continuation: CancellableContinuation<BeanResult<Any>>) : Function1<BeanSocketResult<JsonElement>, Unit> {
    override fun invoke(socketResult: BeanSocketResult<JsonElement>) {
        val http = BeanResult<Any>()
        var parsed: Any? = null
        val data = socketResult.data
        if (data != null && !data.isJsonNull) {
            try {
                parsed = Gson().fromJson<Any>(data, SearchTypeToken().type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        http.data = parsed
        http.code = socketResult.code
        http.msg = socketResult.msg
        // Resumes once per invoke.
        continuation.resume(http)
    }
}
