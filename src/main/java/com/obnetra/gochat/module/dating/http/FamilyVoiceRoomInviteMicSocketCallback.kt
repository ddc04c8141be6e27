/*
 * Resumes the suspended requester with a BeanResult assembled from the socket result's code, msg
 * and Gson-parsed payload, typed loosely as Any.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class FamilyVoiceRoomInviteMicSocketCallback(private val continuation: CancellableContinuation<BeanResult<Any?>>) :
    Function1<BeanSocketResult<JsonElement>, Unit> {

    override fun invoke(result: BeanSocketResult<JsonElement>) {
        var obj: Any? = null
        val bean = BeanResult<Any?>()
        val data = result.data
        // Absent or JSON-null data leaves bean.data null.
        if (data != null && !data.isJsonNull) {
            try {
                obj = Gson().fromJson(data, FamilyVoiceRoomInviteMicTypeToken().type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        bean.data = obj
        bean.code = result.code
        bean.msg = result.msg
        // This must run exactly once per continuation: resuming twice throws
        // IllegalStateException, and after cancellation the value is discarded.
        continuation.resume(bean)
    }
}
