/*
 * Feeds a socket reply back into a suspended coroutine: invoke decodes the JSON payload into a
 * BindPhoneRep, then resumes the continuation with a BeanResult holding it and the reply's code
 * and msg.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.api.arouter.bean.BindPhoneRep
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation

class BindPhoneByYdCallback(val continuation: CancellableContinuation<Any?>) :
    (BeanSocketResult<JsonElement>) -> Unit {
    override fun invoke(result: BeanSocketResult<JsonElement>) {
        var parsed: Any? = null
        val json = result.data
        // Absent or JSON-null data is not decoded and leaves data null.
        if (json != null && !json.isJsonNull) {
            try {
                parsed = Gson().fromJson<BindPhoneRep>(json, BindPhoneByYdTypeToken().type)
            } catch (e: Exception) {
                // A decoding failure is only printed; the continuation still resumes, carrying
                // null data.
                e.printStackTrace()
            }
        }
        continuation.resumeWith(Result.success(BeanResult<Any?>().apply {
            data = parsed
            code = result.code
            msg = result.msg
        }))
    }
}
