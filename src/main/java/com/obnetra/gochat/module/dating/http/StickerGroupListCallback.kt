/*
 * Bridges a sticker group socket reply to a suspended coroutine by resuming it with a BeanResult.
 * Gson decodes the payload as BeanPage<BeanSticker>, taken from StickerGroupListTypeToken;
 * StickerListTypeToken captures the same type.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class StickerGroupListCallback(private val continuation: CancellableContinuation<Any?>) : (BeanSocketResult<JsonElement>) -> Unit {
    override fun invoke(result: BeanSocketResult<JsonElement>) {
        val beanResult = BeanResult<Any>()
        val data = result.data
        beanResult.data = if (data != null && !data.isJsonNull) {
            try {
                Gson().fromJson(data, StickerGroupListTypeToken().type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
        // Code and msg come straight from the reply whether or not decoding succeeded.
        beanResult.code = result.code
        beanResult.msg = result.msg
        //恢复协程
        continuation.resume(beanResult)
    }
}
