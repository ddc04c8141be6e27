/*
 * Turns a socket reply into a BeanResult and resumes the waiting coroutine with it. The JSON
 * payload is parsed with the type held by CoinRecordsTypeToken.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class CoinRecordsCallback(private val continuation: CancellableContinuation<BeanResult<Any>>): Function1<BeanSocketResult<JsonElement>,Unit> {
    override fun invoke(socketResult: BeanSocketResult<JsonElement>) {
        val result = BeanResult<Any>()
        val content = socketResult.data
        var data:Any?=null
        // A missing payload or a JSON null skips parsing, so data stays null.
        if (content != null && !content.isJsonNull) {
            try {
                data = Gson().fromJson<Any>(content, CoinRecordsTypeToken().type)
            } catch (e: Exception) {
                // A parse failure is only printed. The code and msg below still pass through
                // unchanged.
                e.printStackTrace()
            }
        }
        result.data=data
        result.code=socketResult.code
        result.msg=socketResult.msg
        continuation.resume(result)
    }

}
