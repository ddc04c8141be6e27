/*
 * Converts a socket reply's JSON into a BeanResult holding a LoginReply, decoded with
 * ForPasswordType, and resumes the waiting coroutine with it.
 */
package com.obnetra.gochat.module.login.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.api.arouter.bean.LoginReply
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation

class ForPasswordCallback(val continuation: CancellableContinuation<Any>) : (BeanSocketResult<JsonElement>) -> Unit {

    override fun invoke(result: BeanSocketResult<JsonElement>) {
        BeanResult<LoginReply>().run {
            // A null or JSON-null payload, or any parse exception, leaves data null while code and
            // msg are still set.
            this.data = if (result.data != null && !result.data!!.isJsonNull) {
                try {
                    Gson().fromJson<LoginReply>(result.data, ForPasswordType().type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
            this.code = result.code
            this.msg = result.msg
            // Resumes with success regardless of code, so callers check it; invoke must be called
            // only once per continuation.
            continuation.resumeWith(kotlin.Result.success(this))
        }
    }
}
