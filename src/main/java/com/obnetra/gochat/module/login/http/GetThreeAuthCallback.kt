/*
 * Decodes a socket reply's JSON into ThreeAuthReply using GetThreeAuthType, wraps it with the
 * reply's code and msg in a BeanResult, and resumes the suspended coroutine.
 */
package com.obnetra.gochat.module.login.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.api.arouter.bean.ThreeAuthReply
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation

class GetThreeAuthCallback(val continuation: CancellableContinuation<Any>) : (BeanSocketResult<JsonElement>) -> Unit {

    override fun invoke(result: BeanSocketResult<JsonElement>) {
        BeanResult<ThreeAuthReply>().run {
            // Data becomes null when the payload is absent, JSON null, or throws during parsing.
            this.data = if (result.data != null && !result.data!!.isJsonNull) {
                try {
                    Gson().fromJson<ThreeAuthReply>(result.data, GetThreeAuthType().type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
            this.code = result.code
            this.msg = result.msg
            // Resumed with success even for error codes, so callers must inspect code; invoking
            // twice would throw on the second resume.
            continuation.resumeWith(kotlin.Result.success(this))
        }
    }
}
