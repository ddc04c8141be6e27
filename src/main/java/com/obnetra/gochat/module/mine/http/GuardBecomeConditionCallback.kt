/*
 * Decodes a socket reply's JSON payload into a GuardCondition and resumes the waiting coroutine
 * with a BeanResult carrying it plus the reply's code and message.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.module.mine.bean.GuardCondition
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class GuardBecomeConditionCallback(private val cont: CancellableContinuation<Any?>) :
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
        beanResult.code = result.code
        beanResult.msg = result.msg
        // Nothing is thrown to the caller; failure shows up only as null data.
        cont.resume(beanResult)
    }

    /**
     * The empty TypeToken subclass exists only so Gson can read GuardCondition as the generic
     * argument at runtime.
     */
    private class ResultType : TypeToken<GuardCondition>()

}
