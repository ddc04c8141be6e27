/*
 * Converts the guild member info socket reply into a BeanResult<GuildMemberInfoReply> and resumes
 * the coroutine waiting for it. The payload is parsed through the matching TypeToken, and code and
 * msg are copied as they are.
 */
package com.valtador.union.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import com.valtador.union.bean.GuildMemberInfoReply
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class GetGuildMemberInfoSocketCallback constructor(
    private val continuation: CancellableContinuation<BeanResult<GuildMemberInfoReply>>
) : ((BeanSocketResult<JsonElement>) -> Unit) {
    override fun invoke(result: BeanSocketResult<JsonElement>) {
        var parsed: GuildMemberInfoReply? = null
        val resultData = BeanResult<GuildMemberInfoReply>()
        // A missing, JSON-null or unparsable payload leaves the data null
        val data = result.data
        if (data != null && !data.isJsonNull) {
            try {
                parsed = Gson().fromJson<GuildMemberInfoReply>(data, GetGuildMemberInfoTypeToken().type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        resultData.data = parsed
        resultData.code = result.code
        resultData.msg = result.msg
        // The caller is resumed exactly once, whatever the parse outcome.
        continuation.resume(resultData)
    }
}
