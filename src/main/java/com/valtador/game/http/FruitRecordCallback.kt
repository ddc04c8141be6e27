/*
 * Resumes a suspended coroutine with a BeanResult built from a socket reply, parsing the payload
 * as a page of BeanFruitHistory through FruitRecordTypeToken. Code and msg are copied whatever the
 * parse outcome, and a fresh Gson instance is created on every call.
 */
package com.valtador.game.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class FruitRecordCallback(private val continuation: CancellableContinuation<BeanResult<Any?>>) : (BeanSocketResult<JsonElement>) -> Unit {

    override fun invoke(result: BeanSocketResult<JsonElement>) {
        val beanResult = BeanResult<Any?>()
        val json = result.data
        // Null or JSON-null input skips parsing, and a malformed payload is logged and becomes
        // null data instead of failing the coroutine.
        val data = if (json != null && !json.isJsonNull) {
            try {
                Gson().fromJson<Any>(json, FruitRecordTypeToken().type)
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
