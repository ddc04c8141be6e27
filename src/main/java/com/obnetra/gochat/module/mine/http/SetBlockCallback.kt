/*
 * Resumes a suspended coroutine from a socket reply, decoding its JSON payload untyped and passing
 * it, with the reply's code and msg, in a BeanResult.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation

class SetBlockCallback(val continuation: CancellableContinuation<Any?>) :
    (BeanSocketResult<JsonElement>) -> Unit {
    override fun invoke(result: BeanSocketResult<JsonElement>) {
        var parsed: Any? = null
        val json = result.data
        // Absent or JSON-null data is not decoded and leaves data null.
        if (json != null && !json.isJsonNull) {
            try {
                // With Any as target, Gson yields plain maps, lists, strings, numbers or booleans.
                parsed = Gson().fromJson<Any>(json, SetBlockTypeToken().type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        continuation.resumeWith(Result.success(BeanResult<Any?>().apply {
            data = parsed
            code = result.code
            msg = result.msg
        }))
    }
}
