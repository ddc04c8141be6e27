/*
 * Completes a suspended call with a page of BeanGameVerbose entries. invoke decodes the socket
 * payload through GetAllGamesType, wraps the result with the reply's code and msg in a BeanResult,
 * and resumes the continuation.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.api.arouter.bean.BeanGameVerbose
import com.obnetra.gochat.lib.api.arouter.bean.BeanPage
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class GetAllGamesCallback(private val continuation: CancellableContinuation<BeanResult<BeanPage<BeanGameVerbose>?>>) : Function1<BeanSocketResult<JsonElement?>,Unit> {
    override fun invoke(result: BeanSocketResult<JsonElement?>) {
        var parsed: BeanPage<BeanGameVerbose>? = null
        val httpResult = BeanResult<BeanPage<BeanGameVerbose>?>()
        val data = result.data
        // Only non-null, non-JSON-null payloads are parsed; parse errors leave the data empty
        if (data != null && !data.isJsonNull) {
            try {
                // The token keeps BeanGameVerbose as the page's type argument at runtime. Without
                // it, erasure would leave Gson building maps wherever BeanPage uses its type
                // parameter, instead of BeanGameVerbose objects.
                parsed = Gson().fromJson<BeanPage<BeanGameVerbose>?>(data, GetAllGamesType().type)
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
