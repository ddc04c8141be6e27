/*
 * Wraps the socket reply to an owner-transfer request in an untyped BeanResult and resumes the
 * suspended coroutine with it. Code and msg are always copied; data is null for an absent,
 * JSON-null or unparsable payload.
 */
package com.valtador.hlah.module.family.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class TransferFamilyOwnerSocketCallback(
    private val continuation: CancellableContinuation<Any?>
) : (BeanSocketResult<JsonElement?>) -> Unit {
    override fun invoke(result: BeanSocketResult<JsonElement?>) {
        val beanResult = BeanResult<Any>()
        var data: Any? = null
        val json = result.data
        if (json != null && !json.isJsonNull) {
            try {
                // A new Gson instance is built on every call; the result is a generic map, list or
                // primitive because the target type is Any.
                data = Gson().fromJson(json, object : TypeToken<Any>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        beanResult.apply {
            this.data = data
            this.code = result.code
            this.msg = result.msg
        }
        continuation.resume(beanResult)
    }
}
