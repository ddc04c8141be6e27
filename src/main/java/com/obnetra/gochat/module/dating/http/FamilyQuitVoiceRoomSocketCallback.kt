/*
 * Completes a suspended call when its socket reply arrives, packing the reply's code, msg and
 * untyped payload into a BeanResult and resuming the continuation.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class FamilyQuitVoiceRoomSocketCallback(private val continuation: CancellableContinuation<BeanResult<Any?>>) :
    Function1<BeanSocketResult<JsonElement>, Unit> {

    override fun invoke(result: BeanSocketResult<JsonElement>) {
        var obj: Any? = null
        val bean = BeanResult<Any?>()
        val data = result.data
        if (data != null && !data.isJsonNull) {
            try {
                obj = Gson().fromJson(data, FamilyQuitVoiceRoomTypeToken().type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        bean.data = obj
        bean.code = result.code
        bean.msg = result.msg
        // If the coroutine was already cancelled, CancellableContinuation ignores this resume and
        // the bean is dropped.
        continuation.resume(bean)
    }
}
