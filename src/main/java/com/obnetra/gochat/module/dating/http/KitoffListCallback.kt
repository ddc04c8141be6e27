/*
 * Resumes a coroutine waiting on a paged list of BeanVoiceRoomBlock items: invoke deserialises the
 * socket payload as BeanPage<BeanVoiceRoomBlock> and returns it inside a BeanResult alongside the
 * socket code and msg.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.api.arouter.bean.BeanPage
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.module.dating.bean.BeanVoiceRoomBlock
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlin.coroutines.resume
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.CancellableContinuation

class KitoffListCallback(private val continuation: CancellableContinuation<BeanResult<BeanPage<BeanVoiceRoomBlock>>>):Function1<BeanSocketResult<JsonElement?>, Unit> {


    override fun invoke(result: BeanSocketResult<JsonElement?>) {
        var dataObj: BeanPage<BeanVoiceRoomBlock>? = null
        val reply = BeanResult<BeanPage<BeanVoiceRoomBlock>>()
        val data = result.data
        if (data != null && !data.isJsonNull) {
            try {
                // The generic page type needs KitoffListToken, since a plain class literal would
                // lose the BeanVoiceRoomBlock element type and Gson would build untyped items.
                dataObj = Gson().fromJson(data, KitoffListToken().type)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        reply.data = dataObj
        reply.code = result.code
        reply.msg = result.msg
        continuation.resume(reply)
    }
}
