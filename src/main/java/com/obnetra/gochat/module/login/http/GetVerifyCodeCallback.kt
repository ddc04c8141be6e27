/*
 * Hands a socket reply to a waiting coroutine as a BeanResult whose data is untyped JSON decoded
 * via GetVerifyCodeType.
 */
package com.obnetra.gochat.module.login.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation

class GetVerifyCodeCallback(val continuation: CancellableContinuation<Any>) : (BeanSocketResult<JsonElement>) -> Unit {

    override fun invoke(result: BeanSocketResult<JsonElement>) {
        BeanResult<Any>().run {
            // As the target is Any, Gson gives generic maps, lists or primitives; missing,
            // JSON-null or bad payloads give null data.
            this.data = if (result.data != null && !result.data!!.isJsonNull) {
                try {
                    Gson().fromJson<Any>(result.data, GetVerifyCodeType().type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
            this.code = result.code
            this.msg = result.msg
            // Only success is resumed, so callers judge the outcome by code; a second invoke would
            // throw.
            continuation.resumeWith(kotlin.Result.success(this))
        }
    }
}
