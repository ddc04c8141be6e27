/*
 * Resumes a coroutine waiting for CountryRoomListReplyV2: invoke parses the socket payload via
 * PkRoomListToken and returns it in a BeanResult with the socket's code and msg.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.api.arouter.bean.CountryRoomListReplyV2
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlin.coroutines.resume
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.CancellableContinuation

class PkRoomListCallback(private val continuation: CancellableContinuation<BeanResult<CountryRoomListReplyV2>>):Function1<BeanSocketResult<JsonElement?>, Unit> {
    override fun invoke(result: BeanSocketResult<JsonElement?>) {
        var dataObj: CountryRoomListReplyV2? = null
        val reply = BeanResult<CountryRoomListReplyV2>()
        val data = result.data
        if (data != null && !data.isJsonNull) {
            try {
                dataObj = Gson().fromJson(data, PkRoomListToken().type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Data is assigned even when null, so a missing or unparseable payload reaches the caller
        // as null data beside the original code and msg.
        reply.data = dataObj
        reply.code = result.code
        reply.msg = result.msg
        continuation.resume(reply)
    }

}
