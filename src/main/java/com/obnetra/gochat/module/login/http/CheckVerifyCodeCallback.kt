/*
 * Bridges a socket callback to a coroutine: the JSON payload is decoded into ValidateCodeReply
 * using CheckVerifyCodeType, packed with the reply's code and msg into a BeanResult, then resumed.
 */
package com.obnetra.gochat.module.login.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.api.arouter.bean.ValidateCodeReply
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation

class CheckVerifyCodeCallback(val continuation: CancellableContinuation<Any>) : (BeanSocketResult<JsonElement>) -> Unit {

    override fun invoke(result: BeanSocketResult<JsonElement>) {
        BeanResult<ValidateCodeReply>().run {
            // An absent or JSON-null payload, or a Gson exception, yields null data instead of
            // failing the continuation.
            this.data = if (result.data != null && !result.data!!.isJsonNull) {
                try {
                    Gson().fromJson<ValidateCodeReply>(result.data, CheckVerifyCodeType().type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
            this.code = result.code
            this.msg = result.msg
            // Only success is ever resumed, so callers must check code; invoking this callback
            // twice would throw on the second resume.
            continuation.resumeWith(kotlin.Result.success(this))
        }
    }
}
