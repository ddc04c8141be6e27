/*
 * Turns a socket reply into a BeanResult whose data is a BeanPage of VisitBean, copying the server
 * code and msg and resuming the waiting continuation.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BeanPage
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.module.mine.bean.VisitBean
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class VisitHistorySocketCallback(private val continuation: CancellableContinuation<BeanResult<Any?>>) :
    (BeanSocketResult<JsonElement>) -> Unit {
    override fun invoke(result: BeanSocketResult<JsonElement>) {
        val repo = BeanResult<Any?>()
        var parsed: Any? = null
        val data = result.data
        if (data != null && !data.isJsonNull) {
            try {
                // The TypeToken subclass keeps the nested generic BeanPage<VisitBean> at runtime,
                // so Gson sees VisitBean as the page's type argument instead of an erased Object.
                parsed = Gson().fromJson(data, object : TypeToken<BeanPage<VisitBean>>() {}.type)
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
