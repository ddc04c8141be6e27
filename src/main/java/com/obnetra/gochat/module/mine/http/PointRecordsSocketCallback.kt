/*
 * Turns a socket reply into a BeanResult holding a BeanRecordReply of BeanPointRecord, parsed by
 * Gson, and resumes the coroutine waiting on it.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.module.mine.bean.BeanPointRecord
import com.obnetra.gochat.module.mine.bean.BeanRecordReply
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation

class PointRecordsSocketCallback(private val continuation: CancellableContinuation<BeanResult<Any?>>) : Function1<BeanSocketResult<JsonElement>, Unit> {

    /**
     * The TypeToken subclass keeps the nested argument BeanPointRecord at runtime; a plain class
     * literal would erase it, and Gson would build maps instead of BeanPointRecord items.
     */
    class ResultType : TypeToken<BeanRecordReply<BeanPointRecord>>()

    override fun invoke(socketResult: BeanSocketResult<JsonElement>) {
        val result = BeanResult<Any?>()
        var parsed: Any? = null
        val json = socketResult.data
        if (json != null && !json.isJsonNull) {
            try {
                parsed = Gson().fromJson(json, ResultType().type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        result.data = parsed
        result.code = socketResult.code
        result.msg = socketResult.msg
        continuation.resumeWith(Result.success(result))
    }

}
