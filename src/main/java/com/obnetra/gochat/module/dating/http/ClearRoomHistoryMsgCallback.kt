/*
 * Completes a suspended request from its socket callback: the reply's code and msg are copied into
 * a new BeanResult, any non-null payload is parsed untyped with Gson, and the continuation is
 * resumed with the result.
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
 * ClearRoomHistoryMsg 的 Callback 实现。
 */
class ClearRoomHistoryMsgCallback(private val continuation: CancellableContinuation<Any?>) :
    (BeanSocketResult<JsonElement>) -> Unit {

    override fun invoke(result: BeanSocketResult<JsonElement>) {
        val httpResult = BeanResult<Any?>()
        val data = result.data
        // A fresh Gson is made for each reply, and with no target bean arrays parse to lists and
        // numbers to Double, for example [1,2] becomes [1.0, 2.0].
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
