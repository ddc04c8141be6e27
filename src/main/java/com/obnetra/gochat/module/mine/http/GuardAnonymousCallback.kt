/*
 * Turns a socket reply into a BeanResult, deserializing the payload as GuardClearReply via
 * GuardAnonymousType, and resumes the suspended caller with it.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class GuardAnonymousCallback(private val continuation: CancellableContinuation<Any?>): ((BeanSocketResult<JsonElement>)-> Unit){
    override fun invoke(it: BeanSocketResult<JsonElement>) {
        var bean: Any? = null
        val result = BeanResult<Any?>()
        val data = it.data
        // A null or JSON null payload yields a result with null data and only code and msg filled.
        if (data != null && !data.isJsonNull) {
            try {
                bean = Gson().fromJson(data, GuardAnonymousType().type)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        result.data = bean
        result.code = it.code
        result.msg = it.msg
        // One resume per continuation; a second would throw.
        continuation.resume(result)
    }

}
