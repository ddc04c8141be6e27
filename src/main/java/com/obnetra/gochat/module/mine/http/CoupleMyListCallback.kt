/*
 * Resumes a suspended coroutine with a BeanResult built from a socket reply, reading its JSON
 * payload as a BeanCoupleReply.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.module.mine.bean.BeanCoupleReply
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class CoupleMyListCallback(private val continuation: CancellableContinuation<BeanResult<Any>>): Function1<BeanSocketResult<JsonElement>, Unit> {
    override fun invoke(socketResult: BeanSocketResult<JsonElement>) {
        val result = BeanResult<Any>()
        val content = socketResult.data
        var data:Any? = null
        if (content != null && !content.isJsonNull) {
            try {
                // The anonymous TypeToken subclass keeps the full generic type at runtime, which
                // lets Gson build the reply object. It is created anew on each call.
                data = Gson().fromJson<Any>(content, object: TypeToken<BeanCoupleReply>(){}.type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Data is null here when the payload was absent, JSON null or failed to parse; code and
        // msg are set either way.
        result.data = data
        result.code = socketResult.code
        result.msg = socketResult.msg
        continuation.resume(result)
    }
}
