/*
 * Adapts a socket reply to a suspended coroutine: invoke parses the JSON payload with Gson into
 * the type given by GameTableCreateConfigTypeToken, copies code and msg across, and resumes the
 * continuation once with the resulting BeanResult.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlin.coroutines.resume
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.CancellableContinuation

class GameTableCreateConfigCallback(private val continuation: CancellableContinuation<BeanResult<Any>>): Function1<BeanSocketResult<JsonElement>,Unit> {
    override fun invoke(result: BeanSocketResult<JsonElement>) {
        var dataObj : Any? = null
        val reply = BeanResult<Any>()
        val data = result.data
        if (data != null && !data.isJsonNull) {
            try {
                // A parse failure is only printed, so data stays null while code and msg still
                // reach the caller.
                dataObj = Gson().fromJson(data, GameTableCreateConfigTypeToken().type)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        reply.data = dataObj
        reply.code = result.code
        reply.msg = result.msg
        continuation.resume(reply)
    }

}
