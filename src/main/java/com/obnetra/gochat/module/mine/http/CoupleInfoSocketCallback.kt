/*
 * Resumes a waiting coroutine with the reply to a socket request, turning its JSON data into the
 * type held by CoupleInfoTypeToken and passing code and msg through as they arrive.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class CoupleInfoSocketCallback(private val continuation: CancellableContinuation<BeanResult<Any?>>) :
    ((BeanSocketResult<JsonElement>) -> Unit) {
    override fun invoke(result: BeanSocketResult<JsonElement>) {
        var parsed: Any? = null
        val socketResult = BeanResult<Any?>()
        val data = result.data
        // Absent or JSON null data is not decoded, so the result carries null data with the
        // server's code.
        if (data != null && !data.isJsonNull) {
            try {
                val gson = Gson()
                parsed = gson.fromJson(data, CoupleInfoTypeToken().type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        socketResult.data = parsed
        socketResult.code = result.code
        socketResult.msg = result.msg
        continuation.resume(socketResult)
    }
}
