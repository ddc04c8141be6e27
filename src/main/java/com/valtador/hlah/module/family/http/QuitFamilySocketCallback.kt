/*
 * Wraps the socket reply to a quit-family request in an untyped BeanResult and resumes the
 * suspended coroutine with it. Code and msg always come from the reply; data is null when the
 * payload is absent or fails to parse.
 */
package com.valtador.hlah.module.family.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class QuitFamilySocketCallback(
    private val continuation: CancellableContinuation<Any?>
) : (BeanSocketResult<JsonElement?>) -> Unit {
    override fun invoke(result: BeanSocketResult<JsonElement?>) {
        val beanResult = BeanResult<Any>()
        var data: Any? = null
        val json = result.data
        if (json != null && !json.isJsonNull) {
            try {
                // With TypeToken<Any>, Gson builds generic values: JSON objects become maps,
                // arrays become lists and numbers become Double.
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
