/*
 * Ends a suspended account-existence check with a socket reply. The invoke callback parses the
 * reply's JSON data into AccountExistReply through the IsAccountExitReplyType token. It sets code
 * and msg from the reply and resumes the stored continuation with the filled BeanResult.
 */
package com.obnetra.gochat.module.login.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.api.arouter.bean.AccountExistReply
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class IsAccountExitSocketCallback(val continuation: CancellableContinuation<BeanResult<AccountExistReply>>) :
    Function1<BeanSocketResult<JsonElement>, Unit> {

    override fun invoke(result: BeanSocketResult<JsonElement>) {
        val resultReply = BeanResult<AccountExistReply>()
        val data = result.data
        // The parse exception is printed, not rethrown, so a malformed payload still reaches the
        // caller as null data with the server's code.
        var resultBean = if (data == null || data.isJsonNull) null else {
            try {
                val type = IsAccountExitReplyType().type
                Gson().fromJson<AccountExistReply>(data, type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        resultReply.data = resultBean
        resultReply.code = result.code
        resultReply.msg = result.msg
        // Call invoke at most once, because resuming an already resumed continuation throws
        // IllegalStateException.
        continuation.resume(resultReply)
    }
}
