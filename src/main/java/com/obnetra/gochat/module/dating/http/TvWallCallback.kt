/*
 * Converts a socket reply into a BeanResult wrapping a page of BeanTvWall items and resumes the
 * waiting coroutine with it. The payload goes through Gson with TvWallTypeToken, so the page's
 * generic element type survives erasure.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.api.arouter.bean.BeanPage
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.message.bean.BeanTvWall
import com.obnetra.gochat.lib.utils.JsonUtils
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class TvWallCallback(private val continuation: CancellableContinuation<Any?>) : Function1<BeanSocketResult<JsonElement>, Unit> {
    override fun invoke(result: BeanSocketResult<JsonElement>) {
        val beanResult = BeanResult<BeanPage<BeanTvWall>>()
        val json = result.data
        JsonUtils.run {
            if (json == null || json.isJsonNull) {
                beanResult.data = null
            } else {
                try {
                    beanResult.data = Gson().fromJson<BeanPage<BeanTvWall>>(json, TvWallTypeToken().type)
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
        }
        beanResult.code = result.code
        beanResult.msg = result.msg
        // The resumed value is typed Any?, so the caller must cast it back to
        // BeanResult<BeanPage<BeanTvWall>>. Resuming a second time on the same continuation
        // throws.
        continuation.resume(beanResult)
    }
}
