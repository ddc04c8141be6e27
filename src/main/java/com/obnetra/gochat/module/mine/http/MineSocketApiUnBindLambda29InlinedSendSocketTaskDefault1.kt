/*
 * Packs one socket reply into a BeanResult and resumes the waiting coroutine with it, parsing data
 * loosely with Gson and copying code and msg.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class MineSocketApiUnBindLambda29InlinedSendSocketTaskDefault1(
    private val continuation: CancellableContinuation<Any?>,
) : Function1<BeanSocketResult<JsonElement>, Unit> {
    override fun invoke(it: BeanSocketResult<JsonElement>) {
        val result = BeanResult<Any?>()
        val json = it.data
        result.data = if (json != null && !json.isJsonNull) try {
            Gson().fromJson(json,object : TypeToken<Any>() {}.type)
        } catch (e:Exception){
            e.printStackTrace()
            null
        } else {
            null
        }
        // These are copied whichever data branch ran, so a reply with no payload still reports its
        // code and msg.
        result.code = it.code
        result.msg = it.msg
        continuation.resume(result)
    }
}
