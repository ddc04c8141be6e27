/*
 * Packs a socket reply into a BeanResult whose data is loosely typed JSON, decoded with
 * GetEmailCodeType, and resumes the suspended caller.
 */
package com.obnetra.gochat.module.login.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation

class GetEmailCodeCallback(val continuation: CancellableContinuation<Any>) : (BeanSocketResult<JsonElement>) -> Unit {

    override fun invoke(result: BeanSocketResult<JsonElement>) {
        BeanResult<Any>().run {
            // With Any as the target, Gson yields maps, lists, strings, doubles or booleans; null,
            // JSON-null or unparsable payloads give null.
            this.data = if (result.data != null && !result.data!!.isJsonNull) {
                try {
                    Gson().fromJson<Any>(result.data, GetEmailCodeType().type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
            this.code = result.code
            this.msg = result.msg
            // Always a success resume, so callers must check code; a second invoke would throw.
            continuation.resumeWith(kotlin.Result.success(this))
        }
    }
}
