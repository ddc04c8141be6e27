/*
 * Wraps a socket reply in a BeanResult for the suspended caller, parsing data as an untyped Gson
 * value and forwarding code and msg unchanged.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class BingMergeSocketCallback(private val continuation: CancellableContinuation<BeanResult<Any?>>) :
    (BeanSocketResult<JsonElement>) -> Unit {
    override fun invoke(result: BeanSocketResult<JsonElement>) {
        val repo = BeanResult<Any?>()
        var parsed: Any? = null
        val data = result.data
        if (data != null && !data.isJsonNull) {
            try {
                // Untyped parsing yields maps, lists, strings, booleans or Doubles, so a JSON
                // array [1,2] becomes a list of 1.0 and 2.0.
                parsed = Gson().fromJson(data, object : TypeToken<Any>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        repo.data = parsed
        repo.code = result.code
        repo.msg = result.msg
        continuation.resume(repo)
    }
}
