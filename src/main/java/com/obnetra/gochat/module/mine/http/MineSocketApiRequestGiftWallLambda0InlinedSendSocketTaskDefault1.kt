/*
 * Turns one socket reply into a BeanResult and resumes the coroutine waiting on it, parsing the
 * reply's data with Gson into the Type held by a helper object.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class MineSocketApiRequestGiftWallLambda0InlinedSendSocketTaskDefault1(
    private val continuation: CancellableContinuation<Any?>,
) : Function1<BeanSocketResult<JsonElement>, Unit> {
    override fun invoke(it: BeanSocketResult<JsonElement>) {
        val result = BeanResult<Any?>()
        val json = it.data
        result.data = if (json != null && !json.isJsonNull) try {
            // Any parse failure is printed and swallowed, which leaves data null while code and
            // msg are still copied below.
            Gson().fromJson(json,com.obnetra.gochat.module.mine.http.MineSocketApiRequestGiftWallLambda0InlinedSendSocketTaskDefault11().type)
        } catch (e:Exception){
            e.printStackTrace()
            null
        } else {
            null
        }
        result.code = it.code
        result.msg = it.msg
        continuation.resume(result)
    }
}
