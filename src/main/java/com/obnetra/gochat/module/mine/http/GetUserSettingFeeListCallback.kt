/*
 * Adapts a socket reply into a BeanResult and resumes the suspended caller with it, parsing the
 * payload as BeanChargeRuleList through GetUserSettingFeeListType.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class GetUserSettingFeeListCallback(private val continuation: CancellableContinuation<Any?>): ((BeanSocketResult<JsonElement>)-> Unit){
    override fun invoke(it: BeanSocketResult<JsonElement>) {
        var bean: Any? = null
        val result = BeanResult<Any?>()
        val data = it.data
        // A missing or JSON null payload skips parsing, leaving data null.
        if (data != null && !data.isJsonNull) {
            try {
                bean = Gson().fromJson(data, GetUserSettingFeeListType().type)
            } catch (ex: Exception) {
                // A malformed payload is only logged, so code and msg still reach the caller with
                // null data.
                ex.printStackTrace()
            }
        }
        result.data = bean
        result.code = it.code
        result.msg = it.msg
        continuation.resume(result)
    }

}
