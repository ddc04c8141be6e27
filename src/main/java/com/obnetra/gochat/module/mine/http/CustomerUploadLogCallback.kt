/*
 * Wraps a socket reply as a BeanResult for a suspended caller, keeping the JSON payload in untyped
 * form.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class CustomerUploadLogCallback(private val continuation: CancellableContinuation<BeanResult<Any>>): Function1<BeanSocketResult<JsonElement>, Unit> {
    override fun invoke(socketResult: BeanSocketResult<JsonElement>) {
        val result = BeanResult<Any>()
        val content = socketResult.data
        var data:Any? = null
        if (content != null && !content.isJsonNull) {
            try {
                // With TypeToken<Any>, Gson yields plain maps, lists, strings, doubles or booleans
                // rather than a bean, so a JSON number 3 comes back as 3.0.
                data = Gson().fromJson<Any>(content, object:TypeToken<Any>(){}.type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        result.data = data
        result.code = socketResult.code
        result.msg = socketResult.msg
        // The continuation resumes once per reply, and kotlinx coroutines throws if the same
        // continuation is resumed twice.
        continuation.resume(result)        
    }

}
