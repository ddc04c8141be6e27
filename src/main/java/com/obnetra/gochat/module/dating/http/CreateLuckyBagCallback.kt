/*
 * Wraps a socket reply in a BeanResult with untyped, Gson-parsed data and resumes the suspended
 * caller, which receives the result as Any?.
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
 * CreateLuckyBag 的 Callback 实现。
 */
class CreateLuckyBagCallback(private val continuation: CancellableContinuation<Any?>) :
    (BeanSocketResult<JsonElement>) -> Unit {

    override fun invoke(result: BeanSocketResult<JsonElement>) {
        val httpResult = BeanResult<Any?>()
        val data = result.data
        // No concrete bean type is given, so JSON objects come back as Gson maps, strings as
        // String and true/false as Boolean.
        httpResult.data =
            if (data != null && !data.isJsonNull) {
                try {
                    Gson().fromJson(
                        data,
                        object : TypeToken<Any?>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Returning null from the catch keeps invoke from throwing to its caller, so
                    // the continuation is still resumed.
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
