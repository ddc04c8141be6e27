/*
 * Resumes a suspended room-list call with the socket reply decoded as CountryRoomListReply through
 * GetCountryRoomListType. The reply's code and msg are carried across unchanged.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.api.arouter.bean.CountryRoomListReply
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class GetCountryRoomListCallback(private val continuation: CancellableContinuation<BeanResult<CountryRoomListReply?>>) : Function1<BeanSocketResult<JsonElement?>,Unit> {
    override fun invoke(result: BeanSocketResult<JsonElement?>) {
        var parsed: CountryRoomListReply? = null
        val httpResult = BeanResult<CountryRoomListReply?>()
        val data = result.data
        // Only non-null, non-JSON-null payloads are parsed; parse errors leave the data empty
        if (data != null && !data.isJsonNull) {
            try {
                parsed = Gson().fromJson<CountryRoomListReply?>(data, GetCountryRoomListType().type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        httpResult.data = parsed
        httpResult.code = result.code
        httpResult.msg = result.msg
        // A payload that fails to parse only logs its stack trace. The caller then sees null data
        // alongside the server's code and msg, and can judge the outcome from those two fields.
        continuation.resume(httpResult)
    }
}
