/*
 * Parses the socket reply for family rank and online figures into a BeanFamilyOnlineInfo, wraps it
 * in a BeanResult with the reply's code and msg, and resumes the suspended coroutine.
 */
package com.valtador.hlah.module.family.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import com.valtador.hlah.module.family.bean.BeanFamilyOnlineInfo
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class RequestFamilyRankAndOnlineSocketCallback(
    private val continuation: CancellableContinuation<Any?>
) : (BeanSocketResult<JsonElement?>) -> Unit {
    override fun invoke(result: BeanSocketResult<JsonElement?>) {
        val beanResult = BeanResult<BeanFamilyOnlineInfo>()
        var data: BeanFamilyOnlineInfo? = null
        val json = result.data
        if (json != null && !json.isJsonNull) {
            try {
                data = Gson().fromJson(json, object : TypeToken<BeanFamilyOnlineInfo>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Code and msg are copied even when parsing failed, so success has to be read from code; a
        // null data alone does not tell a failed reply from an empty one.
        beanResult.apply {
            this.data = data
            this.code = result.code
            this.msg = result.msg
        }
        continuation.resume(beanResult)
    }
}
