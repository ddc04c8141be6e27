/*
 * Resumes a suspended coroutine with a BeanResult built from a socket reply, parsing its payload
 * as a BannerList.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BannerList
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class GetBannerCallback(private val continuation: CancellableContinuation<BeanResult<Any>>): Function1<BeanSocketResult<JsonElement>, Unit> {
    override fun invoke(socketResult: BeanSocketResult<JsonElement>) {
        var result = BeanResult<Any>()
        var content = socketResult.data
        var data: Any? = null
        // With no payload or a JSON null, the banner list is not built and data stays null.
        if (content != null && !content.isJsonNull) {
            try {
                data = Gson().fromJson<BannerList>(content, object : TypeToken<BannerList>() {}.type)
            } catch (e: Exception) {
                // On a parse error the stack trace is printed, and the result is still delivered
                // with null data.
                e.printStackTrace()
            }
        }
        result.data = data
        result.code = socketResult.code
        result.msg = socketResult.msg
        continuation.resume(result)
    }
}
