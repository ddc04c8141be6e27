/*
 * Completes a suspended request from a socket reply: the data element becomes a BeanOrderPreReply
 * via Gson and is stored with the reply's code and msg in a BeanResult.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import com.valtador.pay.bean.BeanOrderPreReply
import kotlinx.coroutines.CancellableContinuation

class OrderPreSocketCallback(private val continuation: CancellableContinuation<BeanResult<Any?>>) : Function1<BeanSocketResult<JsonElement>, Unit> {

    class ResultType : TypeToken<BeanOrderPreReply>()

    override fun invoke(socketResult: BeanSocketResult<JsonElement>) {
        val result = BeanResult<Any?>()
        var parsed: Any? = null
        val json = socketResult.data
        if (json != null && !json.isJsonNull) {
            try {
                parsed = Gson().fromJson(json, ResultType().type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        result.data = parsed
        result.code = socketResult.code
        result.msg = socketResult.msg
        /**
         * The coroutine always resumes normally; callers must check code or a null data to spot
         * failure, since no exception is thrown.
         */
        continuation.resumeWith(Result.success(result))
    }

}
