/*
 * Wraps a socket reply for a coroutine suspended on the given continuation. The payload becomes a
 * CountryRoomListReply where it parses, and the socket's code and msg are copied into the returned
 * BeanResult.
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

class FollowRoomListSocketCallback(
    private val continuation: CancellableContinuation<BeanResult<Any?>>
) : (BeanSocketResult<JsonElement>) -> Unit {
    override fun invoke(result: BeanSocketResult<JsonElement>) {
        val beanResult = BeanResult<Any?>()
        var parsed: Any? = null
        val data = result.data
        if (data != null && !data.isJsonNull) {
            try {
                parsed = Gson().fromJson<CountryRoomListReply>(data, object : TypeToken<CountryRoomListReply>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // These assignments come after the try block, so data, code and msg are filled in even
        // when parsing was skipped or threw.
        beanResult.data = parsed
        beanResult.code = result.code
        beanResult.msg = result.msg
        continuation.resume(beanResult)
    }
}
