/*
 * Resumes a waiting coroutine with a BeanResult whose data is the socket payload parsed as a
 * BeanUserInfo. The data is null when there is no payload or it fails to parse.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class EditProfileCallback(private val continuation: CancellableContinuation<BeanResult<Any>>) :
    Function1<BeanSocketResult<JsonElement>, Unit> {
    override fun invoke(socketResult: BeanSocketResult<JsonElement>) {
        val result = BeanResult<Any>()
        val content = socketResult.data
        var data: Any? = null
        if (content != null && !content.isJsonNull) {
            try {
                // The parsed BeanUserInfo is stored as Any, so callers must cast data back to
                // BeanUserInfo.
                data = Gson().fromJson<BeanUserInfo>(content, object : TypeToken<BeanUserInfo>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The code and msg are taken from the socket reply unchanged.
        result.data = data
        result.code=socketResult.code
        result.msg=socketResult.msg
        continuation.resume(result)
    }
}
