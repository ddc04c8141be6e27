/*
 * Bridges a socket callback to a coroutine. The reply's payload is read as a page of guild
 * members, wrapped with code and msg in a BeanResult, and used to resume the continuation.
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

class RequestGuildMemberListResultHandler(private val continuation: CancellableContinuation<Any?>) :
    (BeanSocketResult<JsonElement>) -> Unit {
    override fun invoke(ret: BeanSocketResult<JsonElement>) {
        val result: BeanResult<Any?> = BeanResult()
        var parsed: Any? = null
        val data = ret.data
        if (data != null && !data.isJsonNull) {
            try {
                parsed = Gson().fromJson(
                    data,
                    object : TypeToken<BeanPage<BeanGuildMemberItem>?>() {}.type
                )
            } catch (e: Exception) {
                // Any exception from Gson, such as a string where an object is expected, is caught
                // here, so the coroutine is still resumed.
                e.printStackTrace()
            }
        }
        result.data = parsed
        result.code = ret.code
        result.msg = ret.msg
        // The continuation takes Any?, so the caller must cast the result back to BeanResult.
        continuation.resume(result)
    }
}
