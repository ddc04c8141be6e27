/*
 * Turns a socket reply into a BeanResult typed to CheckAccessReply and hands it to the suspended
 * coroutine through its continuation.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.CheckAccessReply
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * CheckGameAccess 的 Callback 实现。
 */
class CheckGameAccessCallback(private val continuation: CancellableContinuation<Any?>) :
    (BeanSocketResult<JsonElement>) -> Unit {

    override fun invoke(result: BeanSocketResult<JsonElement>) {
        // Here data is declared CheckAccessReply?, so the return type of Gson's fromJson below is
        // inferred from this declaration.
        val httpResult = BeanResult<CheckAccessReply?>()
        val data = result.data
        httpResult.data =
            if (data != null && !data.isJsonNull) {
                try {
                    Gson().fromJson(data, object : TypeToken<CheckAccessReply?>() {}.type)
                } catch (e: Exception) {
                    // On a malformed payload the trace is printed and data becomes null, but code
                    // and msg are still set before resuming.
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
