/*
 * Converts a paged socket reply of join-guild audit entries into a
 * BeanResult<BeanPage<BeanGuildAudit>> and resumes the waiting coroutine with it. The TypeToken
 * keeps the nested generic type, so page items come out as BeanGuildAudit and not as raw maps.
 */
package com.valtador.union.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.api.arouter.bean.BeanPage
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import com.valtador.union.bean.BeanGuildAudit
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class GetJoinGuildAuditListSocketCallback constructor(
    private val continuation: CancellableContinuation<BeanResult<BeanPage<BeanGuildAudit>>>
) : ((BeanSocketResult<JsonElement>) -> Unit) {
    override fun invoke(result: BeanSocketResult<JsonElement>) {
        var parsed: BeanPage<BeanGuildAudit>? = null
        val resultData = BeanResult<BeanPage<BeanGuildAudit>>()
        // A missing, JSON-null or unparsable payload leaves the data null
        val data = result.data
        if (data != null && !data.isJsonNull) {
            try {
                parsed = Gson().fromJson<BeanPage<BeanGuildAudit>>(data, GetJoinGuildAuditListTypeToken().type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        resultData.data = parsed
        resultData.code = result.code
        resultData.msg = result.msg
        // Every path resumes here exactly once.
        continuation.resume(resultData)
    }
}
