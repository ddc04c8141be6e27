/*
 * Turns a socket reply into a BeanResult that carries the parsed payload, the code and the
 * message, then resumes the suspended coroutine with it.
 */
package com.valtador.game.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import java.lang.reflect.Type

/**
 * Converts a socket result into a [BeanResult] and resumes the waiting coroutine with it.
 */
class Pk2RankConfigCallback(private val continuation: CancellableContinuation<Any?>):Function1<BeanSocketResult<JsonElement?>, Unit> {

    override fun invoke(result: BeanSocketResult<JsonElement?>) {
        var mResult = BeanResult<Any?>()
        var data: Any? = null
        val json: JsonElement? = result.data
        // A missing or JSON-null payload skips parsing, so data stays null while code and msg are
        // still copied.
        if (json != null && !json.isJsonNull) {
            try {
                val gson = Gson()
                val mType: Type = Pk2RankConfigType().type

                // Gson deserializes against the type taken from Pk2RankConfigType.
                val pkRankConfigBean = gson.fromJson<Any?>(json, mType)
                data = pkRankConfigBean
            } catch (e: Exception) {
                // A parse failure is only printed, leaving data null.
                e.printStackTrace()
            }
        }
        mResult.data = data
        mResult.code = result.code
        mResult.msg = result.msg
        // The result is always a success, so failures show only through the null data, code or
        // msg.
        continuation.resumeWith(Result.success(mResult))
    }
}
