/*
 * Adapts the socket layer's callback to a coroutine continuation. Whatever the socket reports is
 * wrapped into a BeanResult of Any and handed back through resume.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class FamilyVoiceRoomAcceptMicSocketCallback(private val continuation: CancellableContinuation<BeanResult<Any?>>) :
    Function1<BeanSocketResult<JsonElement>, Unit> {

    override fun invoke(result: BeanSocketResult<JsonElement>) {
        var obj: Any? = null
        val bean = BeanResult<Any?>()
        val data = result.data
        // Parsing runs only for a present, non-null JSON element, and Gson maps an object payload
        // to a map and an array to a list.
        if (data != null && !data.isJsonNull) {
            try {
                obj = Gson().fromJson(data, FamilyVoiceRoomAcceptMicTypeToken().type)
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
