/*
 * Hands a socket reply to a suspended coroutine: invoke decodes the JSON payload into a
 * BeanFaceCompareReply, then resumes the continuation with a BeanResult holding it and the reply's
 * code and msg.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.module.mine.bean.BeanFaceCompareReply
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation

class FaceCompareCallback(val continuation: CancellableContinuation<Any?>) :
    (BeanSocketResult<JsonElement>) -> Unit {
    override fun invoke(result: BeanSocketResult<JsonElement>) {
        var parsed: Any? = null
        val json = result.data
        // Absent or JSON-null data is not decoded and leaves data null.
        if (json != null && !json.isJsonNull) {
            try {
                parsed = Gson().fromJson<BeanFaceCompareReply>(json, FaceCompareTypeToken().type)
            } catch (e: Exception) {
                // Decoding errors are only printed; the continuation still resumes, with null
                // data.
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
