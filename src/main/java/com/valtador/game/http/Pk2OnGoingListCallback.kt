package com.valtador.game.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import com.valtador.game.bean.VoiceRoomPk2Reply
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Turns one socket reply into a BeanResult and resumes the suspended caller; invoking twice
 * throws, since a continuation resumes only once.
 */
class Pk2OnGoingListCallback(private val continuation: CancellableContinuation<BeanResult<Any?>>) : (BeanSocketResult<JsonElement>) -> Unit {

    override fun invoke(result: BeanSocketResult<JsonElement>) {
        val beanResult = BeanResult<Any?>()
        val json = result.data
        val data = if (json != null && !json.isJsonNull) {
            try {
                // The anonymous subclass keeps the List element type past erasure.
                Gson().fromJson<Any>(json, object : TypeToken<List<VoiceRoomPk2Reply>>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
        beanResult.data = data
        beanResult.code = result.code
        beanResult.msg = result.msg
        continuation.resume(beanResult)
    }
}
