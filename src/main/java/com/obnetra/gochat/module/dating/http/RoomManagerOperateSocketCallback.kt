/*
 * Converts one socket reply into a BeanResult and resumes the waiting coroutine with it, so a
 * suspended caller gets code, msg and parsed data. Parsing goes through
 * RoomManagerOperateTypeToken, and a missing or failed parse leaves data null.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class RoomManagerOperateSocketCallback(private val continuation: CancellableContinuation<BeanResult<Any>>) : Function1<BeanSocketResult<JsonElement>, Unit> {
    override fun invoke(socketResult: BeanSocketResult<JsonElement>) {
        val http = BeanResult<Any>()
        var parsed: Any? = null
        val data = socketResult.data
        // Absent or JSON-null data skips Gson, so data stays null.
        if (data != null && !data.isJsonNull) {
            try {
                parsed = Gson().fromJson<Any>(data, RoomManagerOperateTypeToken().type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        http.data = parsed
        http.code = socketResult.code
        http.msg = socketResult.msg
        continuation.resume(http)
    }
}
