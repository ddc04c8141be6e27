/*
 * Converts a socket reply into a BeanResult carrying a FamilyRecord and resumes the suspended
 * coroutine with it. A missing or JSON-null payload, or one Gson cannot parse, leaves data null,
 * while code and msg are still copied from the reply.
 */
package com.valtador.hlah.module.family.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.FamilyRecord
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class HandleApplyRecordSocketCallback(
    private val continuation: CancellableContinuation<Any?>
) : (BeanSocketResult<JsonElement?>) -> Unit {
    override fun invoke(result: BeanSocketResult<JsonElement?>) {
        val beanResult = BeanResult<FamilyRecord>()
        var data: FamilyRecord? = null
        val json = result.data
        if (json != null && !json.isJsonNull) {
            try {
                data = Gson().fromJson(json, object : TypeToken<FamilyRecord>() {}.type)
            } catch (e: Exception) {
                // Parse failures are only printed, so the caller still gets a result with the
                // server's code but no data.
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
