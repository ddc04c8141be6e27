/*
 * Answers a socket reply by resuming the waiting coroutine with a BeanResult carrying the reply's
 * code, msg and untyped JSON payload.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * The function type (BeanSocketResult<JsonElement>) -> Unit is the same as the Function1 the other
 * callbacks implement. An instance can therefore be passed wherever that handler is expected.
 */
class FillInInviteCodeCallback(private val continuation: CancellableContinuation<BeanResult<Any>>) : (BeanSocketResult<JsonElement>) -> Unit {
    override fun invoke(socketResult: BeanSocketResult<JsonElement>) {
        val result = BeanResult<Any>()
        val content = socketResult.data
        var data: Any? = null
        if (content != null && !content.isJsonNull) {
            try {
                data = Gson().fromJson<Any>(content, object : TypeToken<Any>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        result.data = data
        result.code = socketResult.code
        result.msg = socketResult.msg
        continuation.resume(result)
    }
}
