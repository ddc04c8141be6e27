/*
 * Converts a socket reply into a BeanResult carrying a page of family rank items and resumes the
 * waiting coroutine with it. Code and msg are always copied from the reply; data stays null when
 * the payload is missing, JSON null, or fails to parse.
 */
package com.valtador.hlah.module.family.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BeanPage
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import com.valtador.hlah.module.family.bean.BeanFamilyRankItem
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class GetFamilyRankSocketCallback(
    private val continuation: CancellableContinuation<Any?>
) : (BeanSocketResult<JsonElement?>) -> Unit {
    override fun invoke(result: BeanSocketResult<JsonElement?>) {
        val beanResult = BeanResult<BeanPage<BeanFamilyRankItem>>()
        var data: BeanPage<BeanFamilyRankItem>? = null
        val json = result.data
        if (json != null && !json.isJsonNull) {
            try {
                // The anonymous TypeToken subclass keeps the nested generic type, so Gson builds
                // BeanFamilyRankItem elements inside the page rather than plain maps.
                data = Gson().fromJson(json, object : TypeToken<BeanPage<BeanFamilyRankItem>>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        beanResult.apply {
            this.data = data
            this.code = result.code
            this.msg = result.msg
        }
        continuation.resume(beanResult)
    }
}
