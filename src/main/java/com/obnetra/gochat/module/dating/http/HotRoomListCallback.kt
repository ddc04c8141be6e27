/*
 * Completes a suspended request when the socket layer calls back: the JSON payload is parsed into
 * CountryRoomListReply via HotRoomListToken and wrapped with the reply's code and msg.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.api.arouter.bean.CountryRoomListReply
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlin.coroutines.resume
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.CancellableContinuation

class HotRoomListCallback(private val continuation: CancellableContinuation<BeanResult<CountryRoomListReply>>):Function1<BeanSocketResult<JsonElement?>,Unit> {
    override fun invoke(result: BeanSocketResult<JsonElement?>) {
        var dataObj: CountryRoomListReply? = null
        val reply = BeanResult<CountryRoomListReply>()
        val data = result.data
        // A missing or JSON null payload skips Gson and leaves data null, and the continuation is
        // still resumed.
        if (data != null && !data.isJsonNull) {
            try {
                dataObj = Gson().fromJson(data, HotRoomListToken().type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        reply.data = dataObj
        reply.code = result.code
        reply.msg = result.msg
        continuation.resume(reply)
    }
}
