/*
 * Turns a socket reply into the result of a suspended call: the payload is parsed into a
 * CoupleRankRewardsReply, then code, message and object go into a BeanResult that resumes the
 * coroutine.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.CoupleRankRewardsReply
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class CoupleRankRewardsCallback(private val cont: CancellableContinuation<Any?>) :
    (BeanSocketResult<JsonElement>) -> Unit {
    override fun invoke(result: BeanSocketResult<JsonElement>) {
        val beanResult = BeanResult<Any>()
        var parsed: Any? = null
        val data = result.data
        // A missing or JSON-null payload leaves the data empty
        if (data != null && !data.isJsonNull) {
            try {
                parsed = Gson().fromJson<Any>(data, ResultType().type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        beanResult.data = parsed
        // The server's code and msg pass through unchanged, even when parsing left data null.
        beanResult.code = result.code
        beanResult.msg = result.msg
        cont.resume(beanResult)
    }

    private class ResultType : TypeToken<CoupleRankRewardsReply>()
}
