/*
 * Turns a socket reply into the BeanResult a suspended coroutine is waiting for. invoke parses the
 * JSON payload as a CountryRoomListReply, copies code and msg across, and resumes the continuation
 * given at construction.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.CountryRoomListReply
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class DatingRoomListSocketCallback(
    private val continuation: CancellableContinuation<BeanResult<Any?>>
) : (BeanSocketResult<JsonElement>) -> Unit {
    override fun invoke(result: BeanSocketResult<JsonElement>) {
        val beanResult = BeanResult<Any?>()
        var parsed: Any? = null
        val data = result.data
        // A missing or JSON-null payload skips parsing, so data stays null while code and msg
        // still carry the socket's status.
        if (data != null && !data.isJsonNull) {
            try {
                parsed = Gson().fromJson<CountryRoomListReply>(data, object : TypeToken<CountryRoomListReply>() {}.type)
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
