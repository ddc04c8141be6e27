/*
 * Completes a suspended call with a BeanResult built from a socket reply, reading its JSON payload
 * as a BindReply.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BindReply
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class EmailBindCallback(private val continuation: CancellableContinuation<BeanResult<Any>>):
    Function1<BeanSocketResult<JsonElement>,Unit> {
    override fun invoke(socketResult: BeanSocketResult<JsonElement>) {
        val result = BeanResult<Any>()
        val content = socketResult.data
        var data: Any? = null
        // A JSON null payload counts as absent: parsing is skipped and data stays null.
        if (content != null && !content.isJsonNull) {
            try {
                data =
                    Gson().fromJson<BindReply>(content, object : TypeToken<BindReply>() {}.type)
            } catch (e: Exception) {
                // The exception is printed and swallowed, so the caller still resumes, with null
                // data and the reply's own code and msg.
                e.printStackTrace()
            }
        }
        result.data = data
        result.code = socketResult.code
        result.msg = socketResult.msg
        continuation.resume(result)
    }
}
