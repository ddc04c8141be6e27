/*
 * Delivers a socket reply to a suspended coroutine as a BeanResult, with data parsed by Gson
 * against the type that NobleListTypeToken supplies.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class NobleListSocketCallback(private val continuation: CancellableContinuation<BeanResult<Any?>>) :
    (BeanSocketResult<JsonElement>) -> Unit {
    override fun invoke(result: BeanSocketResult<JsonElement>) {
        val repo = BeanResult<Any?>()
        var parsed: Any? = null
        val data = result.data
        if (data != null && !data.isJsonNull) {
            try {
                // A named TypeToken class replaces the inline anonymous one used by the sibling
                // callbacks; a fresh instance is created on each invoke.
                parsed = Gson().fromJson(data, NobleListTypeToken().type)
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
