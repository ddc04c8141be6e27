/*
 * Bridges a socket callback to a coroutine: the reply becomes a BeanResult whose data is Gson's
 * untyped parse of the JSON, and the continuation resumes with it.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation

/**
 * As a Function1, an instance can be passed wherever a handler taking BeanSocketResult of
 * JsonElement is expected.
 */
class MovePhotoInAlbumSocketCallback(private val continuation: CancellableContinuation<BeanResult<Any?>>) : Function1<BeanSocketResult<JsonElement>, Unit> {

    class ResultType : TypeToken<Any>()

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
        continuation.resumeWith(Result.success(result))
    }

}
