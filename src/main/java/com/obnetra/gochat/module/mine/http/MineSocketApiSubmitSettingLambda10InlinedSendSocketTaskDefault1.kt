/*
 * Wraps one socket reply in a BeanResult and resumes the suspended caller, with parsed data plus
 * the reply's code and msg.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class MineSocketApiSubmitSettingLambda10InlinedSendSocketTaskDefault1(
    private val continuation: CancellableContinuation<Any?>,
) : Function1<BeanSocketResult<JsonElement>, Unit> {
    override fun invoke(it: BeanSocketResult<JsonElement>) {
        val result = BeanResult<Any?>()
        val json = it.data
        result.data = if (json != null && !json.isJsonNull) try {
            // With Any as the target, Gson builds generic values, so {"n":1} becomes a map holding
            // n as 1.0, because numbers read this way are doubles.
            Gson().fromJson(json,object : TypeToken<Any>() {}.type)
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
