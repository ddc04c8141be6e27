/*
 * Resumes a suspended caller with a BeanResult whose data is the reply payload parsed through
 * GoogleVerifyType, alongside the reply's code and msg.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class GoogleVerifyCallback(private val continuation: CancellableContinuation<Any?>): ((BeanSocketResult<JsonElement>)-> Unit){
    override fun invoke(it: BeanSocketResult<JsonElement>) {
        var bean: Any? = null
        val result = BeanResult<Any?>()
        val data = it.data
        if (data != null && !data.isJsonNull) {
            try {
                // With a target type of Any, Gson returns plain maps, lists, strings, booleans or
                // numbers as Double rather than a typed bean.
                bean = Gson().fromJson(data, GoogleVerifyType().type)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        result.data = bean
        result.code = it.code
        result.msg = it.msg
        continuation.resume(result)
    }

}
