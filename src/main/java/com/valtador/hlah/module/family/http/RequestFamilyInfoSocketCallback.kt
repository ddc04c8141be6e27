/*
 * Parses the socket reply carrying family details into a BeanFamily, wraps it with the reply's
 * code and msg in a BeanResult, and resumes the suspended coroutine. Any parse failure is printed
 * and leaves data null instead of failing the coroutine.
 */
package com.valtador.hlah.module.family.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BeanFamily
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class RequestFamilyInfoSocketCallback(
    private val continuation: CancellableContinuation<Any?>
) : (BeanSocketResult<JsonElement?>) -> Unit {
    override fun invoke(result: BeanSocketResult<JsonElement?>) {
        val beanResult = BeanResult<BeanFamily>()
        var data: BeanFamily? = null
        val json = result.data
        // isJsonNull covers a literal JSON null, which arrives as a non-null JsonNull instance
        // rather than a Kotlin null.
        if (json != null && !json.isJsonNull) {
            try {
                data = Gson().fromJson(json, object : TypeToken<BeanFamily>() {}.type)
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
