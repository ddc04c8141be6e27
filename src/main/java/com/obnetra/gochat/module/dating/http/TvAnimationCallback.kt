/*
 * Turns a socket reply into a BeanResult holding a TvBean and resumes a suspended coroutine with
 * it. The JSON payload is parsed with the type from TvAnimationTypeToken, and code and msg are
 * copied over unchanged. Callers therefore get a result object even when the data is absent or
 * cannot be parsed.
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

class TvAnimationCallback(private val continuation: CancellableContinuation<Any?>) : Function1<BeanSocketResult<JsonElement>, Unit> {
    override fun invoke(result: BeanSocketResult<JsonElement>) {
        val beanResult = BeanResult<TvBean>()
        val json = result.data
        JsonUtils.run {
            if (json == null || json.isJsonNull) {
                beanResult.data = null
            } else {
                try {
                    // A parse failure is only printed, and data then keeps whatever value
                    // BeanResult starts with.
                    beanResult.data = Gson().fromJson<TvBean>(json, TvAnimationTypeToken().type)
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
        }
        beanResult.code = result.code
        beanResult.msg = result.msg
        continuation.resume(beanResult)
    }
}
