/*
 * Bridges a socket callback to a suspended coroutine: the reply becomes a BeanResult whose data
 * Gson parses loosely and whose code and msg are copied.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class MineSocketApiUploadErrorLogUrlInlinedSendSocketTaskDefault1(
    private val continuation: CancellableContinuation<Any?>,
) : Function1<BeanSocketResult<JsonElement>, Unit> {
    override fun invoke(it: BeanSocketResult<JsonElement>) {
        val result = BeanResult<Any?>()
        val json = it.data
        result.data = if (json != null && !json.isJsonNull) try {
            Gson().fromJson(json,object : TypeToken<Any>() {}.type)
        } catch (e:Exception){
            e.printStackTrace()
            null
        } else {
            null
        }
        result.code = it.code
        result.msg = it.msg
        // If the coroutine was cancelled first, the cancellable continuation ignores this resume
        // and the result is dropped.
        continuation.resume(result)
    }
}
