/*
 * Delivers a socket reply to a suspended coroutine as a BeanResult of VoiceRoomPageDataReply. When
 * the JSON is present it is decoded through VoiceRoomPageDataTypeToken. The result object is built
 * and resumed on every call, whether or not parsing worked.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.api.arouter.bean.VoiceRoomPageDataReply
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.utils.JsonUtils
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * The continuation is typed Any?, so whoever suspends on it must cast the resumed value back to
 * BeanResult<VoiceRoomPageDataReply>.
 */
class VoiceRoomPageDataCallback(private val continuation: CancellableContinuation<Any?>) : Function1<BeanSocketResult<JsonElement>, Unit> {
    override fun invoke(result: BeanSocketResult<JsonElement>) {
        val beanResult = BeanResult<VoiceRoomPageDataReply>()
        val json = result.data
        JsonUtils.run {
            if (json == null || json.isJsonNull) {
                beanResult.data = null
            } else {
                try {
                    beanResult.data = Gson().fromJson<VoiceRoomPageDataReply>(json, VoiceRoomPageDataTypeToken().type)
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
        }
        beanResult.code = result.code
        beanResult.msg = result.msg
        continuation.resume(beanResult)
    }
}
