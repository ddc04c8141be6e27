/*
 * Adapts a socket reply into a BeanResult of TvBean for the coroutine waiting on the continuation
 * passed in. A missing payload or a JSON null gives null data; otherwise Gson reads the payload as
 * the TvDataTypeToken type.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.message.bean.TvBean
import com.obnetra.gochat.lib.utils.JsonUtils
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class TvDataCallback(private val continuation: CancellableContinuation<Any?>) : Function1<BeanSocketResult<JsonElement>, Unit> {
    override fun invoke(result: BeanSocketResult<JsonElement>) {
        val beanResult = BeanResult<TvBean>()
        val json = result.data
        JsonUtils.run {
            if (json == null || json.isJsonNull) {
                beanResult.data = null
            } else {
                try {
                    beanResult.data = Gson().fromJson<TvBean>(json, TvDataTypeToken().type)
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
        }
        // These are copied after parsing, so the server code and message reach the caller even
        // when the payload failed to parse.
        beanResult.code = result.code
        beanResult.msg = result.msg
        continuation.resume(beanResult)
    }
}
