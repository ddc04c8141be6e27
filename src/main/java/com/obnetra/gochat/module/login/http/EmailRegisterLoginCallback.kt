/*
 * Turns an email register-login socket reply into a BeanResult of LoginReply, decoded through
 * EmailRegisterLoginType, and resumes the suspended coroutine with it.
 */
package com.obnetra.gochat.module.login.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.api.arouter.bean.LoginReply
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation

class EmailRegisterLoginCallback(val continuation: CancellableContinuation<Any>) : (BeanSocketResult<JsonElement>) -> Unit {

    override fun invoke(result: BeanSocketResult<JsonElement>) {
        BeanResult<LoginReply>().run {
            // Missing, JSON-null or unparsable payloads all leave data null; code and msg are
            // copied either way.
            this.data = if (result.data != null && !result.data!!.isJsonNull) {
                try {
                    Gson().fromJson<LoginReply>(result.data, EmailRegisterLoginType().type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
            this.code = result.code
            this.msg = result.msg
            // The continuation gets success even for failed replies, so the caller must read code;
            // a second invoke would throw on resume.
            continuation.resumeWith(kotlin.Result.success(this))
        }
    }
}
