/*
 * Serves as a socket reply callback that decodes the JSON payload into a BffRankLastTopReply and
 * resumes the suspended coroutine with a BeanResult holding that object plus the reply's code and
 * message.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BffRankLastTopReply
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class BffRankLastTopCallback(private val cont: CancellableContinuation<Any?>) :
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
        beanResult.data = parsed
        beanResult.code = result.code
        beanResult.msg = result.msg
        // Resuming is the last step and runs on every path, including empty or unparseable data; a
        // second invoke on the same continuation would throw.
        cont.resume(beanResult)
    }

    private class ResultType : TypeToken<BffRankLastTopReply>()
}
