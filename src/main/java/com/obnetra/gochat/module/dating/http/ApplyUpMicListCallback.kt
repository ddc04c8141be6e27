/*
 * Converts a socket reply into a BeanResult whose data is a BeanPage of VoiceRoomApplyItem and
 * resumes the waiting coroutine; an absent, JSON-null or unparsable payload gives null data.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BeanPage
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.message.bean.VoiceRoomApplyItem
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * ApplyUpMicList 的 Callback 实现。
 */
class ApplyUpMicListCallback(private val continuation: CancellableContinuation<Any?>) :
    (BeanSocketResult<JsonElement>) -> Unit {

    override fun invoke(result: BeanSocketResult<JsonElement>) {
        val httpResult = BeanResult<Any?>()
        val data = result.data
        httpResult.data =
            if (data != null && !data.isJsonNull) {
                try {
                    // The anonymous TypeToken subclass keeps the generic arguments at runtime, so
                    // Gson fills the page with VoiceRoomApplyItem objects instead of maps.
                    Gson().fromJson<BeanPage<VoiceRoomApplyItem>>(
                        data,
                        object : TypeToken<BeanPage<VoiceRoomApplyItem>>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
        httpResult.code = result.code
        httpResult.msg = result.msg
        // The continuation is typed Any?, so the caller receives this BeanResult untyped and has
        // to cast it.
        continuation.resume(httpResult)
    }
}
