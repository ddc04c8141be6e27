/*
 * Resumes a suspended coroutine with one socket reply. When invoked, it parses the reply's JSON
 * data with a new Gson into the type held by ImproveUserInfoReplyType, copies the reply's code and
 * msg, and resumes the continuation passed in at construction with that BeanResult.
 */
package com.obnetra.gochat.module.login.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class ImproveUserInfoSocketCallback(val continuation: CancellableContinuation<BeanResult<Any>>) :
    Function1<BeanSocketResult<JsonElement>, Unit> {

    override fun invoke(result: BeanSocketResult<JsonElement>) {
        val resultReply = BeanResult<Any>()
        val data = result.data
        // Missing data, JSON null or a parse exception each leave data null, but code and msg are
        // still copied and the coroutine is still resumed.
        var resultBean = if (data == null || data.isJsonNull) null else {
            try {
                val type = ImproveUserInfoReplyType().type
                Gson().fromJson<Any>(data, type)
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
