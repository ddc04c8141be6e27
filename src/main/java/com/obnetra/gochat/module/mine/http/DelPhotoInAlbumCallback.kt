/*
 * Builds a BeanResult from a socket reply and hands it to the coroutine suspended on it, with the
 * payload parsed as an untyped Gson value.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class DelPhotoInAlbumCallback(private val continuation: CancellableContinuation<BeanResult<Any>>) :

    Function1<BeanSocketResult<JsonElement>, Unit> {
    override fun invoke(socketResult: BeanSocketResult<JsonElement>) {
        val result = BeanResult<Any>()
        val content = socketResult.data
        var data:Any? = null
        // Only a present, non-null JSON payload is parsed; otherwise data remains null.
        if (content != null && !content.isJsonNull) {
            try {
                data = Gson().fromJson<Any>(content, object:TypeToken<Any>(){}.type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The code and msg come from the socket reply whether or not parsing succeeded, so data
        // alone does not show the outcome.
        result.data = data
        result.code = socketResult.code
        result.msg = socketResult.msg
        continuation.resume(result)
    }
}
