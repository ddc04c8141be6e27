/*
 * Parses the socket reply for a family's per-user ranking into a page of BeanFamilyUserRank
 * entries and resumes the suspended coroutine with a BeanResult holding it. Missing, JSON-null or
 * unparsable payloads leave data null.
 */
package com.valtador.hlah.module.family.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BeanPage
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import com.valtador.hlah.module.family.bean.BeanFamilyUserRank
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class RequestFamilyUserRankSocketCallback(
    private val continuation: CancellableContinuation<Any?>
) : (BeanSocketResult<JsonElement?>) -> Unit {
    override fun invoke(result: BeanSocketResult<JsonElement?>) {
        val beanResult = BeanResult<BeanPage<BeanFamilyUserRank>>()
        var data: BeanPage<BeanFamilyUserRank>? = null
        val json = result.data
        if (json != null && !json.isJsonNull) {
            try {
                // The anonymous TypeToken subclass keeps the page's element type, so entries are
                // built as BeanFamilyUserRank rather than maps.
                data = Gson().fromJson(json, object : TypeToken<BeanPage<BeanFamilyUserRank>>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        beanResult.apply {
            this.data = data
            this.code = result.code
            this.msg = result.msg
        }
        // The coroutine receives the result as Any? and must cast it back to
        // BeanResult<BeanPage<BeanFamilyUserRank>>.
        continuation.resume(beanResult)
    }
}
