/*
 * Converts a socket reply with raw JSON into a LoginReply BeanResult, parsed via
 * AutoLoginByAuditType, and resumes the suspended caller with it.
 */
package com.obnetra.gochat.module.login.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.api.arouter.bean.LoginReply
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation

class AutoLoginByAuditCallback(val continuation: CancellableContinuation<Any>) :
        (BeanSocketResult<JsonElement>) -> Unit {

    override fun invoke(result: BeanSocketResult<JsonElement>) {
        BeanResult<LoginReply>().run {
            // A null or JSON-null payload, or any parse exception, leaves data null; code and msg
            // are still copied.
            this.data = if (result.data != null && !result.data!!.isJsonNull) {
                try {
                    Gson().fromJson<LoginReply>(result.data, AutoLoginByAuditType().type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
            this.code = result.code
            this.msg = result.msg
            // Always resumes with success, so callers must inspect code; a second invoke would
            // throw, since a continuation resumes once.
            continuation.resumeWith(kotlin.Result.success(this))
        }
    }
}
