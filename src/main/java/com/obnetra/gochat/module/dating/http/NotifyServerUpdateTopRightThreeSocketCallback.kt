/*
 * Converts the socket reply to a server update notification into a BeanResult and resumes the
 * suspended caller. The payload is kept untyped rather than mapped to a bean. A null or JSON-null
 * element, or one Gson cannot read, leaves data null, while code and msg are copied unchanged.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation

class NotifyServerUpdateTopRightThreeSocketCallback(private val continuation: CancellableContinuation<BeanResult<Any?>>) : (BeanSocketResult<JsonElement>) -> Unit {
    override fun invoke(result: BeanSocketResult<JsonElement>) {
        val beanResult = BeanResult<Any?>()
        val json = result.data
        val data: Any? = if (json != null && !json.isJsonNull) {
            try {
                // Gson's default Object handling applies here. A JSON number such as 3 comes back
                // as the Double 3.0, and objects come back as maps.
                Gson().fromJson(result.data, object : TypeToken<Any?>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
        beanResult.data = data
        beanResult.code = result.code
        beanResult.msg = result.msg
        // The only exit resumes with success, so failures must be read from code and msg.
        continuation.resumeWith(Result.success(beanResult))
    }
}
