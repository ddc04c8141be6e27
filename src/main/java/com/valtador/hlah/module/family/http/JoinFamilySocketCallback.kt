/*
 * Wraps the socket reply to a join-family request in a BeanResult of BeanFamilyJoinReply and
 * resumes the suspended coroutine with it. The payload is parsed only when it is present and not
 * JSON null; on parse errors data stays null.
 */
package com.valtador.hlah.module.family.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import com.valtador.hlah.module.family.bean.BeanFamilyJoinReply
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class JoinFamilySocketCallback(
    private val continuation: CancellableContinuation<Any?>
) : (BeanSocketResult<JsonElement?>) -> Unit {
    override fun invoke(result: BeanSocketResult<JsonElement?>) {
        val beanResult = BeanResult<BeanFamilyJoinReply>()
        var data: BeanFamilyJoinReply? = null
        val json = result.data
        if (json != null && !json.isJsonNull) {
            try {
                data = Gson().fromJson(json, object : TypeToken<BeanFamilyJoinReply>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        beanResult.apply {
            this.data = data
            this.code = result.code
            this.msg = result.msg
        }
        // The continuation is typed Any?, so the awaiting code has to cast this back to
        // BeanResult<BeanFamilyJoinReply>; resuming the same continuation a second time throws.
        continuation.resume(beanResult)
    }
}
