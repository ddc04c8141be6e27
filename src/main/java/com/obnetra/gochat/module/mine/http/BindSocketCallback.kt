/*
 * Completes a suspended request: the socket result becomes a BeanResult carrying a BindReply as
 * data, plus the reply's code and msg, delivered through the continuation.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BindReply
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class BindSocketCallback(private val continuation: CancellableContinuation<BeanResult<Any?>>) :
    (BeanSocketResult<JsonElement>) -> Unit {
    override fun invoke(result: BeanSocketResult<JsonElement>) {
        val repo = BeanResult<Any?>()
        var parsed: Any? = null
        val data = result.data
        if (data != null && !data.isJsonNull) {
            try {
                parsed = Gson().fromJson(data, object : TypeToken<BindReply>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        repo.data = parsed
        repo.code = result.code
        repo.msg = result.msg
        // Resuming comes last so the caller sees a fully filled BeanResult; invoking this callback
        // twice would resume the same continuation again, which throws IllegalStateException.
        continuation.resume(repo)
    }
}
