/*
 * Wraps a socket reply's JSON payload as a BeanResult of BindPhoneRep, decoded with the
 * BindPhoneByNumType token, and hands it to the waiting coroutine.
 */
package com.obnetra.gochat.module.login.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.api.arouter.bean.BindPhoneRep
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation

class BindPhoneByNumCallback(val continuation: CancellableContinuation<Any>) : (BeanSocketResult<JsonElement>) -> Unit {

    override fun invoke(result: BeanSocketResult<JsonElement>) {
        BeanResult<BindPhoneRep>().run {
            // Data stays null when the payload is absent, JSON null, or fails to parse, but code
            // and msg are still filled.
            this.data = if (result.data != null && !result.data!!.isJsonNull) {
                try {
                    Gson().fromJson<BindPhoneRep>(result.data, BindPhoneByNumType().type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
            this.code = result.code
            this.msg = result.msg
            // Resumed with success even for error replies, so the caller decides by code; invoke
            // must run only once per continuation.
            continuation.resumeWith(kotlin.Result.success(this))
        }
    }
}
