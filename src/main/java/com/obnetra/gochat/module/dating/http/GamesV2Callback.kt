/*
 * Bridges a socket callback to a suspended coroutine waiting for games data: invoke turns the JSON
 * payload into GamesV2Reply through GamesV2Token and resumes the continuation with a BeanResult
 * carrying that object plus the socket's code and msg.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.api.arouter.bean.GamesV2Reply
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlin.coroutines.resume
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.CancellableContinuation

class GamesV2Callback(private val continuation: CancellableContinuation<BeanResult<GamesV2Reply>>) : Function1<BeanSocketResult<JsonElement?>, Unit> {
    override fun invoke(result: BeanSocketResult<JsonElement?>) {
        var dataObj: GamesV2Reply? = null
        val reply = BeanResult<GamesV2Reply>()
        val data = result.data
        if (data != null && !data.isJsonNull) {
            try {
                dataObj = Gson().fromJson(data, GamesV2Token().type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        reply.data = dataObj
        reply.code = result.code
        reply.msg = result.msg
        // Resuming a second time throws, so each instance must be invoked at most once.
        continuation.resume(reply)
    }
}
