/*
 * Decodes a socket reply's payload into a BindListReply and completes the waiting coroutine with a
 * BeanResult carrying it alongside the reply's code and message.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BindListReply
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class BindListCallback(private val cont: CancellableContinuation<Any?>) :
    (BeanSocketResult<JsonElement>) -> Unit {
    override fun invoke(result: BeanSocketResult<JsonElement>) {
        val beanResult = BeanResult<Any>()
        var parsed: Any? = null
        val data = result.data
        // A missing or JSON-null payload leaves the data empty
        if (data != null && !data.isJsonNull) {
            try {
                // If Gson throws while mapping the payload to BindListReply, data stays null.
                parsed = Gson().fromJson<Any>(data, ResultType().type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        beanResult.data = parsed
        beanResult.code = result.code
        beanResult.msg = result.msg
        cont.resume(beanResult)
    }

    /**
     * A TypeToken subclass keeps the generic type at runtime, which Gson needs to pick the target
     * class.
     */
    private class ResultType : TypeToken<BindListReply>()
}
