/*
 * Resumes a suspended coroutine with a BeanResult whose data is a guild page parsed from a socket
 * reply. If the payload is absent or does not match the page shape, data falls back to null.
 */
package com.valtador.union.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BeanPage
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import com.valtador.union.bean.BeanGuildItem
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class RequestGuildListResultHandler(private val continuation: CancellableContinuation<Any?>) :
    (BeanSocketResult<JsonElement>) -> Unit {
    override fun invoke(ret: BeanSocketResult<JsonElement>) {
        val result: BeanResult<Any?> = BeanResult()
        var parsed: Any? = null
        val data = ret.data
        if (data != null && !data.isJsonNull) {
            try {
                parsed = Gson().fromJson(
                    data,
                    object : TypeToken<BeanPage<BeanGuildItem>?>() {}.type
                )
            } catch (e: Exception) {
                // A shape mismatch lands here, and code and msg below still reach the caller.
                e.printStackTrace()
            }
        }
        result.data = parsed
        result.code = ret.code
        result.msg = ret.msg
        continuation.resume(result)
    }
}
