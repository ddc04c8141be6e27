/*
 * Maps a socket reply onto a BeanResult, parsing the payload as BeanVoiceSignatureText through
 * GetVoiceSignatureTextTemplateType, then resumes the suspended caller with it.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class GetVoiceSignatureTextTemplateCallback(private val continuation: CancellableContinuation<Any?>): ((BeanSocketResult<JsonElement>)-> Unit){
    override fun invoke(it: BeanSocketResult<JsonElement>) {
        var bean: Any? = null
        val result = BeanResult<Any?>()
        val data = it.data
        // A reply with JSON null data still resumes, carrying its code and msg with null data.
        if (data != null && !data.isJsonNull) {
            try {
                bean = Gson().fromJson(data, GetVoiceSignatureTextTemplateType().type)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        result.data = bean
        // Code and msg are copied whether or not parsing succeeded.
        result.code = it.code
        result.msg = it.msg
        continuation.resume(result)
    }

}
