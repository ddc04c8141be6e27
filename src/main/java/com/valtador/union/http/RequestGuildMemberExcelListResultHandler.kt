/*
 * Parses a socket reply's payload as a page of guild members and resumes the waiting coroutine
 * with a BeanResult carrying that page, the code and the msg.
 */
package com.valtador.union.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BeanPage
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import com.valtador.union.bean.BeanGuildMemberItem
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class RequestGuildMemberExcelListResultHandler(private val continuation: CancellableContinuation<Any?>) :
    (BeanSocketResult<JsonElement>) -> Unit {
    override fun invoke(ret: BeanSocketResult<JsonElement>) {
        val result: BeanResult<Any?> = BeanResult()
        var parsed: Any? = null
        val data = ret.data
        // Null or JSON-null data leaves parsed null, which the caller sees as empty data alongside
        // the server's code.
        if (data != null && !data.isJsonNull) {
            try {
                parsed = Gson().fromJson(
                    data,
                    object : TypeToken<BeanPage<BeanGuildMemberItem>?>() {}.type
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        result.data = parsed
        result.code = ret.code
        result.msg = ret.msg
        // Resuming a cancelled continuation is ignored, so a reply that arrives after cancellation
        // is dropped.
        continuation.resume(result)
    }
}
