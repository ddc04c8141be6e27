/*
 * Bridges the socket callback to a suspended caller: each invoke wraps the reply's code, msg and
 * loosely parsed data in a BeanResult and resumes the continuation once with it.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * ApplyUpMic 的 Callback 实现。
 */
class ApplyUpMicCallback(private val continuation: CancellableContinuation<Any?>) :
    (BeanSocketResult<JsonElement>) -> Unit {

    override fun invoke(result: BeanSocketResult<JsonElement>) {
        val httpResult = BeanResult<Any?>()
        val data = result.data
        httpResult.data =
            if (data != null && !data.isJsonNull) {
                try {
                    Gson().fromJson(
                        data,
                        object : TypeToken<Any?>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
        httpResult.code = result.code
        httpResult.msg = result.msg
        continuation.resume(httpResult)
    }
}
