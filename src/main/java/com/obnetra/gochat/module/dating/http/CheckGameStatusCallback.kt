/*
 * Resolves a suspended call with the socket reply: invoke builds a BeanResult, parses the payload
 * into CheckGameStatusReply, copies code and msg, and resumes the continuation.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import com.obnetra.im.sdk.core.bean.CheckGameStatusReply
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * CheckGameStatus 的 Callback 实现。
 */
class CheckGameStatusCallback(private val continuation: CancellableContinuation<Any?>) :
    (BeanSocketResult<JsonElement>) -> Unit {

    override fun invoke(result: BeanSocketResult<JsonElement>) {
        // data is declared Any?, yet after a successful parse it holds a CheckGameStatusReply
        // instance, so readers can cast it to that type.
        val httpResult = BeanResult<Any?>()
        val data = result.data
        httpResult.data =
            if (data != null && !data.isJsonNull) {
                try {
                    Gson().fromJson(
                        data,
                        object : TypeToken<CheckGameStatusReply?>() {}.type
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
        // resume runs exactly once per invoke; a second invoke on the same still-active
        // continuation throws IllegalStateException because it is already resumed.
        continuation.resume(httpResult)
    }
}
