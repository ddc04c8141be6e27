/*
 * Wraps the socket reply for removing an entry from a room block list in a BeanResult and resumes
 * the waiting coroutine. The payload stays an untyped Gson value, and code and msg are copied
 * unchanged.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation

class RemoveRoomBlockListSocketCallback(private val continuation: CancellableContinuation<BeanResult<Any?>>) : (BeanSocketResult<JsonElement>) -> Unit {
    override fun invoke(result: BeanSocketResult<JsonElement>) {
        val beanResult = BeanResult<Any?>()
        val json = result.data
        val data: Any? = if (json != null && !json.isJsonNull) {
            try {
                // An Any target makes Gson return maps, lists, strings, booleans or Double values
                // instead of a bean.
                Gson().fromJson(result.data, object : TypeToken<Any?>() {}.type)
            } catch (e: Exception) {
                // Malformed JSON is printed and then ignored, which leaves data null.
                e.printStackTrace()
                null
            }
        } else {
            null
        }
        beanResult.data = data
        beanResult.code = result.code
        beanResult.msg = result.msg
        // Resumes with success whatever the parse outcome.
        continuation.resumeWith(Result.success(beanResult))
    }
}
