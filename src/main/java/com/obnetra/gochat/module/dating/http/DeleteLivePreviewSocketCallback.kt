/*
 * Resumes a waiting coroutine with a BeanResult built from a socket result, copying code and msg
 * and parsing any non-null payload through DeleteLivePreviewTypeToken.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class DeleteLivePreviewSocketCallback(private val continuation: CancellableContinuation<BeanResult<Any?>>) :
    Function1<BeanSocketResult<JsonElement>, Unit> {

    override fun invoke(result: BeanSocketResult<JsonElement>) {
        var obj: Any? = null
        val bean = BeanResult<Any?>()
        val data = result.data
        if (data != null && !data.isJsonNull) {
            try {
                // With the type token bound to Any, Gson yields generic maps, lists, strings,
                // Doubles or booleans rather than a typed bean.
                obj = Gson().fromJson(data, DeleteLivePreviewTypeToken().type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        bean.data = obj
        bean.code = result.code
        bean.msg = result.msg
        continuation.resume(bean)
    }
}
