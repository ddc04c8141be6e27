/*
 * Resumes a suspended call with the socket reply decoded as CountryRoomListReply through
 * FollowRoomType. code and msg come across from the reply unchanged, and data stays null when the
 * payload is missing, JSON null or unparseable.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.api.arouter.bean.CountryRoomListReply
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class FollowRoomCallback(private val continuation: CancellableContinuation<BeanResult<CountryRoomListReply?>>) : Function1<BeanSocketResult<JsonElement?>,Unit> {
    override fun invoke(result: BeanSocketResult<JsonElement?>) {
        var parsed: CountryRoomListReply? = null
        val httpResult = BeanResult<CountryRoomListReply?>()
        val data = result.data
        // Only non-null, non-JSON-null payloads are parsed; parse errors leave the data empty
        if (data != null && !data.isJsonNull) {
            try {
                // A new Gson instance is built for every reply, so no parser state is shared
                // between callbacks.
                parsed = Gson().fromJson<CountryRoomListReply?>(data, FollowRoomType().type)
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
