/*
 * Turns a socket reply into a BeanResult and resumes a waiting coroutine with it. The JSON payload
 * is parsed by Gson into an untyped value. Code and msg are always copied, and the continuation is
 * resumed even when data is missing, JSON null or fails to parse.
 */
package com.valtador.hlah.module.family.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

// 更新家族信息的回调
class FamilySocketApiUpdateFamilyCallback(private val continuation: CancellableContinuation<BeanResult<Any?>>) :
    ((BeanSocketResult<JsonElement>) -> Unit) {

    override fun invoke(result: BeanSocketResult<JsonElement>) {
        //回调返回数据
        val beanResult = BeanResult<Any?>()
        var parsed: Any? = null
        val data = result.data
        if (data != null && !data.isJsonNull) {
            try {
                // With an Any type Gson picks the shape itself: JSON objects become maps, arrays
                // become lists and numbers become doubles.
                parsed = Gson().fromJson<Any?>(data, object : TypeToken<Any?>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        beanResult.data = parsed
        beanResult.code = result.code
        beanResult.msg = result.msg
        continuation.resume(beanResult)
    }
}
