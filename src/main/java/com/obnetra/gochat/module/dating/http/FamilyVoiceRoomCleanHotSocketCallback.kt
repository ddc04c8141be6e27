/*
 * Turns a socket result into a BeanResult and resumes the awaiting coroutine, with the payload
 * deserialized as Any via FamilyVoiceRoomCleanHotTypeToken.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class FamilyVoiceRoomCleanHotSocketCallback(private val continuation: CancellableContinuation<BeanResult<Any?>>) :
    Function1<BeanSocketResult<JsonElement>, Unit> {

    override fun invoke(result: BeanSocketResult<JsonElement>) {
        var obj: Any? = null
        val bean = BeanResult<Any?>()
        val data = result.data
        if (data != null && !data.isJsonNull) {
            try {
                obj = Gson().fromJson(data, FamilyVoiceRoomCleanHotTypeToken().type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Code and msg come straight from the socket result whether or not parsing succeeded.
        bean.data = obj
        bean.code = result.code
        bean.msg = result.msg
        continuation.resume(bean)
    }
}
