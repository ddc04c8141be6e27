/*
 * Bridges a socket reply to a suspended caller: the payload is parsed into WithdrawalsDetailReply
 * via GetWithdrawalsDetailType, wrapped with code and msg in a BeanResult, and resumed.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class GetWithdrawalsDetailCallback(private val continuation: CancellableContinuation<Any?>): ((BeanSocketResult<JsonElement>)-> Unit){
    override fun invoke(it: BeanSocketResult<JsonElement>) {
        var bean: Any? = null
        val result = BeanResult<Any?>()
        val data = it.data
        // Both a null data field and a JSON null element leave bean null.
        if (data != null && !data.isJsonNull) {
            try {
                bean = Gson().fromJson(data, GetWithdrawalsDetailType().type)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        result.data = bean
        result.code = it.code
        result.msg = it.msg
        // Resuming a second time on this continuation would throw.
        continuation.resume(result)
    }

}
