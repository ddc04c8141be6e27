/*
 * Bridges a callback-style socket reply into a coroutine by building a BeanResult with a page of
 * LuckyBag entries and resuming the continuation. A null or JSON-null payload leaves data null.
 * Any other payload is parsed by Gson using UnReceivedLuckyListTypeToken, and code and msg are
 * always copied.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.api.arouter.bean.BeanPage
import com.obnetra.gochat.lib.api.arouter.bean.LuckyBag
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.utils.JsonUtils
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class UnReceivedLuckyListCallback(private val continuation: CancellableContinuation<Any?>) : Function1<BeanSocketResult<JsonElement>, Unit> {
    override fun invoke(result: BeanSocketResult<JsonElement>) {
        val beanResult = BeanResult<BeanPage<LuckyBag>>()
        val json = result.data
        JsonUtils.run {
            if (json == null || json.isJsonNull) {
                beanResult.data = null
            } else {
                try {
                    beanResult.data = Gson().fromJson<BeanPage<LuckyBag>>(json, UnReceivedLuckyListTypeToken().type)
                } catch (exception: Exception) {
                    // The exception is swallowed here so the continuation is still resumed;
                    // without the catch, a bad payload would escape invoke before resume.
                    exception.printStackTrace()
                }
            }
        }
        beanResult.code = result.code
        beanResult.msg = result.msg
        continuation.resume(beanResult)
    }
}
