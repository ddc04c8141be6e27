/*
 * Resumes a suspended room-list call with the socket reply decoded as CountryRoomListReplyV2
 * through GetCountryRoomListV2Type. The reply's code and msg are copied into the BeanResult
 * unchanged.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.api.arouter.bean.CountryRoomListReplyV2
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class GetCountryRoomListV2Callback(private val continuation: CancellableContinuation<BeanResult<CountryRoomListReplyV2?>>) : Function1<BeanSocketResult<JsonElement?>,Unit> {
    override fun invoke(result: BeanSocketResult<JsonElement?>) {
        var parsed: CountryRoomListReplyV2? = null
        val httpResult = BeanResult<CountryRoomListReplyV2?>()
        val data = result.data
        // Only non-null, non-JSON-null payloads are parsed; parse errors leave the data empty
        if (data != null && !data.isJsonNull) {
            try {
                // The V2 token makes the payload read as CountryRoomListReplyV2, not the
                // CountryRoomListReply that FollowRoomCallback and GetCountryRoomListCallback
                // build. A JSON shape that does not fit lands in the catch and leaves data null.
                parsed = Gson().fromJson<CountryRoomListReplyV2?>(data, GetCountryRoomListV2Type().type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        httpResult.data = parsed
        httpResult.code = result.code
        httpResult.msg = result.msg
        continuation.resume(httpResult)
    }
}
