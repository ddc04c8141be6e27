/*
 * Adapts a socket reply into a BeanResult and resumes the coroutine suspended on it. The payload
 * is parsed as TreasureBoxReceiveHistoryReply through TreasureBoxReceiveHistoryReplyTypeToken, and
 * the status code and message pass through whatever the parse outcome.
 */
package com.valtador.game.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class TreasureBoxReceiveHistoryReplyCallback(private val continuation: CancellableContinuation<BeanResult<Any?>>) : (BeanSocketResult<JsonElement>) -> Unit {

    override fun invoke(result: BeanSocketResult<JsonElement>) {
        val beanResult = BeanResult<Any?>()
        val json = result.data
        // An absent payload, a JSON null or a parse exception each give null data, and the
        // continuation is still resumed with the server's code and msg.
        val data = if (json != null && !json.isJsonNull) {
            try {
                Gson().fromJson<Any>(json, TreasureBoxReceiveHistoryReplyTypeToken().type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
        beanResult.data = data
        beanResult.code = result.code
        beanResult.msg = result.msg
        continuation.resume(beanResult)
    }
}
