/*
 * Receives a socket reply, decodes its JSON payload into a CoupleRankConfigReply and resumes the
 * suspended coroutine with a BeanResult holding the object, the code and the message.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.CoupleRankConfigReply
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class CoupleRankConfigCallback(private val cont: CancellableContinuation<Any?>) :
    (BeanSocketResult<JsonElement>) -> Unit {
    override fun invoke(result: BeanSocketResult<JsonElement>) {
        val beanResult = BeanResult<Any>()
        var parsed: Any? = null
        val data = result.data
        // A missing or JSON-null payload leaves the data empty
        if (data != null && !data.isJsonNull) {
            try {
                parsed = Gson().fromJson<Any>(data, ResultType().type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Data may be null for three reasons: no payload, a JSON null payload, or a failed parse;
        // code and msg are set regardless.
        beanResult.data = parsed
        beanResult.code = result.code
        beanResult.msg = result.msg
        cont.resume(beanResult)
    }

    private class ResultType : TypeToken<CoupleRankConfigReply>()
}
