/*
 * Converts a socket reply into a BeanResult whose data is a BeanPhotoAddReply, then resumes the
 * coroutine that is suspended on this callback.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.module.mine.bean.BeanPhotoAddReply
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class AddPhoto2AlbumSocketCallback(private val continuation: CancellableContinuation<BeanResult<Any?>>) :
    (BeanSocketResult<JsonElement>) -> Unit {
    override fun invoke(result: BeanSocketResult<JsonElement>) {
        val repo = BeanResult<Any?>()
        var parsed: Any? = null
        val data = result.data
        if (data != null && !data.isJsonNull) {
            try {
                // The anonymous TypeToken subclass fixes the target as BeanPhotoAddReply; if the
                // JSON does not fit, Gson throws and the catch below leaves data null.
                parsed = Gson().fromJson(data, object : TypeToken<BeanPhotoAddReply>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        repo.data = parsed
        repo.code = result.code
        repo.msg = result.msg
        continuation.resume(repo)
    }
}
