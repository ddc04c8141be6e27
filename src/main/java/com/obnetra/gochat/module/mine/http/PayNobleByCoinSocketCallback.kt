/*
 * Maps a socket reply onto a BeanResult carrying a BeanOrderPreReply, then resumes the coroutine
 * suspended on this callback.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import com.valtador.pay.bean.BeanOrderPreReply
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class PayNobleByCoinSocketCallback(private val continuation: CancellableContinuation<BeanResult<Any?>>) :
    (BeanSocketResult<JsonElement>) -> Unit {
    override fun invoke(result: BeanSocketResult<JsonElement>) {
        val repo = BeanResult<Any?>()
        var parsed: Any? = null
        val data = result.data
        // Only non-null, non-JsonNull data is parsed into BeanOrderPreReply; in every other case,
        // and on a parse exception, data stays null while code and msg still reach the caller.
        if (data != null && !data.isJsonNull) {
            try {
                parsed = Gson().fromJson(data, object : TypeToken<BeanOrderPreReply>() {}.type)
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
