/*
 * Finishes a suspended Huawei login with its socket reply. When invoked, it parses the JSON data
 * into LoginReply using LoginByHuaweiReplyType. The reply's code and msg are set on a new
 * BeanResult, and the captured continuation resumes with it.
 */
package com.obnetra.gochat.module.login.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.api.arouter.bean.LoginReply
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class LoginByHuaweiSocketCallback(val continuation: CancellableContinuation<BeanResult<LoginReply?>>) :
    Function1<BeanSocketResult<JsonElement>, Unit> {

    override fun invoke(result: BeanSocketResult<JsonElement>) {
        val resultReply = BeanResult<LoginReply?>()
        val data = result.data
        // Parse errors are caught and printed, so a bad payload never cancels the coroutine. It
        // resumes with null data instead.
        var resultBean = if (data == null || data.isJsonNull) null else {
            try {
                val type = LoginByHuaweiReplyType().type
                Gson().fromJson<LoginReply>(data, type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        resultReply.data = resultBean
        resultReply.code = result.code
        resultReply.msg = result.msg
        continuation.resume(resultReply)
    }
}
