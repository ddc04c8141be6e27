/*
 * Resumes a suspended coroutine with a BeanResult built from a socket reply, deserializing its
 * payload into BeanWallet via GetWalletInfoType and copying code and msg.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class GetWalletInfoCallback(private val continuation: CancellableContinuation<Any?>): ((BeanSocketResult<JsonElement>)-> Unit){
    override fun invoke(it: BeanSocketResult<JsonElement>) {
        var bean: Any? = null
        val result = BeanResult<Any?>()
        val data = it.data
        // Parsing runs only for a present, non-null JSON element; otherwise data is null.
        if (data != null && !data.isJsonNull) {
            try {
                bean = Gson().fromJson(data, GetWalletInfoType().type)
            } catch (ex: Exception) {
                // Exceptions are logged, not rethrown, so a bad payload still leads to a resume.
                ex.printStackTrace()
            }
        }
        result.data = bean
        result.code = it.code
        result.msg = it.msg
        continuation.resume(result)
    }

}
