/*
 * Adapts a socket reply for a suspended coroutine: invoke turns a BeanSocketResult into a
 * BeanResult, parses the JSON payload with Gson as an untyped value, copies code and msg, and
 * resumes the waiting caller with it.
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
 * ApplyMicOperate 的 Callback 实现。
 */
class ApplyMicOperateCallback(private val continuation: CancellableContinuation<Any?>) :
    (BeanSocketResult<JsonElement>) -> Unit {

    override fun invoke(result: BeanSocketResult<JsonElement>) {
        val httpResult = BeanResult<Any?>()
        val data = result.data
        httpResult.data =
            if (data != null && !data.isJsonNull) {
                // With TypeToken<Any?>, Gson builds plain structures rather than a bean, so
                // {"n":1} becomes a map holding n = 1.0.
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
