/*
 * Maps a socket reply onto a BeanResult whose data, when present and valid, is a
 * BeanMulPk2DetailReply, then resumes the waiting coroutine with it.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.module.dating.bean.BeanMulPk2DetailReply
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * CreateLivePreview 的 Callback 实现。
 */
class CreateLivePreviewCallback(private val continuation: CancellableContinuation<Any?>) :
    (BeanSocketResult<JsonElement>) -> Unit {

    override fun invoke(result: BeanSocketResult<JsonElement>) {
        // Declared Any? although the parsed value is a BeanMulPk2DetailReply, so callers read it
        // through a cast.
        val httpResult = BeanResult<Any?>()
        val data = result.data
        httpResult.data =
            if (data != null && !data.isJsonNull) {
                try {
                    Gson().fromJson(
                        data,
                        object : TypeToken<BeanMulPk2DetailReply?>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
        // Code and msg are copied whatever happened to data, so a failed parse still carries the
        // reply's status.
        httpResult.code = result.code
        httpResult.msg = result.msg
        continuation.resume(httpResult)
    }
}
