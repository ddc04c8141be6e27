/*
 * Wraps the socket reply to a member-role change in an untyped BeanResult and resumes the
 * suspended coroutine with it. Gson parses any non-null payload into generic values; failures are
 * printed and leave data null.
 */
package com.valtador.hlah.module.family.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class SetFamilySetMemberRoleSocketCallback(
    private val continuation: CancellableContinuation<Any?>
) : (BeanSocketResult<JsonElement?>) -> Unit {
    override fun invoke(result: BeanSocketResult<JsonElement?>) {
        val beanResult = BeanResult<Any>()
        var data: Any? = null
        val json = result.data
        if (json != null && !json.isJsonNull) {
            try {
                data = Gson().fromJson(json, object : TypeToken<Any>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        beanResult.apply {
            this.data = data
            this.code = result.code
            this.msg = result.msg
        }
        // The continuation is resumed on every path, including parse failure, so the awaiting
        // coroutine never stays suspended because of bad JSON.
        continuation.resume(beanResult)
    }
}
