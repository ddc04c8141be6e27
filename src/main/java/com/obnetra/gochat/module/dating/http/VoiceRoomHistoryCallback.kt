/*
 * Turns a socket reply into a BeanResult carrying a page of BeanReceiver records and resumes the
 * awaiting coroutine. The payload is read with VoiceRoomHistoryTypeToken so that BeanPage keeps
 * its element type. The code and msg values come straight from the socket result.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.api.arouter.bean.BeanPage
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.utils.JsonUtils
import com.obnetra.im.sdk.core.bean.BeanReceiver
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class VoiceRoomHistoryCallback(private val continuation: CancellableContinuation<Any?>) : Function1<BeanSocketResult<JsonElement>, Unit> {
    override fun invoke(result: BeanSocketResult<JsonElement>) {
        val beanResult = BeanResult<BeanPage<BeanReceiver>>()
        val json = result.data
        JsonUtils.run {
            // A missing field and an explicit JSON null both give null data, so callers see the
            // same shape either way.
            if (json == null || json.isJsonNull) {
                beanResult.data = null
            } else {
                try {
                    beanResult.data = Gson().fromJson<BeanPage<BeanReceiver>>(json, VoiceRoomHistoryTypeToken().type)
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
